package com.torrodex.coach.sportstrackingdata.icons

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.input.TextFieldValue
import com.torrodex.coach.sportstrackingdata.brand.BrandColors
import com.torrodex.coach.sportstrackingdata.graphics.Color3
import androidx.compose.material3.TextFieldColors as MaterialTextFieldColors

/**
 * The design system's outlined text field. status picks the trailing icon and border: Error shows
 * the warning icon and the error colours, Success the check icon and the success border, Normal
 * the caller's trailingIcon, if any. maxLines 1 keeps the field on a single line.
 */
@Composable
internal fun TextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    status: Status2,
    label: String,
    modifier: Modifier = Modifier,
    trailingIcon: (@Composable () -> Unit)? = null,
    maxLines: Int = Int.MAX_VALUE,
    colors: MaterialTextFieldColors = com.torrodex.coach.sportstrackingdata.defaults.defaultTextFieldColors(),
) {
    val statusColors = colors.withStatusColors()
    val icon: (@Composable () -> Unit)? = when (status) {
        Status2.Error -> ChangedContent(WarningErrorIcon(statusColors))
        Status2.Success -> ChangedContent(CheckIcon(statusColors))
        Status2.Normal -> trailingIcon?.let { DefaultContent(it) }
    }
    val fieldColors = if (status == Status2.Success) {
        colors.copy(
            focusedIndicatorColor = statusColors.successBorderColor,
            unfocusedIndicatorColor = statusColors.successBorderColor,
        )
    } else {
        colors
    }
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        label = PlainContent { Text(label) },
        trailingIcon = icon,
        isError = status == Status2.Error,
        singleLine = maxLines == 1,
        maxLines = maxLines,
        colors = fieldColors,
    )
}

/**
 * The icon slot of a text field: content centred in it.
 */
@Composable
internal fun iconContent(content: @Composable () -> Unit) {
    Box(contentAlignment = Alignment.Center) {
        content()
    }
}

/**
 * imageVector drawn tinted with color; the icon is decorative, so it has no description.
 */
@Composable
internal fun coloredIcon(color: Color, imageVector: ImageVector) {
    Icon(imageVector = imageVector, contentDescription = null, tint = color)
}

/**
 * The status colours of these Material colours: the Material ones where Material has them, and the
 * brand's success colour for the success trailing icon and border.
 */
internal fun MaterialTextFieldColors.withStatusColors(): TextFieldColors {
    val success = Color3.toColor(BrandColors.success)
    return TextFieldColors(
        focusedTextColor = focusedTextColor,
        unfocusedTextColor = unfocusedTextColor,
        errorTextColor = errorTextColor,
        focusedContainerColor = focusedContainerColor,
        unfocusedContainerColor = unfocusedContainerColor,
        errorContainerColor = errorContainerColor,
        cursorColor = cursorColor,
        errorCursorColor = errorCursorColor,
        focusedLeadingIconColor = focusedLeadingIconColor,
        unfocusedLeadingIconColor = unfocusedLeadingIconColor,
        errorLeadingIconColor = errorLeadingIconColor,
        focusedTrailingIconColor = focusedTrailingIconColor,
        unfocusedTrailingIconColor = unfocusedTrailingIconColor,
        errorTrailingIconColor = errorTrailingIconColor,
        successTrailingIconColor = success,
        focusedLabelColor = focusedLabelColor,
        unfocusedLabelColor = unfocusedLabelColor,
        errorLabelColor = errorLabelColor,
        focusedPlaceholderColor = focusedPlaceholderColor,
        unfocusedPlaceholderColor = unfocusedPlaceholderColor,
        errorPlaceholderColor = errorPlaceholderColor,
        focusedSupportingTextColor = focusedSupportingTextColor,
        unfocusedSupportingTextColor = unfocusedSupportingTextColor,
        errorSupportingTextColor = errorSupportingTextColor,
        focusedPrefixColor = focusedPrefixColor,
        unfocusedPrefixColor = unfocusedPrefixColor,
        errorPrefixColor = errorPrefixColor,
        focusedSuffixColor = focusedSuffixColor,
        unfocusedSuffixColor = unfocusedSuffixColor,
        errorSuffixColor = errorSuffixColor,
        successBorderColor = success,
        unfocusedBorderColor = unfocusedIndicatorColor,
        focusedBorderColor = focusedIndicatorColor,
        errorBorderColor = errorIndicatorColor,
        selectionColors = textSelectionColors,
    )
}
