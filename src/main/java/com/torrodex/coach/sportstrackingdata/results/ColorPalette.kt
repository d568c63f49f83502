package com.torrodex.coach.sportstrackingdata.results

import androidx.compose.runtime.MutableState as z1
import androidx.compose.ui.graphics.Color

/**
 * Holds one color per SemanticColor token, each given as a packed Long and wrapped when the
 * palette is built.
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
     * Every token is converted once here, so building a palette does all 38 conversions at once.
     */
    val backgroundMain: z1<Color> = ResultFactory.createResult(backgroundMain)
    val backgroundAlternative: z1<Color> =
        ResultFactory.createResult(backgroundAlternative)
    val containerBrand: z1<Color> =
        ResultFactory.createResult(containerBrand)

    val containerNeutral: z1<Color> =
        ResultFactory.createResult(containerNeutral)

    val containerQuiet: z1<Color> =
        ResultFactory.createResult(containerQuiet)
    val containerOverlay: z1<Color> = ResultFactory.createResult(containerOverlay)
    val containerCatchy: z1<Color> = ResultFactory.createResult(containerCatchy)
    val containerCommercialCatchy: z1<Color> =
        ResultFactory.createResult(containerCommercialCatchy)

    val containerCommercialNeutral: z1<Color> =
        ResultFactory.createResult(containerCommercialNeutral)

    val contentBrand: z1<Color> =
        ResultFactory.createResult(contentBrand)

    val contentNeutral: z1<Color> =
        ResultFactory.createResult(contentNeutral)

    val contentQuiet: z1<Color> =
        ResultFactory.createResult(contentQuiet)

    val contentInverse: z1<Color> =
        ResultFactory.createResult(contentInverse)
    val contentOnBrandAccent: z1<Color> =
        ResultFactory.createResult(contentOnBrandAccent)
    val contentOnBrandNeutral: z1<Color> =
        ResultFactory.createResult(contentOnBrandNeutral)
    val contentOnMediaAccent: z1<Color> =
        ResultFactory.createResult(contentOnMediaAccent)
    val contentOnMediaNeutral: z1<Color> =
        ResultFactory.createResult(contentOnMediaNeutral)
    val contentOnCommercialCatchy: z1<Color> =
        ResultFactory.createResult(contentOnCommercialCatchy)
    val contentOnCommercialNeutral: z1<Color> =
        ResultFactory.createResult(contentOnCommercialNeutral)

    val contentLogo: z1<Color> =
        ResultFactory.createResult(contentLogo)
    val contentService: z1<Color> = ResultFactory.createResult(contentService)

    val borderBrand: z1<Color> =
        ResultFactory.createResult(borderBrand)
    val borderCatchy: z1<Color> =
        ResultFactory.createResult(borderCatchy)
    val borderNeutral: z1<Color> =
        ResultFactory.createResult(borderNeutral)
    val borderQuiet: z1<Color> = ResultFactory.createResult(borderQuiet)
    val borderInverse: z1<Color> = ResultFactory.createResult(borderInverse)
    val statusPositive: z1<Color> = ResultFactory.createResult(statusPositive)

    val statusNegative: z1<Color> =
        ResultFactory.createResult(statusNegative)
    val statusWarning: z1<Color> = ResultFactory.createResult(statusWarning)
    val statusInfo: z1<Color> = ResultFactory.createResult(statusInfo)
    val alphaBrandS: z1<Color> = ResultFactory.createResult(alphaBrandS)
    val alphaBrandM: z1<Color> = ResultFactory.createResult(alphaBrandM)
    val alphaBrandL: z1<Color> = ResultFactory.createResult(alphaBrandL)
    val alphaQuietS: z1<Color> = ResultFactory.createResult(alphaQuietS)
    val alphaQuietM: z1<Color> = ResultFactory.createResult(alphaQuietM)
    val alphaNeutralXs: z1<Color> = ResultFactory.createResult(alphaNeutralXs)
    val alphaNeutralS: z1<Color> = ResultFactory.createResult(alphaNeutralS)
    val alphaNeutralM: z1<Color> = ResultFactory.createResult(alphaNeutralM)
    val alphaNeutralL: z1<Color> = ResultFactory.createResult(alphaNeutralL)

    /**
     * These shortcuts return the same values as reading .value on the matching property, and
     * resolveColor uses them for those tokens.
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
