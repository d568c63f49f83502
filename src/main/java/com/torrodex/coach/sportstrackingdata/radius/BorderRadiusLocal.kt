/*
 * Holds the composition local that carries SpacingTokens and resolves a RadiusToken to Dp by
 * reading the matching token's value. Reading the local without a provider throws.
 */
package com.torrodex.coach.sportstrackingdata.radius

import android.annotation.SuppressLint
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.Dp

internal object BorderRadiusLocal {
    
    @SuppressLint("ComposeCompositionLocalUsage")
    val LocalBorderRadius =
        staticCompositionLocalOf<SpacingTokens> {
            error("No SemanticBorderRadius provided")
        }
    
    /**
     * Any other RadiusToken implementation falls back to the first enum entry, Main, so a custom
     * token resolves to mainRadius.
     */
    fun resolve(tokens: SpacingTokens, token: RadiusToken): Dp =
        when (token) {
            BorderRadius.Main ->
                tokens.mainRadius.value
            
            BorderRadius.S ->
                tokens.smallRadius.value
            
            BorderRadius.M ->
                tokens.mediumRadius.value
            
            BorderRadius.Full ->
                tokens.fullRadius.value
            
            else ->
                resolve(tokens, BorderRadius.values().first())
        }
}
