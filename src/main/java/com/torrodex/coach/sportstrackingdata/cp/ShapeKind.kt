package com.torrodex.coach.sportstrackingdata.cp

/** The corner radius tokens (Main, S, M, Full), under the name the shape tokens use for shapes. */
typealias ShapeKind = com.torrodex.coach.sportstrackingdata.radius.BorderRadius
