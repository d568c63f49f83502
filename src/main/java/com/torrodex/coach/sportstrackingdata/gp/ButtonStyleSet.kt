package com.torrodex.coach.sportstrackingdata.gp

import androidx.compose.runtime.mutableStateOf as k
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
     * Each k call therefore receives the TextStyle argument, not the property being declared.
     * Every style is stored wrapped and read back through value.
     */
    val screenAllSubtitleL = k(screenAllSubtitleL)
    val screenAllSubtitleM = k(screenAllSubtitleM)
    val screenAllBodyL = k(screenAllBodyL)
    val screenAllBodyM = k(screenAllBodyM)
    val screenAllBodyS = k(screenAllBodyS)
    val screenAllCaption = k(screenAllCaption)
    val screenAllButtonLabelS = k(screenAllButtonLabelS)
    val screenAllButtonLabelM = k(screenAllButtonLabelM)
    val screenAllLinkL = k(screenAllLinkL)
    val screenAllLinkM = k(screenAllLinkM)
    val screenAllLinkS = k(screenAllLinkS)
    val screenAllLinkCaption = k(screenAllLinkCaption)
    val screenSOverline = k(screenSOverline)
    val screenSTitleS = k(screenSTitleS)
    val screenSTitleM = k(screenSTitleM)
    val screenSTitleL = k(screenSTitleL)
    val screenSTitleXl = k(screenSTitleXl)
    val screenMOverline = k(screenMOverline)
    val screenMTitleS = k(screenMTitleS)
    val screenMTitleM = k(screenMTitleM)
    val screenMTitleL = k(screenMTitleL)
    val screenMTitleXl = k(screenMTitleXl)
    val screenLOverline = k(screenLOverline)
    val screenLTitleS = k(screenLTitleS)
    val screenLTitleM = k(screenLTitleM)
    val screenLTitleL = k(screenLTitleL)
    val screenLTitleXl = k(screenLTitleXl)

    /**
     * Shorthand getters exist only for these six tokens. TypographyResolver uses them for those
     * six and reads value directly for the rest, so both paths yield the same style.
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

    val screenMTitleLStyle: TextStyle
        get() = screenMTitleL.value
}
