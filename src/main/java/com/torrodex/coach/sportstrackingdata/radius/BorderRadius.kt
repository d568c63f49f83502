/*
 * Enumerates the radius tokens and maps each one to a Dp through the SpacingTokens provided in
 * composition.
 */
package com.torrodex.coach.sportstrackingdata.radius

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

enum class BorderRadius : RadiusToken {
    Main,
    S,
    M,
    Full;
    
    @Composable
    fun toDp(): Dp =
        BorderRadiusLocal.resolve(
            BorderRadiusLocal.LocalBorderRadius.current,
            this,
        )
}
