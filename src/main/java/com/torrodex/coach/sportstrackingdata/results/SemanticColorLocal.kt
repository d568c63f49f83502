/*
 * Connects ColorPalette to Compose. A CompositionLocal carries the active palette down the UI
 * tree, and resolveColor maps a color token to the matching palette entry. An enclosing provider
 * must first supply a palette through localSemanticColors; SemanticColor.toColor then reads it and
 * calls resolveColor. resolveColor is not composable, so code that already holds a palette can
 * call it directly.
 */
package com.torrodex.coach.sportstrackingdata.results

import android.annotation.SuppressLint
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

object SemanticColorLocal {
    /**
     * Created with staticCompositionLocalOf, so reads are not tracked individually, and supplying
     * a different palette instance recomposes the whole provided subtree. The default factory
     * throws, so any read with no provider fails with IllegalStateException instead of falling
     * back to a palette.
     */
    @SuppressLint("ComposeCompositionLocalUsage")
    @JvmField
    val localSemanticColors: ProvidableCompositionLocal<ColorPalette> = staticCompositionLocalOf {
        throw IllegalStateException("No SemanticColors provided")
    }

    /**
     * Each SemanticColor entry has its own branch that reads the current value of the same-named
     * palette property; six go through the convenience getters, which return that same value.
     */
    @JvmStatic
    fun resolveColor(colorScheme: ColorPalette, token: ColorToken): Color = when (token) {
        SemanticColor.BackgroundMain -> colorScheme.backgroundMain.value
        SemanticColor.BackgroundAlternative -> colorScheme.backgroundAlternative.value
        SemanticColor.ContainerBrand -> colorScheme.containerBrand.value
        SemanticColor.ContainerNeutral -> colorScheme.containerNeutralColor
        SemanticColor.ContainerQuiet -> colorScheme.containerQuiet.value
        SemanticColor.ContainerOverlay -> colorScheme.containerOverlay.value
        SemanticColor.ContainerCatchy -> colorScheme.containerCatchy.value
        SemanticColor.ContainerCommercialCatchy -> colorScheme.containerCommercialCatchy.value
        SemanticColor.ContainerCommercialNeutral -> colorScheme.containerCommercialNeutral.value
        SemanticColor.ContentBrand -> colorScheme.contentBrandColor
        SemanticColor.ContentNeutral -> colorScheme.contentNeutralColor
        SemanticColor.ContentQuiet -> colorScheme.contentQuietColor
        SemanticColor.ContentInverse -> colorScheme.contentInverseColor
        SemanticColor.ContentOnBrandAccent -> colorScheme.contentOnBrandAccent.value
        SemanticColor.ContentOnBrandNeutral -> colorScheme.contentOnBrandNeutral.value
        SemanticColor.ContentOnMediaAccent -> colorScheme.contentOnMediaAccent.value
        SemanticColor.ContentOnMediaNeutral -> colorScheme.contentOnMediaNeutral.value
        SemanticColor.ContentOnCommercialCatchy -> colorScheme.contentOnCommercialCatchy.value
        SemanticColor.ContentOnCommercialNeutral -> colorScheme.contentOnCommercialNeutral.value
        SemanticColor.ContentLogo -> colorScheme.contentLogo.value
        SemanticColor.ContentService -> colorScheme.contentService.value
        SemanticColor.BorderBrand -> colorScheme.borderBrand.value
        SemanticColor.BorderCatchy -> colorScheme.borderCatchy.value
        SemanticColor.BorderNeutral -> colorScheme.borderNeutral.value
        SemanticColor.BorderQuiet -> colorScheme.borderQuiet.value
        SemanticColor.BorderInverse -> colorScheme.borderInverse.value
        SemanticColor.StatusPositive -> colorScheme.statusPositive.value
        SemanticColor.StatusNegative -> colorScheme.statusNegativeColor
        SemanticColor.StatusWarning -> colorScheme.statusWarning.value
        SemanticColor.StatusInfo -> colorScheme.statusInfo.value
        SemanticColor.AlphaBrandS -> colorScheme.alphaBrandS.value
        SemanticColor.AlphaBrandM -> colorScheme.alphaBrandM.value
        SemanticColor.AlphaBrandL -> colorScheme.alphaBrandL.value
        SemanticColor.AlphaQuietS -> colorScheme.alphaQuietS.value
        SemanticColor.AlphaQuietM -> colorScheme.alphaQuietM.value
        SemanticColor.AlphaNeutralXs -> colorScheme.alphaNeutralXs.value
        SemanticColor.AlphaNeutralS -> colorScheme.alphaNeutralS.value
        SemanticColor.AlphaNeutralM -> colorScheme.alphaNeutralM.value
        SemanticColor.AlphaNeutralL -> colorScheme.alphaNeutralL.value
        else -> {
            // Reached only for a ColorToken that is not a SemanticColor. It takes the first
            // declared entry, BackgroundMain, and recurses once; this ends because that entry
            // matches its own branch above, so a custom token yields backgroundMain's current
            // value.
            val semanticColor = SemanticColor.values().first()
            resolveColor(colorScheme, semanticColor)
        }
    }
}
