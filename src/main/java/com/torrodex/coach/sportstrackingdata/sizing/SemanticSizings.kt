/*
 * Holds one observable Dp state for each semantic size, each seeded from the matching ButtonSizes
 * value through DpStates.ofFloat, with DpStates imported as ModelRestorer. The resolver reads
 * these states, so writing one of them changes what SemanticSize.toDp returns for that size.
 */
package com.torrodex.coach.sportstrackingdata.sizing

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import com.torrodex.coach.sportstrackingdata.sizetokens.ButtonSizes
import com.torrodex.coach.sportstrackingdata.sizing.DpStates as ModelRestorer

/**
 * Each instance builds its own set of states when it is constructed, and the instance provided
 * through LocalSemanticSizings is the one every resolver call reads.
 */
public class SemanticSizings {
    /**
     * Internal, so code outside this module cannot write to these states; the fields follow
     * SemanticSize order, and _3xs, the first entry, is also the fallback for unknown tokens.
     */
    internal val size3xs: MutableState<Dp> = ModelRestorer.ofFloat(ButtonSizes.size3xs)

    internal val size2xs: MutableState<Dp> = ModelRestorer.ofFloat(ButtonSizes.size2xs)

    internal val sizeXs: MutableState<Dp> = ModelRestorer.ofFloat(ButtonSizes.sizeXs)

    internal val sizeS: MutableState<Dp> = ModelRestorer.ofFloat(ButtonSizes.sizeS)

    internal val sizeM: MutableState<Dp> = ModelRestorer.ofFloat(ButtonSizes.sizeM)

    internal val sizeL: MutableState<Dp> = ModelRestorer.ofFloat(ButtonSizes.sizeL)

    internal val sizeXl: MutableState<Dp> = ModelRestorer.ofFloat(ButtonSizes.sizeXl)

    internal val size2xl: MutableState<Dp> = ModelRestorer.ofFloat(ButtonSizes.size2xl)

    internal val size3xl: MutableState<Dp> = ModelRestorer.ofFloat(ButtonSizes.size3xl)

    internal val size4xl: MutableState<Dp> = ModelRestorer.ofFloat(ButtonSizes.size4xl)

    internal val size5xl: MutableState<Dp> = ModelRestorer.ofFloat(ButtonSizes.size5xl)

    /**
     * Backs the _AccessibilityTouchSize entry, which is the last named case in the resolver.
     */
    internal val accessibilityTouchSize: MutableState<Dp> = ModelRestorer.ofFloat(ButtonSizes.accessibilityTouchSize)
}
