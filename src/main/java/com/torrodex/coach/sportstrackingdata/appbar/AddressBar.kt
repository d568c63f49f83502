/*
 * Builds a top app bar whose title is a single-line text field showing the caller's address text,
 * with a back button and a clear button. Typing and clearing both report through
 * onAddressTextChanged, so the caller owns the text and must pass the new value back as
 * addressText before the field shows it. Each adapter is remembered against its callback, so a
 * slot keeps the same handler object until that callback changes. A launched effect requests focus
 * on the field.
 */
package com.torrodex.coach.sportstrackingdata.appbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.IconButton
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.torrodex.coach.sportstrackingdata.theme.ThemeProvider
import androidx.compose.material3.TopAppBarDefaults

/**
 * Opting in is required because TopAppBar and TopAppBarScrollBehavior are experimental Material 3
 * APIs.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddressTopBar(
    onIconClicked: () -> Unit,
    addressText: String,
    onAddressTextChanged: (String) -> Unit,
    scrollBehavior: TopAppBarScrollBehavior
) {
    // This requester connects the focus effect in the title to the text field, which attaches it
    // through focusRequester in its modifier.
    val focusReq = FocusRequester()
    val modifier = Modifier.shadow(8.dp)

    // The positional arguments set a white container, and a cyan container once content scrolls
    // under the bar.
    val colorScheme = TopAppBarDefaults.topAppBarColors(
        Color.White,
        Color.Cyan
    )
    TopAppBar(
        title = {
            // Focus the address field once when the bar enters the composition
            val requestEffect = remember(focusReq) { FocusRequestEffect(focusReq) }
            LaunchedEffect(Unit, requestEffect)
            val style = MaterialTheme.typography.bodyLarge.copy(color = ThemeProvider.current.colorScheme)

            val changeAdapter = remember(onAddressTextChanged) { TextChangeAdapter(onAddressTextChanged) }
            BasicTextField(
                value = addressText,
                onValueChange = changeAdapter,
                modifier = Modifier.fillMaxWidth().padding(0.dp).background(Color.White).focusRequester(focusReq),
                textStyle = style,
                singleLine = true
            )
        },
        navigationIcon = {
            val callback = remember(onIconClicked) { ActionAdapter(onIconClicked) }
            IconButton(onClick = callback) {
                ToolbarIcons.backArrow()
            }
        },
        actions = {
            val clearAdapter = remember(onAddressTextChanged) { ClearTextAdapter(onAddressTextChanged) }
            IconButton(onClick = clearAdapter) {
                // Clicking this reports an empty string through onAddressTextChanged instead of
                // editing the field directly.
                ToolbarIcons.clear()
            }
        },
        modifier = modifier,
        colors = colorScheme,
        scrollBehavior = scrollBehavior
    )
}
