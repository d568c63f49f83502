package com.torrodex.coach.sportstrackingdata.bottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/** The close icon of CloseButtonComposables as a composable slot, for an icon button's content. */
private val clearIconContent: @Composable () -> Unit = {
    CloseButtonComposables.closeButtonContent(currentComposer, 0)
}

/** Clears a text field: the close icon. */
internal val CloseButtonComposables.clearIcon: @Composable () -> Unit
    get() = clearIconContent
