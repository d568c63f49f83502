package com.torrodex.coach.sportstrackingdata.gp

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

/**
 * Declaration order matters. TypographyResolver falls back to the first constant for any token it
 * has no branch for, so moving another constant to the top changes that fallback style.
 */
enum class ScreenTypographyToken : TypographyToken {

    /**
     * Screen all Subtitle L.
     */
    ScreenAllSubtitleL,

    /**
     * Screen all Subtitle M.
     */
    ScreenAllSubtitleM,

    /**
     * Screen all Body L.
     */
    ScreenAllBodyL,

    /**
     * Screen all Body M.
     */
    ScreenAllBodyM,

    /**
     * Screen all Body S.
     */
    ScreenAllBodyS,

    /**
     * Screen all Caption.
     */
    ScreenAllCaption,

    /**
     * Screen all Button Label S.
     */
    ScreenAllButtonLabelS,

    /**
     * Screen all Button Label M.
     */
    ScreenAllButtonLabelM,

    /**
     * Screen all Link  L.
     */
    ScreenAllLinkL,

    /**
     * Screen all Link  M.
     */
    ScreenAllLinkM,

    /**
     * Screen all Link S.
     */
    ScreenAllLinkS,

    /**
     * Screen all Link Caption.
     */
    ScreenAllLinkCaption,

    /**
     * Screen S Overline.
     */
    ScreenSOverline,

    /**
     * Screen S Title S.
     */
    ScreenSTitleS,

    /**
     * Screen S Title M.
     */
    ScreenSTitleM,

    /**
     * Screen S Title L.
     */
    ScreenSTitleL,

    /**
     * Screen S Title XL.
     */
    ScreenSTitleXl,

    /**
     * Screen M Overline.
     */
    ScreenMOverline,

    /**
     * Screen M Title S.
     */
    ScreenMTitleS,

    /**
     * Screen M Title M.
     */
    ScreenMTitleM,

    /**
     * Screen M Title L.
     */
    ScreenMTitleL,

    /**
     * Screen M Title XL.
     */
    ScreenMTitleXl,

    /**
     * Screen L Overline.
     */
    ScreenLOverline,

    /**
     * Screen L Title S.
     */
    ScreenLTitleS,

    /**
     * Screen L Title M.
     */
    ScreenLTitleM,

    /**
     * Screen L Title L.
     */
    ScreenLTitleL,

    /**
     * Screen L Title XL.
     */
    ScreenLTitleXl,
    /**
     * The semicolon ends the constant list so members can follow. toTextStyle reads
     * TypographyResolver.typographyLocal.current, so it must run inside composition. Where that
     * local falls back to its default, the call throws IllegalStateException.
     */
    ;

    /**
     * From this typography token obtain its corresponding [TextStyle].
     */
    @Composable
    fun toTextStyle(): TextStyle = TypographyResolver.resolveTypography(
        TypographyResolver.typographyLocal.current,
        this
    )


}
