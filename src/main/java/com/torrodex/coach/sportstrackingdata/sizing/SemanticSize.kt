package com.torrodex.coach.sportstrackingdata.sizing

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

/**
 * The semantic-size ramp. The underscore prefix allows case names that start
 * with a digit.
 */
public enum class SemanticSize : SizeToken {
    /**
     * Declaration order matters: the resolver's fallback uses values().first(), which is this
     * entry.
     */
    _3xs,
    _2xs,
    _Xs,
    _S,
    _M,
    _L,
    _Xl,
    _2xl,
    _3xl,
    _4xl,
    _5xl,
    _AccessibilityTouchSize,
    ;

    /**
     * Resolves this size against the [LocalSemanticSizings] composition local
     * and returns the matching `Dp` value.
     */
    @Composable
    public fun toDp(): Dp = LocalSemanticSizings.current.sizeOf(this)
}
