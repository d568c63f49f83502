/*
 * Groups the colors a text field uses. Most are focused, unfocused and error variants for text,
 * container, icons, label, placeholder, supporting text, prefix, suffix and border, and there are
 * also selection colors. Because it is a data class, two instances with equal colors compare
 * equal, and copy() can change a single color.
 */
package com.torrodex.coach.sportstrackingdata.icons

import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.ui.graphics.Color

/**
 * CheckIcon reads successTrailingIconColor and WarningErrorIcon reads errorTrailingIconColor.
 * Cursor has only normal and error colors, and success variants exist only for the trailing icon
 * and the border.
 */
internal data class TextFieldColors(
    val focusedTextColor: Color,
    val unfocusedTextColor: Color,
    val errorTextColor: Color,
    val focusedContainerColor: Color,
    val unfocusedContainerColor: Color,
    val errorContainerColor: Color,
    val cursorColor: Color,
    val errorCursorColor: Color,
    val focusedLeadingIconColor: Color,
    val unfocusedLeadingIconColor: Color,
    val errorLeadingIconColor: Color,
    val focusedTrailingIconColor: Color,
    val unfocusedTrailingIconColor: Color,
    val errorTrailingIconColor: Color,
    val successTrailingIconColor: Color,
    val focusedLabelColor: Color,
    val unfocusedLabelColor: Color,
    val errorLabelColor: Color,
    val focusedPlaceholderColor: Color,
    val unfocusedPlaceholderColor: Color,
    val errorPlaceholderColor: Color,
    val focusedSupportingTextColor: Color,
    val unfocusedSupportingTextColor: Color,
    val errorSupportingTextColor: Color,
    val focusedPrefixColor: Color,
    val unfocusedPrefixColor: Color,
    val errorPrefixColor: Color,
    val focusedSuffixColor: Color,
    val unfocusedSuffixColor: Color,
    val errorSuffixColor: Color,
    val successBorderColor: Color,
    val unfocusedBorderColor: Color,
    val focusedBorderColor: Color,
    val errorBorderColor: Color,
    val selectionColors: TextSelectionColors,
)
