package com.torrodex.coach.sportstrackingdata.to

import androidx.compose.ui.text.font.FontWeight

/**
 * Init blocks and properties run in declaration order, so all weights are constructed ascending.
 */
object TierConstants {
    // Only the 400, 500 and 600 values are kept; the others are still constructed in order
    init {
        FontWeight(100)
        FontWeight(200)
        FontWeight(300)
    }

    val tier400 = FontWeight(400)
    val tier500 = FontWeight(500)
    val tier600 = FontWeight(600)

    init {
        FontWeight(700)
        FontWeight(800)
        FontWeight(900)
        FontWeight(950)
    }
}
