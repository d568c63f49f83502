package com.torrodex.coach.sportstrackingdata.sizing

/**
 * A token that can be resolved to a size against [SemanticSizings].
 */
public interface SizeToken
