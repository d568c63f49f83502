/*
 * Builds the design tokens for the app's Compose UI and hands them, with the caller's content, to
 * ButtonRenderer.render. Light or dark is chosen from the device night mode unless the caller
 * passes darkTheme. Spacing, icon size, border, sizing and elevation tokens are
 * default-constructed in both branches, so only the 39-slot ColorPalette and the ButtonStyleSet
 * differ with the theme. In the light theme the ButtonStyleSet is assembled here from twelve
 * FontSizes values, each turned into TextStyles whose letter spacing and line height are derived
 * from that size through scale and LineHeightCalculator; the dark theme takes its set from
 * TypographyFactory.createTypography().
 */
package com.torrodex.coach.sportstrackingdata.theme

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import com.torrodex.coach.sportstrackingdata.radius.SpacingTokens as BorderTokens
import com.torrodex.coach.sportstrackingdata.brand.BrandColors
import com.torrodex.coach.sportstrackingdata.color.ColorUtils
import com.torrodex.coach.sportstrackingdata.color.ColorValidator
import androidx.compose.ui.platform.LocalConfiguration
import com.torrodex.coach.sportstrackingdata.elevation.ElevationTokens
import com.torrodex.coach.sportstrackingdata.font.ButtonTokens
import com.torrodex.coach.sportstrackingdata.graphics.Color3
import com.torrodex.coach.sportstrackingdata.icon.IconSizeTokens
import com.torrodex.coach.sportstrackingdata.results.ColorPalette
import com.torrodex.coach.sportstrackingdata.render.ButtonRenderer
import com.torrodex.coach.sportstrackingdata.shape.CornerShape
import com.torrodex.coach.sportstrackingdata.sizing.SemanticSizings
import com.torrodex.coach.sportstrackingdata.spacing.SpacingTokens
import com.torrodex.coach.sportstrackingdata.gp.ButtonStyleSet
import com.torrodex.coach.sportstrackingdata.text.TextStyle
import com.torrodex.coach.sportstrackingdata.textsize.FontSizes
import com.torrodex.coach.sportstrackingdata.support5.TypographyFactory
import com.torrodex.coach.sportstrackingdata.to.TierConstants

/**
 * darkTheme defaults to true only when the UI_MODE_NIGHT_MASK bits of the current configuration's
 * uiMode equal UI_MODE_NIGHT_YES; night-no or undefined modes give the light palette and the
 * locally built styles. Because the default reads LocalConfiguration.current, it is evaluated anew
 * on each call, while a caller that passes darkTheme fixes the choice whatever the device mode.
 * content is not invoked here; it is passed through as render's last argument, so how and when it
 * is drawn is decided by ButtonRenderer.render.
 */
@Composable
fun provideTheme(
    darkTheme: Boolean = (LocalConfiguration.current.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES,
    content: @Composable () -> Unit
) {
    // caption feeds five of the 27 light-theme styles, slots 6, 7, 12, 13 and 18. Slots 6 and 12
    // use weight tier400 and ratio 1.3333 and differ only in CornerShape.regular versus alternate;
    // slot 7 uses tier500 with ratio 1.3; slots 13 and 18 are identical, with tier500, ratio
    // 1.1667 and a letter-spacing factor of 0.0, so ColorValidator.create receives the size's
    // value times zero rather than a fraction of it.
    val captionSize = FontSizes.caption
    // bodySmall feeds slots 5, 8, 11 and 23, all at tier500. Slots 5 and 11 share ratio 1.4286 and
    // differ only in corner shape; slot 8 uses the larger ratio 1.7; slot 23 is the only
    // body-sized style with factor 0.0, paired with ratio 1.2857001. With the usual -0.01 factor,
    // a size whose ColorUtils.valueOf is 14 gives a letter-spacing value of -0.14.
    val bodySmallSize = FontSizes.bodySmall
    // body feeds slots 2, 4 and 10, all with factor -0.01 and ratio 1.5: slot 2 at tier600 with
    // the regular corner shape, slot 4 at tier500 regular, and slot 10 at tier500 alternate. Each
    // mirrors the bodyLarge style in the slot just before it (1, 3 and 9), so the set pairs every
    // bodyLarge entry with a body-sized one.
    val bodySize = FontSizes.body
    // bodyLarge opens the ButtonStyleSet in slot 1 (tier600) and also fills slot 3 (tier500) and
    // slot 9 (tier500, CornerShape.alternate), all at factor -0.01 and ratio 1.5. Because
    // ButtonStyleSet takes its styles by position, moving or inserting a TextStyle shifts every
    // later slot, so edits must keep the slot order that ButtonStyleSet's parameters expect.
    val bodyLargeSize = FontSizes.bodyLarge
    // titleSmall appears three times, in slots 14, 19 and 24, each built from identical arguments:
    // tier600, factor -0.03 and ratio 1.1818. Each call constructs its own TextStyle, so editing
    // one of them leaves the other two unchanged.
    val titleSmallSize = FontSizes.titleSmall
    // title fills slots 15 and 20, both tier600 with factor -0.03 and ratio 1.2308. Every title,
    // headline and display style uses this -0.03 letter-spacing factor, three times the -0.01 used
    // for body and caption sizes; a size whose value is 20 gives -0.6 here against -0.2 at -0.01.
    val titleSize = FontSizes.title
    // titleLarge is used only in slot 25, at tier600, factor -0.03 and ratio 1.1875, between the
    // titleSmall style in slot 24 and the second headlineLarge style in slot 26.
    val titleLargeSize = FontSizes.titleLarge
    // headlineSmall is used only in slot 16, at tier600, factor -0.03 and ratio 1.1111; slots 14
    // to 17 therefore run titleSmall, title, headlineSmall, headlineLarge, with no plain headline
    // entry in that run.
    val headlineSmallSize = FontSizes.headlineSmall
    // headline is used only in slot 21, at tier600, factor -0.03 and ratio 1.1, after title in
    // slot 20 and before displaySmall in slot 22.
    val headlineSize = FontSizes.headline
    // headlineLarge appears twice with different ratios passed to LineHeightCalculator: 1.0833 in
    // slot 17 and 1.1667 in slot 26, both at tier600 and factor -0.03, so the two slots share a
    // font size but not a line-height input.
    val headlineLargeSize = FontSizes.headlineLarge
    // displaySmall is used only in slot 22, at tier600, factor -0.03 and ratio 1.0714.
    val displaySmallSize = FontSizes.displaySmall
    // display closes the set in slot 27, at tier600, factor -0.03 and ratio 1.0811. Every size in
    // the set, this one included, goes through also with ColorValidator.validate before use; also
    // returns the size unchanged, so validate's result is discarded and only its side effects, if
    // any, matter.
    val displaySize = FontSizes.display
    // render's arguments are named, so their order here is free, but ColorPalette and
    // ButtonStyleSet take theirs by position. Each ColorPalette has 39 slots; both themes share
    // slot 3 (accent), slot 6 (black at factor 0.6), slots 8 and 9 and slots 14 to 19, and end
    // with four slots from one base at factors 0.0, 0.05, 0.15 and 0.25, on black in the dark
    // palette and white in the light one. Accent slots 31 to 33 use factors 0.1, 0.2 and 0.35 in
    // the dark palette against 0.05, 0.15 and 0.25 in the light one.
    ButtonRenderer.render(
        spacingTokens = if (darkTheme) SpacingTokens() else SpacingTokens(),
        iconSizeTokens = if (darkTheme) IconSizeTokens() else IconSizeTokens(),
        colorPalette = if (darkTheme) ColorPalette(
            BrandColors.black,BrandColors.darkGrey,BrandColors.accent,BrandColors.black,BrandColors.darkerGrey,Color3.withAlpha(BrandColors.black, 0.6f),BrandColors.lightGrey,BrandColors.neutral,BrandColors.contrast,BrandColors.accentOnDark,BrandColors.white,BrandColors.mutedOnDark,BrandColors.black,BrandColors.highlight,BrandColors.white,BrandColors.highlight,BrandColors.white,BrandColors.black,BrandColors.black,BrandColors.white,Color3.withAlpha(BrandColors.white, 0.8f),BrandColors.accentOnDark,BrandColors.white,BrandColors.emphasisOnDark,BrandColors.alertOnDark,BrandColors.black,BrandColors.successOnDark,BrandColors.warningOnDark,BrandColors.infoOnDark,BrandColors.accentOnDark,Color3.withAlpha(BrandColors.accentOnDark, 0.1f),Color3.withAlpha(BrandColors.accentOnDark, 0.2f),Color3.withAlpha(BrandColors.accentOnDark, 0.35f),Color3.withAlpha(BrandColors.mutedOnDark, 0.05f),Color3.withAlpha(BrandColors.mutedOnDark, 0.15f),Color3.withAlpha(BrandColors.black, 0.0f),Color3.withAlpha(BrandColors.black, 0.05f),Color3.withAlpha(BrandColors.black, 0.15f),Color3.withAlpha(BrandColors.black, 0.25f)
        ) else ColorPalette(
            BrandColors.white,BrandColors.lightGrey,BrandColors.accent,BrandColors.white,BrandColors.lightGrey,Color3.withAlpha(BrandColors.black, 0.6f),BrandColors.black,BrandColors.neutral,BrandColors.contrast,BrandColors.accent,BrandColors.black,BrandColors.muted,BrandColors.white,BrandColors.highlight,BrandColors.white,BrandColors.highlight,BrandColors.white,BrandColors.black,BrandColors.black,BrandColors.accent,Color3.withAlpha(BrandColors.accent, 0.8f),BrandColors.accent,BrandColors.black,BrandColors.emphasis,BrandColors.alert,BrandColors.white,BrandColors.success,BrandColors.warning,BrandColors.info,BrandColors.accent,Color3.withAlpha(BrandColors.accent, 0.05f),Color3.withAlpha(BrandColors.accent, 0.15f),Color3.withAlpha(BrandColors.accent, 0.25f),Color3.withAlpha(BrandColors.muted, 0.05f),Color3.withAlpha(BrandColors.muted, 0.15f),Color3.withAlpha(BrandColors.white, 0.0f),Color3.withAlpha(BrandColors.white, 0.05f),Color3.withAlpha(BrandColors.white, 0.15f),Color3.withAlpha(BrandColors.white, 0.25f)
        ),
        borderTokens = if (darkTheme) BorderTokens() else BorderTokens(),
        semanticSizings = if (darkTheme) SemanticSizings() else SemanticSizings(),
        elevationTokens = if (darkTheme) ElevationTokens() else ElevationTokens(),
        buttonStyleSet = if (darkTheme) TypographyFactory.createTypography() else ButtonStyleSet(
            // Font size, weight, family, letter spacing, decoration and line height; both spacings derive from the font size.
            TextStyle(
                bodyLargeSize.also { ColorValidator.validate(it) },
                TierConstants.tier600,
                ButtonTokens.fontFamilyResolver,
                scale(bodyLargeSize, -0.01f, ColorUtils.typeOf(bodyLargeSize)),
                CornerShape.regular,
                LineHeightCalculator.lineHeight(
                    bodyLargeSize,
                    1.5f,
                    ColorUtils.typeOf(bodyLargeSize),
                    bodyLargeSize
                )
            ),
            TextStyle(
                bodySize.also { ColorValidator.validate(it) },
                TierConstants.tier600,
                ButtonTokens.fontFamilyResolver,
                scale(bodySize, -0.01f, ColorUtils.typeOf(bodySize)),
                CornerShape.regular,
                LineHeightCalculator.lineHeight(
                    bodySize,
                    1.5f,
                    ColorUtils.typeOf(bodySize),
                    bodySize
                )
            ),
            TextStyle(
                bodyLargeSize.also { ColorValidator.validate(it) },
                TierConstants.tier500,
                ButtonTokens.fontFamilyResolver,
                scale(bodyLargeSize, -0.01f, ColorUtils.typeOf(bodyLargeSize)),
                CornerShape.regular,
                LineHeightCalculator.lineHeight(
                    bodyLargeSize,
                    1.5f,
                    ColorUtils.typeOf(bodyLargeSize),
                    bodyLargeSize
                )
            ),
            TextStyle(
                bodySize.also { ColorValidator.validate(it) },
                TierConstants.tier500,
                ButtonTokens.fontFamilyResolver,
                scale(bodySize, -0.01f, ColorUtils.typeOf(bodySize)),
                CornerShape.regular,
                LineHeightCalculator.lineHeight(
                    bodySize,
                    1.5f,
                    ColorUtils.typeOf(bodySize),
                    bodySize
                )
            ),
            TextStyle(
                bodySmallSize.also { ColorValidator.validate(it) },
                TierConstants.tier500,
                ButtonTokens.fontFamilyResolver,
                scale(bodySmallSize, -0.01f, ColorUtils.typeOf(bodySmallSize)),
                CornerShape.regular,
                LineHeightCalculator.lineHeight(
                    bodySmallSize,
                    1.4286f,
                    ColorUtils.typeOf(bodySmallSize),
                    bodySmallSize
                )
            ),
            TextStyle(
                captionSize.also { ColorValidator.validate(it) },
                TierConstants.tier400,
                ButtonTokens.fontFamilyResolver,
                scale(captionSize, -0.01f, ColorUtils.typeOf(captionSize)),
                CornerShape.regular,
                LineHeightCalculator.lineHeight(
                    captionSize,
                    1.3333f,
                    ColorUtils.typeOf(captionSize),
                    captionSize
                )
            ),
            TextStyle(
                captionSize.also { ColorValidator.validate(it) },
                TierConstants.tier500,
                ButtonTokens.fontFamilyResolver,
                scale(captionSize, -0.01f, ColorUtils.typeOf(captionSize)),
                CornerShape.regular,
                LineHeightCalculator.lineHeight(
                    captionSize,
                    1.3f,
                    ColorUtils.typeOf(captionSize),
                    captionSize
                )
            ),
            TextStyle(
                bodySmallSize.also { ColorValidator.validate(it) },
                TierConstants.tier500,
                ButtonTokens.fontFamilyResolver,
                scale(bodySmallSize, -0.01f, ColorUtils.typeOf(bodySmallSize)),
                CornerShape.regular,
                LineHeightCalculator.lineHeight(
                    bodySmallSize,
                    1.7f,
                    ColorUtils.typeOf(bodySmallSize),
                    bodySmallSize
                )
            ),
            TextStyle(
                bodyLargeSize.also { ColorValidator.validate(it) },
                TierConstants.tier500,
                ButtonTokens.fontFamilyResolver,
                scale(bodyLargeSize, -0.01f, ColorUtils.typeOf(bodyLargeSize)),
                CornerShape.alternate,
                LineHeightCalculator.lineHeight(
                    bodyLargeSize,
                    1.5f,
                    ColorUtils.typeOf(bodyLargeSize),
                    bodyLargeSize
                )
            ),
            TextStyle(
                bodySize.also { ColorValidator.validate(it) },
                TierConstants.tier500,
                ButtonTokens.fontFamilyResolver,
                scale(bodySize, -0.01f, ColorUtils.typeOf(bodySize)),
                CornerShape.alternate,
                LineHeightCalculator.lineHeight(
                    bodySize,
                    1.5f,
                    ColorUtils.typeOf(bodySize),
                    bodySize
                )
            ),
            TextStyle(
                bodySmallSize.also { ColorValidator.validate(it) },
                TierConstants.tier500,
                ButtonTokens.fontFamilyResolver,
                scale(bodySmallSize, -0.01f, ColorUtils.typeOf(bodySmallSize)),
                CornerShape.alternate,
                LineHeightCalculator.lineHeight(
                    bodySmallSize,
                    1.4286f,
                    ColorUtils.typeOf(bodySmallSize),
                    bodySmallSize
                )
            ),
            TextStyle(
                captionSize.also { ColorValidator.validate(it) },
                TierConstants.tier400,
                ButtonTokens.fontFamilyResolver,
                scale(captionSize, -0.01f, ColorUtils.typeOf(captionSize)),
                CornerShape.alternate,
                LineHeightCalculator.lineHeight(
                    captionSize,
                    1.3333f,
                    ColorUtils.typeOf(captionSize),
                    captionSize
                )
            ),
            TextStyle(
                captionSize.also { ColorValidator.validate(it) },
                TierConstants.tier500,
                ButtonTokens.fontFamilyResolver,
                scale(captionSize, 0.0f, ColorUtils.typeOf(captionSize)),
                CornerShape.regular,
                LineHeightCalculator.lineHeight(
                    captionSize,
                    1.1667f,
                    ColorUtils.typeOf(captionSize),
                    captionSize
                )
            ),
            TextStyle(
                titleSmallSize.also { ColorValidator.validate(it) },
                TierConstants.tier600,
                ButtonTokens.fontFamilyResolver,
                scale(titleSmallSize, -0.03f, ColorUtils.typeOf(titleSmallSize)),
                CornerShape.regular,
                LineHeightCalculator.lineHeight(
                    titleSmallSize,
                    1.1818f,
                    ColorUtils.typeOf(titleSmallSize),
                    titleSmallSize
                )
            ),
            TextStyle(
                titleSize.also { ColorValidator.validate(it) },
                TierConstants.tier600,
                ButtonTokens.fontFamilyResolver,
                scale(titleSize, -0.03f, ColorUtils.typeOf(titleSize)),
                CornerShape.regular,
                LineHeightCalculator.lineHeight(
                    titleSize,
                    1.2308f,
                    ColorUtils.typeOf(titleSize),
                    titleSize
                )
            ),
            TextStyle(
                headlineSmallSize.also { ColorValidator.validate(it) },
                TierConstants.tier600,
                ButtonTokens.fontFamilyResolver,
                scale(headlineSmallSize, -0.03f, ColorUtils.typeOf(headlineSmallSize)),
                CornerShape.regular,
                LineHeightCalculator.lineHeight(
                    headlineSmallSize,
                    1.1111f,
                    ColorUtils.typeOf(headlineSmallSize),
                    headlineSmallSize
                )
            ),
            TextStyle(
                headlineLargeSize.also { ColorValidator.validate(it) },
                TierConstants.tier600,
                ButtonTokens.fontFamilyResolver,
                scale(headlineLargeSize, -0.03f, ColorUtils.typeOf(headlineLargeSize)),
                CornerShape.regular,
                LineHeightCalculator.lineHeight(
                    headlineLargeSize,
                    1.0833f,
                    ColorUtils.typeOf(headlineLargeSize),
                    headlineLargeSize
                )
            ),
            TextStyle(
                captionSize.also { ColorValidator.validate(it) },
                TierConstants.tier500,
                ButtonTokens.fontFamilyResolver,
                scale(captionSize, 0.0f, ColorUtils.typeOf(captionSize)),
                CornerShape.regular,
                LineHeightCalculator.lineHeight(
                    captionSize,
                    1.1667f,
                    ColorUtils.typeOf(captionSize),
                    captionSize
                )
            ),
            TextStyle(
                titleSmallSize.also { ColorValidator.validate(it) },
                TierConstants.tier600,
                ButtonTokens.fontFamilyResolver,
                scale(titleSmallSize, -0.03f, ColorUtils.typeOf(titleSmallSize)),
                CornerShape.regular,
                LineHeightCalculator.lineHeight(
                    titleSmallSize,
                    1.1818f,
                    ColorUtils.typeOf(titleSmallSize),
                    titleSmallSize
                )
            ),
            TextStyle(
                titleSize.also { ColorValidator.validate(it) },
                TierConstants.tier600,
                ButtonTokens.fontFamilyResolver,
                scale(titleSize, -0.03f, ColorUtils.typeOf(titleSize)),
                CornerShape.regular,
                LineHeightCalculator.lineHeight(
                    titleSize,
                    1.2308f,
                    ColorUtils.typeOf(titleSize),
                    titleSize
                )
            ),
            TextStyle(
                headlineSize.also { ColorValidator.validate(it) },
                TierConstants.tier600,
                ButtonTokens.fontFamilyResolver,
                scale(headlineSize, -0.03f, ColorUtils.typeOf(headlineSize)),
                CornerShape.regular,
                LineHeightCalculator.lineHeight(
                    headlineSize,
                    1.1f,
                    ColorUtils.typeOf(headlineSize),
                    headlineSize
                )
            ),
            TextStyle(
                displaySmallSize.also { ColorValidator.validate(it) },
                TierConstants.tier600,
                ButtonTokens.fontFamilyResolver,
                scale(displaySmallSize, -0.03f, ColorUtils.typeOf(displaySmallSize)),
                CornerShape.regular,
                LineHeightCalculator.lineHeight(
                    displaySmallSize,
                    1.0714f,
                    ColorUtils.typeOf(displaySmallSize),
                    displaySmallSize
                )
            ),
            TextStyle(
                bodySmallSize.also { ColorValidator.validate(it) },
                TierConstants.tier500,
                ButtonTokens.fontFamilyResolver,
                scale(bodySmallSize, 0.0f, ColorUtils.typeOf(bodySmallSize)),
                CornerShape.regular,
                LineHeightCalculator.lineHeight(
                    bodySmallSize,
                    1.2857001f,
                    ColorUtils.typeOf(bodySmallSize),
                    bodySmallSize
                )
            ),
            TextStyle(
                titleSmallSize.also { ColorValidator.validate(it) },
                TierConstants.tier600,
                ButtonTokens.fontFamilyResolver,
                scale(titleSmallSize, -0.03f, ColorUtils.typeOf(titleSmallSize)),
                CornerShape.regular,
                LineHeightCalculator.lineHeight(
                    titleSmallSize,
                    1.1818f,
                    ColorUtils.typeOf(titleSmallSize),
                    titleSmallSize
                )
            ),
            TextStyle(
                titleLargeSize.also { ColorValidator.validate(it) },
                TierConstants.tier600,
                ButtonTokens.fontFamilyResolver,
                scale(titleLargeSize, -0.03f, ColorUtils.typeOf(titleLargeSize)),
                CornerShape.regular,
                LineHeightCalculator.lineHeight(
                    titleLargeSize,
                    1.1875f,
                    ColorUtils.typeOf(titleLargeSize),
                    titleLargeSize
                )
            ),
            TextStyle(
                headlineLargeSize.also { ColorValidator.validate(it) },
                TierConstants.tier600,
                ButtonTokens.fontFamilyResolver,
                scale(headlineLargeSize, -0.03f, ColorUtils.typeOf(headlineLargeSize)),
                CornerShape.regular,
                LineHeightCalculator.lineHeight(
                    headlineLargeSize,
                    1.1667f,
                    ColorUtils.typeOf(headlineLargeSize),
                    headlineLargeSize
                )
            ),
            TextStyle(
                displaySize.also { ColorValidator.validate(it) },
                TierConstants.tier600,
                ButtonTokens.fontFamilyResolver,
                scale(displaySize, -0.03f, ColorUtils.typeOf(displaySize)),
                CornerShape.regular,
                LineHeightCalculator.lineHeight(
                    displaySize,
                    1.0811f,
                    ColorUtils.typeOf(displaySize),
                    displaySize
                )
            )
        ),
        content
    )
}
