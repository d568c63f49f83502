/*
 * Draws a Material 3 alert dialog whose inputs may arrive under several names, taking for each the
 * first non-null alias. Confirm passes the current text-field value to the confirm callback; that
 * value lives in remembered state that starts empty. Back press and outside taps dismiss only when
 * isCancelable is true, and they run the same action as the dismiss button.
 */
package com.torrodex.coach.sportstrackingdata.bottomsheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties

/**
 * Confirmation dialog with a title, a body text, a dismiss and a confirm button, and an optional
 * text field whose value is handed to the confirm callback. The screens name the same inputs
 * differently, so each input is accepted under each of its names; the first non-null one is used.
 */
@Composable
fun AlertDialog(
    title: String? = null,
    dialogueTitle: String? = null,
    message: String? = null,
    description: String? = null,
    text: String? = null,
    dialogueSubTitle: String? = null,
    confirmText: String? = null,
    confirmButton: String? = null,
    dismissText: String? = null,
    dismissButton: String? = null,
    placeholder: String? = null,
    guideText: String? = null,
    isCancelable: Boolean = true,
    isDestructive: Boolean = false,
    showConfirmButton: Boolean = true,
    showTextField: Boolean = false,
    isEditable: Boolean = false,
    isOptionalEdit: Boolean = true,
    isConfirmButtonLoading: Boolean = false,
    onDismiss: (() -> Unit)? = null,
    onDismissRequest: (() -> Unit)? = null,
    onDismissButtonClick: (() -> Unit)? = null,
    onConfirm: ((String) -> Unit)? = null,
    onConfirmation: ((String) -> Unit)? = null,
    onConfirmButtonClick: ((String) -> Unit)? = null,
) {
    // Aliases are tried left to right: with message null and description "A", the body is "A" even
    // if text is also set.
    val titleText = title ?: dialogueTitle
    val bodyText = message ?: description ?: text ?: dialogueSubTitle
    val confirmLabel = confirmText ?: confirmButton
    val dismissLabel = dismissText ?: dismissButton
    val hint = placeholder ?: guideText
    // isEditable alone is enough to show the field.
    val withTextField = showTextField || isEditable
    // With no callback the empty lambda makes dismissing do nothing, so the dialog stays until the
    // caller removes it from the composition.
    val dismissAction = onDismiss ?: onDismissRequest ?: onDismissButtonClick ?: {}
    val confirmAction = onConfirm ?: onConfirmation ?: onConfirmButtonClick ?: {}
    // Kept across recompositions but not when the dialog leaves the composition, so a reopened
    // dialog starts with an empty field.
    val fieldValue = remember { mutableStateOf("") }
    // A required edit keeps the confirm button disabled while the field is empty.
    val confirmEnabled = !withTextField || isOptionalEdit || fieldValue.value.isNotEmpty()

    androidx.compose.material3.AlertDialog(
        onDismissRequest = dismissAction,
        confirmButton = {
            if (showConfirmButton && confirmLabel != null) {
                // The callback gets the text at click time; if no field has been shown, that is
                // the empty string.
                TextButton(onClick = { confirmAction(fieldValue.value) }, enabled = confirmEnabled) {
                    // The spinner replaces the label but the button stays clickable, so a second
                    // tap calls the confirm action again.
                    if (isConfirmButtonLoading) {
                        CircularProgressIndicator(modifier = Modifier.size(16.dp), strokeWidth = 2.dp)
                    } else {
                        // isDestructive changes only the label colour, to the theme's error
                        // colour.
                        Text(
                            text = confirmLabel,
                            color = if (isDestructive) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.primary
                        )
                    }
                }
            }
        },
        dismissButton = dismissLabel?.let { label ->
            {
                // Present only when a dismiss label resolves.
                TextButton(onClick = dismissAction) {
                    Text(text = label)
                }
            }
        },
        title = titleText?.let { { Text(text = it) } },
        text = {
            Column {
                // A null body is skipped, and the field still appears below when enabled.
                bodyText?.let { Text(text = it) }
                if (withTextField) {
                    OutlinedTextField(
                        value = fieldValue.value,
                        onValueChange = { fieldValue.value = it },
                        placeholder = hint?.let { { Text(text = it) } },
                        singleLine = true
                    )
                }
            }
        },
        properties = DialogProperties(dismissOnBackPress = isCancelable, dismissOnClickOutside = isCancelable)
    )
}
