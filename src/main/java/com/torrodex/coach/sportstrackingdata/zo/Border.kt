package com.torrodex.coach.sportstrackingdata.zo

/** The border width tokens (S: 1 dp, M: 2 dp), under the name the shape tokens use. */
typealias Border = com.torrodex.coach.sportstrackingdata.tokens.ShapeTokens.BorderWidth
