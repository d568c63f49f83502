package com.torrodex.coach.sportstrackingdata.sizing

/** The semantic-size ramp, under the name the component tokens use for sizes. */
typealias ComponentSize = SemanticSize
