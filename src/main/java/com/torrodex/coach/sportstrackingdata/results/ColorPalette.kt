/*
 * Holds one complete set of semantic UI colors, built from Long arguments and exposed as Compose
 * MutableState<Color> holders, so an individual color can be replaced after construction.
 * ResultFactory.createResult converts each constructor argument once, at construction, into the
 * property of the same name, which shadows the parameter. A palette instance reaches composables
 * through SemanticColorLocal.localSemanticColors, and SemanticColorLocal.resolveColor maps each
 * SemanticColor token onto one of these properties. A few extra read-only getters return the
 * current Color of selected entries.
 */
package com.torrodex.coach.sportstrackingdata.results

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

/**
 * The constructor takes 39 Long arguments, grouped as 2 background, 7 container, 12 content, 5
 * border, 4 status and 9 alpha entries, matching the 39 SemanticColor entries. None has a default.
 * Since all share one type, swapping two in a positional call still compiles, so named arguments
 * keep the mapping readable.
 */
class ColorPalette(
    backgroundMain: Long,
    backgroundAlternative: Long,

    containerBrand: Long,
    containerNeutral: Long,
    containerQuiet: Long,
    containerOverlay: Long,
    containerCatchy: Long,
    containerCommercialCatchy: Long,
    containerCommercialNeutral: Long,

    contentBrand: Long,
    contentNeutral: Long,
    contentQuiet: Long,
    contentInverse: Long,
    contentOnBrandAccent: Long,
    contentOnBrandNeutral: Long,
    contentOnMediaAccent: Long,
    contentOnMediaNeutral: Long,
    contentOnCommercialCatchy: Long,
    contentOnCommercialNeutral: Long,
    contentLogo: Long,
    contentService: Long,

    borderBrand: Long,
    borderCatchy: Long,
    borderNeutral: Long,
    borderQuiet: Long,
    borderInverse: Long,

    statusPositive: Long,
    statusNegative: Long,
    statusWarning: Long,
    statusInfo: Long,

    alphaBrandS: Long,
    alphaBrandM: Long,
    alphaBrandL: Long,
    alphaQuietS: Long,
    alphaQuietM: Long,
    alphaNeutralXs: Long,
    alphaNeutralS: Long,
    alphaNeutralM: Long,
    alphaNeutralL: Long,
) {
    /**
     * Inside these initializers the bare name refers to the constructor parameter, not the
     * property being declared, so backgroundMain here is the Long argument. Each property keeps
     * its own holder, and a value written to it is what later reads through resolveColor return.
     */
    val backgroundMain: MutableState<Color> = ResultFactory.createResult(backgroundMain)
    val backgroundAlternative: MutableState<Color> =
        ResultFactory.createResult(backgroundAlternative)
    val containerBrand: MutableState<Color> =
        ResultFactory.createResult(containerBrand)

    val containerNeutral: MutableState<Color> =
        ResultFactory.createResult(containerNeutral)

    val containerQuiet: MutableState<Color> =
        ResultFactory.createResult(containerQuiet)
    val containerOverlay: MutableState<Color> = ResultFactory.createResult(containerOverlay)
    val containerCatchy: MutableState<Color> = ResultFactory.createResult(containerCatchy)
    val containerCommercialCatchy: MutableState<Color> =
        ResultFactory.createResult(containerCommercialCatchy)

    val containerCommercialNeutral: MutableState<Color> =
        ResultFactory.createResult(containerCommercialNeutral)

    val contentBrand: MutableState<Color> =
        ResultFactory.createResult(contentBrand)

    val contentNeutral: MutableState<Color> =
        ResultFactory.createResult(contentNeutral)

    val contentQuiet: MutableState<Color> =
        ResultFactory.createResult(contentQuiet)

    val contentInverse: MutableState<Color> =
        ResultFactory.createResult(contentInverse)
    val contentOnBrandAccent: MutableState<Color> =
        ResultFactory.createResult(contentOnBrandAccent)
    val contentOnBrandNeutral: MutableState<Color> =
        ResultFactory.createResult(contentOnBrandNeutral)
    val contentOnMediaAccent: MutableState<Color> =
        ResultFactory.createResult(contentOnMediaAccent)
    val contentOnMediaNeutral: MutableState<Color> =
        ResultFactory.createResult(contentOnMediaNeutral)
    val contentOnCommercialCatchy: MutableState<Color> =
        ResultFactory.createResult(contentOnCommercialCatchy)
    val contentOnCommercialNeutral: MutableState<Color> =
        ResultFactory.createResult(contentOnCommercialNeutral)

    val contentLogo: MutableState<Color> =
        ResultFactory.createResult(contentLogo)
    val contentService: MutableState<Color> = ResultFactory.createResult(contentService)

    val borderBrand: MutableState<Color> =
        ResultFactory.createResult(borderBrand)
    val borderCatchy: MutableState<Color> =
        ResultFactory.createResult(borderCatchy)
    val borderNeutral: MutableState<Color> =
        ResultFactory.createResult(borderNeutral)
    val borderQuiet: MutableState<Color> = ResultFactory.createResult(borderQuiet)
    val borderInverse: MutableState<Color> = ResultFactory.createResult(borderInverse)
    val statusPositive: MutableState<Color> = ResultFactory.createResult(statusPositive)

    val statusNegative: MutableState<Color> =
        ResultFactory.createResult(statusNegative)
    val statusWarning: MutableState<Color> = ResultFactory.createResult(statusWarning)
    val statusInfo: MutableState<Color> = ResultFactory.createResult(statusInfo)
    /**
     * The alpha entries are handled exactly like every other entry; this class applies no separate
     * transparency step to them.
     */
    val alphaBrandS: MutableState<Color> = ResultFactory.createResult(alphaBrandS)
    val alphaBrandM: MutableState<Color> = ResultFactory.createResult(alphaBrandM)
    val alphaBrandL: MutableState<Color> = ResultFactory.createResult(alphaBrandL)
    val alphaQuietS: MutableState<Color> = ResultFactory.createResult(alphaQuietS)
    val alphaQuietM: MutableState<Color> = ResultFactory.createResult(alphaQuietM)
    val alphaNeutralXs: MutableState<Color> = ResultFactory.createResult(alphaNeutralXs)
    val alphaNeutralS: MutableState<Color> = ResultFactory.createResult(alphaNeutralS)
    val alphaNeutralM: MutableState<Color> = ResultFactory.createResult(alphaNeutralM)
    val alphaNeutralL: MutableState<Color> = ResultFactory.createResult(alphaNeutralL)

    /**
     * These getters read their holder's value on each access rather than caching it, so a color
     * replaced through, for example, contentBrand.value shows up in contentBrandColor immediately.
     * resolveColor uses these six getters for their tokens and plain .value for all the rest,
     * which gives the same result.
     */
    val containerNeutralColor: Color
        get() = containerNeutral.value

    val contentBrandColor: Color
        get() = contentBrand.value

    val contentInverseColor: Color
        get() = contentInverse.value

    val contentNeutralColor: Color
        get() = contentNeutral.value

    val contentQuietColor: Color
        get() = contentQuiet.value

    val statusNegativeColor: Color
        get() = statusNegative.value
}
