package com.torrodex.coach.sportstrackingdata.ep

/** The semantic-size ramp (_Xs, _S, _Xl, ...), under the name the typography tokens use for it. */
typealias TextStyleToken = com.torrodex.coach.sportstrackingdata.sizing.SemanticSize
