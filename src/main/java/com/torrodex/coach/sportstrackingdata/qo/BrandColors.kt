package com.torrodex.coach.sportstrackingdata.qo

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Brand values the component colour tokens read beside their semantic colours.
 */
object BrandColors {
    /** Height of a chip (Material's 32 dp). */
    val chipSize: Dp = 32.dp
}
