package com.torrodex.coach.sportstrackingdata.textfield

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import com.torrodex.coach.sportstrackingdata.theme.ThemeProvider

/**
 * Look of a [TextInput]: normal, or error (outline and helper text in the error colour).
 */
enum class TextInputState {
    Normal,
    Error
}

/**
 * Outlined multi-line text input with a helper text under it; content is drawn below the helper
 * (for example a character counter).
 */
@Composable
fun TextInput(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    state: TextInputState = TextInputState.Normal,
    helperText: String? = null,
    content: @Composable () -> Unit = {},
) {
    // modifier goes to the text field only, not to this column.
    Column {
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier,
            isError = state == TextInputState.Error,
        )
        // A null helper adds no row, but an empty one still adds a Text.
        if (helperText != null) {
            Text(
                text = helperText,
                color = if (state == TextInputState.Error) ThemeProvider.colors.error else ThemeProvider.colors.label,
                style = ThemeProvider.typography.caption
            )
        }
        // Drawn whether or not there is a helper text.
        content()
    }
}
