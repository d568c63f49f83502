/*
 * Puts seven theme token sets into one composition scope and then composes content inside it.
 * Three of the locals are declared here, and the other four belong to other objects. Composables
 * under content read the tokens through those locals. Reading one of the three locals declared
 * here with no provider above it fails with an error that names the missing set.
 */
package com.torrodex.coach.sportstrackingdata.render

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import com.torrodex.coach.sportstrackingdata.elevation.ElevationTokens
import com.torrodex.coach.sportstrackingdata.gp.ButtonStyleSet
import com.torrodex.coach.sportstrackingdata.gp.TypographyResolver
import com.torrodex.coach.sportstrackingdata.icon.IconSizeTokens
import com.torrodex.coach.sportstrackingdata.radius.BorderRadiusLocal
import com.torrodex.coach.sportstrackingdata.radius.SpacingTokens as BorderTokens
import com.torrodex.coach.sportstrackingdata.results.ColorPalette
import com.torrodex.coach.sportstrackingdata.results.SemanticColorLocal
import com.torrodex.coach.sportstrackingdata.sizing.LocalSemanticSizings
import com.torrodex.coach.sportstrackingdata.sizing.SemanticSizings
import com.torrodex.coach.sportstrackingdata.spacing.SpacingTokens

/**
 * Provides every theme token set to content through its composition local.
 */
internal object ButtonRenderer {

    /**
     * Static locals suit tokens that rarely change. When the provided value changes, everything
     * under the provider recomposes, not only the composables that read it.
     */
    @SuppressLint("ComposeCompositionLocalUsage")
    val LocalSpacingTokens = staticCompositionLocalOf<SpacingTokens> { error("No SemanticSpacing provided") }

    @SuppressLint("ComposeCompositionLocalUsage")
    val LocalIconSizeTokens = staticCompositionLocalOf<IconSizeTokens> { error("No SemanticIconSizes provided") }

    @SuppressLint("ComposeCompositionLocalUsage")
    val LocalElevationTokens = staticCompositionLocalOf<ElevationTokens> { error("No SemanticElevations provided") }

    /**
     * buttonStyleSet is bound to the typography local, so typography readers under content receive
     * the button style set.
     */
    @Composable
    fun render(
        spacingTokens: SpacingTokens,
        iconSizeTokens: IconSizeTokens,
        colorPalette: ColorPalette,
        borderTokens: BorderTokens,
        semanticSizings: SemanticSizings,
        elevationTokens: ElevationTokens,
        buttonStyleSet: ButtonStyleSet,
        content: @Composable () -> Unit,
    ) {
        // A single provider call binds all seven sets, so content runs in one scope that holds
        // every set at once.
        CompositionLocalProvider(
            LocalSpacingTokens provides spacingTokens,
            LocalIconSizeTokens provides iconSizeTokens,
            SemanticColorLocal.localSemanticColors provides colorPalette,
            BorderRadiusLocal.LocalBorderRadius provides borderTokens,
            LocalSemanticSizings provides semanticSizings,
            LocalElevationTokens provides elevationTokens,
            TypographyResolver.typographyLocal provides buttonStyleSet,
            content = content,
        )
    }
}
