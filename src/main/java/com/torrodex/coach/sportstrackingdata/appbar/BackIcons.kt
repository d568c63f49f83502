/*
 * Holds a composable that draws the filled back arrow, with the content description Back for
 * accessibility.
 */
package com.torrodex.coach.sportstrackingdata.appbar

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable

internal object BackIcons {
    val backArrow: @Composable () -> Unit = {
        Icon(Icons.Filled.ArrowBack, "Back")
    }
}
