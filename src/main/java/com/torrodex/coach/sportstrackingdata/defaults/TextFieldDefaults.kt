package com.torrodex.coach.sportstrackingdata.defaults

import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable

/**
 * The colours of the design system's text field: Material3's outlined text field colours of the
 * current theme.
 */
@Composable
fun defaultTextFieldColors(): TextFieldColors = OutlinedTextFieldDefaults.colors()
