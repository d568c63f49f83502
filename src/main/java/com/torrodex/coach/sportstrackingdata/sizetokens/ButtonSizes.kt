/*
 * Fixed dp steps for sizing components. They grow by 4 dp up to 24, then by 8 dp up to 64.
 */
package com.torrodex.coach.sportstrackingdata.sizetokens

/**
 * The semantic size ramp in dp.
 */
object ButtonSizes {
    const val size3xs = 4f
    const val size2xs = 8f
    const val sizeXs = 12f
    const val sizeS = 16f
    const val sizeM = 20f
    const val sizeL = 24f
    const val sizeXl = 32f
    const val size2xl = 40f
    const val size3xl = 48f
    const val size4xl = 56f
    const val size5xl = 64f
    /**
     * Equals size3xl, since 48 dp is Material's minimum touch target.
     */
    const val accessibilityTouchSize = 48f
}
