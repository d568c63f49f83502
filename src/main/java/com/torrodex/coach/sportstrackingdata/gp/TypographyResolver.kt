/*
 * Turns a TypographyToken into a TextStyle taken from a ButtonStyleSet.
 * ScreenTypographyToken.toTextStyle gets that set from typographyLocal during composition, so a
 * ButtonStyleSet must be provided above any caller. Resolution is one when with a branch for each
 * of the 27 ScreenTypographyToken entries, and any other implementation of the interface falls
 * back to the first entry.
 */
package com.torrodex.coach.sportstrackingdata.gp

import android.annotation.SuppressLint
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle

internal object TypographyResolver {

    /**
     * Because the local is static, providing a different ButtonStyleSet instance recomposes
     * everything below the provider; edits inside one instance still propagate through its
     * MutableState entries.
     */
    @SuppressLint("ComposeCompositionLocalUsage")
    val typographyLocal = staticCompositionLocalOf<ButtonStyleSet> {
        // With no provider above the caller, reading current runs this default and throws, so
        // toTextStyle fails instead of returning a style.
        throw IllegalStateException("No SemanticTypography provided")
    }

    /**
     * Every branch ends in a MutableState value read, so a call made during composition subscribes
     * to just the one style it returns.
     */
    fun resolveTypography(
        typographyStyle: ButtonStyleSet,
        token: TypographyToken,
    ): TextStyle = when (token) {
        // A getter branch and a value branch give the same result; for example, ScreenAllSubtitleL
        // here equals screenAllSubtitleL.value.
        ScreenTypographyToken.ScreenAllSubtitleL -> typographyStyle.screenAllSubtitleLStyle
        ScreenTypographyToken.ScreenAllSubtitleM -> typographyStyle.screenAllSubtitleMStyle
        ScreenTypographyToken.ScreenAllBodyL -> typographyStyle.screenAllBodyL.value
        ScreenTypographyToken.ScreenAllBodyM -> typographyStyle.screenAllBodyMStyle
        ScreenTypographyToken.ScreenAllBodyS -> typographyStyle.screenAllBodySStyle
        ScreenTypographyToken.ScreenAllCaption -> typographyStyle.screenAllCaption.value
        ScreenTypographyToken.ScreenAllButtonLabelS -> typographyStyle.screenAllButtonLabelS.value
        ScreenTypographyToken.ScreenAllButtonLabelM -> typographyStyle.screenAllButtonLabelMStyle
        ScreenTypographyToken.ScreenAllLinkL -> typographyStyle.screenAllLinkL.value
        ScreenTypographyToken.ScreenAllLinkM -> typographyStyle.screenAllLinkM.value
        ScreenTypographyToken.ScreenAllLinkS -> typographyStyle.screenAllLinkS.value
        ScreenTypographyToken.ScreenAllLinkCaption -> typographyStyle.screenAllLinkCaption.value
        ScreenTypographyToken.ScreenSOverline -> typographyStyle.screenSOverline.value
        ScreenTypographyToken.ScreenSTitleS -> typographyStyle.screenSTitleS.value
        ScreenTypographyToken.ScreenSTitleM -> typographyStyle.screenSTitleM.value
        ScreenTypographyToken.ScreenSTitleL -> typographyStyle.screenSTitleL.value
        ScreenTypographyToken.ScreenSTitleXl -> typographyStyle.screenSTitleXl.value
        ScreenTypographyToken.ScreenMOverline -> typographyStyle.screenMOverline.value
        ScreenTypographyToken.ScreenMTitleS -> typographyStyle.screenMTitleS.value
        ScreenTypographyToken.ScreenMTitleM -> typographyStyle.screenMTitleM.value
        ScreenTypographyToken.ScreenMTitleL -> typographyStyle.screenMTitleLStyle
        ScreenTypographyToken.ScreenMTitleXl -> typographyStyle.screenMTitleXl.value
        ScreenTypographyToken.ScreenLOverline -> typographyStyle.screenLOverline.value
        ScreenTypographyToken.ScreenLTitleS -> typographyStyle.screenLTitleS.value
        ScreenTypographyToken.ScreenLTitleM -> typographyStyle.screenLTitleM.value
        ScreenTypographyToken.ScreenLTitleL -> typographyStyle.screenLTitleL.value
        // The else below handles any TypographyToken that is not a ScreenTypographyToken by
        // recursing once with ScreenAllSubtitleL, the first declared entry; that entry matches a
        // branch, so the recursion stops after one step.
        ScreenTypographyToken.ScreenLTitleXl -> typographyStyle.screenLTitleXl.value

        else -> resolveTypography(
            typographyStyle,
            ScreenTypographyToken.values().first()
        )
    }

}
