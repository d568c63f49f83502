/*
 * Keeps 27 text styles, each in its own Compose MutableState, so code that reads a style's value
 * during composition is tracked and updated when that value is later reassigned.
 * TypographyResolver reads these entries, some through six unwrapping getters and the rest through
 * value directly. A ButtonStyleSet reaches composables only by being provided through
 * TypographyResolver.typographyLocal.
 */
package com.torrodex.coach.sportstrackingdata.gp

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.TextStyle

/**
 * Holds one text style per screen typography token.
 */
class ButtonStyleSet(
    screenAllSubtitleL: TextStyle,
    screenAllSubtitleM: TextStyle,
    screenAllBodyL: TextStyle,
    screenAllBodyM: TextStyle,
    screenAllBodyS: TextStyle,
    screenAllCaption: TextStyle,
    screenAllButtonLabelS: TextStyle,
    screenAllButtonLabelM: TextStyle,
    screenAllLinkL: TextStyle,
    screenAllLinkM: TextStyle,
    screenAllLinkS: TextStyle,
    screenAllLinkCaption: TextStyle,
    screenSOverline: TextStyle,
    screenSTitleS: TextStyle,
    screenSTitleM: TextStyle,
    screenSTitleL: TextStyle,
    screenSTitleXl: TextStyle,
    screenMOverline: TextStyle,
    screenMTitleS: TextStyle,
    screenMTitleM: TextStyle,
    screenMTitleL: TextStyle,
    screenMTitleXl: TextStyle,
    screenLOverline: TextStyle,
    screenLTitleS: TextStyle,
    screenLTitleM: TextStyle,
    screenLTitleL: TextStyle,
    screenLTitleXl: TextStyle,
) {
    /**
     * Inside these initializers the constructor parameters shadow the properties of the same name.
     * Each mutableStateOf call therefore receives the TextStyle argument, not the property being declared.
     * Every style is stored wrapped and read back through value.
     */
    val screenAllSubtitleL = mutableStateOf(screenAllSubtitleL)
    /**
     * Each property is a val, so the MutableState holder itself never changes, but its value can
     * be reassigned to swap one style for every reader at once.
     */
    val screenAllSubtitleM = mutableStateOf(screenAllSubtitleM)
    val screenAllBodyL = mutableStateOf(screenAllBodyL)
    val screenAllBodyM = mutableStateOf(screenAllBodyM)
    val screenAllBodyS = mutableStateOf(screenAllBodyS)
    val screenAllCaption = mutableStateOf(screenAllCaption)
    val screenAllButtonLabelS = mutableStateOf(screenAllButtonLabelS)
    val screenAllButtonLabelM = mutableStateOf(screenAllButtonLabelM)
    val screenAllLinkL = mutableStateOf(screenAllLinkL)
    val screenAllLinkM = mutableStateOf(screenAllLinkM)
    val screenAllLinkS = mutableStateOf(screenAllLinkS)
    val screenAllLinkCaption = mutableStateOf(screenAllLinkCaption)
    /**
     * The S, M and L groups each hold an overline and four title sizes, matching the ScreenS,
     * ScreenM and ScreenL tokens one to one.
     */
    val screenSOverline = mutableStateOf(screenSOverline)
    val screenSTitleS = mutableStateOf(screenSTitleS)
    val screenSTitleM = mutableStateOf(screenSTitleM)
    val screenSTitleL = mutableStateOf(screenSTitleL)
    val screenSTitleXl = mutableStateOf(screenSTitleXl)
    val screenMOverline = mutableStateOf(screenMOverline)
    val screenMTitleS = mutableStateOf(screenMTitleS)
    val screenMTitleM = mutableStateOf(screenMTitleM)
    val screenMTitleL = mutableStateOf(screenMTitleL)
    val screenMTitleXl = mutableStateOf(screenMTitleXl)
    val screenLOverline = mutableStateOf(screenLOverline)
    val screenLTitleS = mutableStateOf(screenLTitleS)
    val screenLTitleM = mutableStateOf(screenLTitleM)
    val screenLTitleL = mutableStateOf(screenLTitleL)
    val screenLTitleXl = mutableStateOf(screenLTitleXl)

    /**
     * These getters read value on every call, so callers see the current style rather than the
     * constructor argument once it has been replaced.
     */
    val screenAllBodyMStyle: TextStyle
        get() = screenAllBodyM.value

    val screenAllBodySStyle: TextStyle
        get() = screenAllBodyS.value

    val screenAllButtonLabelMStyle: TextStyle
        get() = screenAllButtonLabelM.value

    val screenAllSubtitleLStyle: TextStyle
        get() = screenAllSubtitleL.value

    val screenAllSubtitleMStyle: TextStyle
        get() = screenAllSubtitleM.value

    /**
     * Only six of the 27 entries have such a getter; the resolver reads the remaining ones through
     * value.
     */
    val screenMTitleLStyle: TextStyle
        get() = screenMTitleL.value
}
