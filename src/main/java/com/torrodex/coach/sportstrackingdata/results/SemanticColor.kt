/*
 * Enumerates the 39 semantic color roles, one for each ColorPalette property, and lets a
 * composable turn a role into its Color from the palette currently provided.
 */
package com.torrodex.coach.sportstrackingdata.results

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

enum class SemanticColor : ColorToken {
    /**
     * Declared first, so resolveColor's fallback for tokens that are not SemanticColor resolves to
     * this entry; reordering the entries changes that fallback.
     */
    BackgroundMain,
    BackgroundAlternative,

    ContainerBrand,
    ContainerNeutral,
    ContainerQuiet,
    ContainerOverlay,
    ContainerCatchy,
    ContainerCommercialCatchy,
    ContainerCommercialNeutral,

    ContentBrand,
    ContentNeutral,
    ContentQuiet,
    ContentInverse,
    ContentOnBrandAccent,
    ContentOnBrandNeutral,
    ContentOnMediaAccent,
    ContentOnMediaNeutral,
    ContentOnCommercialCatchy,
    ContentOnCommercialNeutral,
    ContentLogo,
    ContentService,

    BorderBrand,
    BorderCatchy,
    BorderNeutral,
    BorderQuiet,
    BorderInverse,

    StatusPositive,
    StatusNegative,
    StatusWarning,
    StatusInfo,

    AlphaBrandS,
    AlphaBrandM,
    AlphaBrandL,
    AlphaQuietS,
    AlphaQuietM,
    AlphaNeutralXs,
    AlphaNeutralS,
    AlphaNeutralM,
    AlphaNeutralL;

    /**
     * Callable only during composition; it reads localSemanticColors.current, which throws if no
     * palette was provided above, then delegates to resolveColor.
     */
    @Composable
    fun toColor(): Color =
        SemanticColorLocal.resolveColor(SemanticColorLocal.localSemanticColors.current, this)
}
