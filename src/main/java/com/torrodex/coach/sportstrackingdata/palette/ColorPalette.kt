package com.torrodex.coach.sportstrackingdata.palette

import com.torrodex.coach.sportstrackingdata.textsize.FontSizes

/**
 * The type ramp by step, from a400 (smallest) to a1500 (largest), as packed sp values.
 */
object ColorPalette {
    /**
     * Steps run by hundreds, each only naming a FontSizes entry, so changing that entry changes
     * the step.
     */
    val a400 = FontSizes.caption
    val a500 = FontSizes.bodySmall
    val a600 = FontSizes.body
    val a700 = FontSizes.bodyLarge
    val a800 = FontSizes.titleSmall
    val a900 = FontSizes.title
    val a1000 = FontSizes.titleLarge
    val a1100 = FontSizes.headlineSmall
    val a1200 = FontSizes.headline
    val a1300 = FontSizes.headlineLarge
    val a1400 = FontSizes.displaySmall
    val a1500 = FontSizes.display
}
