/*
 * Renders a centered info card with a title, a subtitle, an optional single-line text field and a
 * right-aligned row of buttons. The text field writes each edit into the caller's MutableState,
 * and the confirm button later reads that state back. The confirm button passes the text to
 * onValueChange and then calls onClose, so the typed value only leaves this composable on confirm.
 */
package com.torrodex.coach.sportstrackingdata.bottomsheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.torrodex.coach.sportstrackingdata.defaults.defaultTextFieldColors
import com.torrodex.coach.sportstrackingdata.icons.Status2
import com.torrodex.coach.sportstrackingdata.icons.TextField
import com.torrodex.coach.sportstrackingdata.theme.ThemeProvider
import androidx.compose.ui.text.input.TextFieldValue

/**
 * showSelection decides whether the text field appears, and showInput decides whether the confirm
 * button appears; the two flags are independent.
 */
@Composable
private fun ColumnScope.InfoCardContent(
    title: String,
    subtitle: String,
    showSelection: Boolean,
    hint: String,
    state: MutableState<TextFieldValue>,
    onClose : () -> Unit,
    showInput: Boolean,
    onValueChange: (String) -> Unit,
    actionLabel: String,
    inputLabel: String
) {
    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = title,
            modifier = Modifier.padding(16.dp),
            textAlign = TextAlign.Center,
            style = ThemeProvider.titleStyle
        )
        Text(
            text = subtitle,
            modifier = Modifier
                .padding(16.dp),
            textAlign = TextAlign.Center,
            style = ThemeProvider.subtitleStyle
        )
        // When this is false nothing here edits state, but confirm still sends whatever
        // state.value.text already holds.
        if (showSelection) {
            // This lambda only updates the local state; the caller's onValueChange is not called
            // on each keystroke.
            TextField(
                value = state.value,
                onValueChange = { state.value = it },
                status = Status2.Normal,
                label = hint,
                trailingIcon = {
                    // Clears the current input
                    IconButton(
                        onClick = { state.value = TextFieldValue() },
                        content = CloseButtonComposables.clearIcon
                    )
                },
                maxLines = 1,
                colors = defaultTextFieldColors().copy(
                    focusedTextColor = ThemeProvider.textColor,
                    unfocusedTextColor = ThemeProvider.textColor,
                    disabledTextColor = ThemeProvider.textColor,
                )
            )
        }

        // Arrangement.End pushes the buttons to the right edge, and padding is applied only at the
        // top and end.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = 16.dp,
                    end = 16.dp
                ), horizontalArrangement = Arrangement.End
        ) {
            // Calls onClose without onValueChange, so the typed text is not delivered but stays in
            // state.
            TextButton(
                onClick = onClose
            ) {
                Text(actionLabel, style = ThemeProvider.buttonStyle)
            }

            if (showInput) {
                // onValueChange runs before onClose so the value is delivered before the card
                // closes. With the field shown, empty text disables this button. With
                // showSelection false it is always enabled, so empty state sends "".
                TextButton(onClick = {
                    onValueChange(state.value.text)
                    onClose()
                },
                    enabled = state.value.text.isNotEmpty() || !showSelection
                ) {
                    Text(inputLabel, style = ThemeProvider.buttonStyle)
                }
            }
        }
    }

}
