/*
 * Holds the composables for the bar's back and clear icons. The back arrow is auto-mirrored, so it
 * flips direction in right-to-left layouts.
 */
package com.torrodex.coach.sportstrackingdata.appbar

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composable

internal object ToolbarIcons {
    val backArrow: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, "")
    }
    val clear: @Composable () -> Unit = {
        Icon(Icons.Filled.Clear, "")
    }
}
