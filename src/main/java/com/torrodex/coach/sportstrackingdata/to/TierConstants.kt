package com.torrodex.coach.sportstrackingdata.to

import androidx.compose.ui.text.font.FontWeight as FontFamily

/**
 * Init blocks and properties run in declaration order, so all weights are constructed ascending.
 */
object TierConstants {
    // Only the 400, 500 and 600 values are kept; the others are still constructed in order
    init {
        FontFamily(100)
        FontFamily(200)
        FontFamily(300)
    }

    val tier400 = FontFamily(400)
    val tier500 = FontFamily(500)
    val tier600 = FontFamily(600)

    init {
        FontFamily(700)
        FontFamily(800)
        FontFamily(900)
        FontFamily(950)
    }
}
