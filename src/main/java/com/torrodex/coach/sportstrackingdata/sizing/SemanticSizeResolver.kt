/*
 * Supplies the composition local that carries semantic sizes and maps each size token to the
 * current Dp in a SemanticSizings instance.
 */
package com.torrodex.coach.sportstrackingdata.sizing

import android.annotation.SuppressLint
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.Dp

/**
 * There is no default value, so reading the local without a provider above it throws; because it
 * is static, changing the provided instance recomposes the whole subtree below the provider.
 */
@SuppressLint("ComposeCompositionLocalUsage")
public val LocalSemanticSizings: ProvidableCompositionLocal<SemanticSizings> =
    staticCompositionLocalOf { error("No SemanticSizings provided") }

/**
 * Reads MutableState values, so composables that resolve sizes through SemanticSize.toDp recompose
 * when a state changes; a token of another SizeToken type recurses once with _3xs.
 */
internal fun SemanticSizings.sizeOf(token: SizeToken): Dp =
    when (token) {
        SemanticSize._3xs -> size3xs.value
        SemanticSize._2xs -> size2xs.value
        SemanticSize._Xs -> sizeXs.value
        SemanticSize._S -> sizeS.value
        SemanticSize._M -> sizeM.value
        SemanticSize._L -> sizeL.value
        SemanticSize._Xl -> sizeXl.value
        SemanticSize._2xl -> size2xl.value
        SemanticSize._3xl -> size3xl.value
        SemanticSize._4xl -> size4xl.value
        SemanticSize._5xl -> size5xl.value
        SemanticSize._AccessibilityTouchSize -> accessibilityTouchSize.value
        // Any other token resolves as the first size of the ramp.
        else -> sizeOf(SemanticSize.values().first())
    }
