package com.torrodex.coach.sportstrackingdata.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Icons the sheets and text fields show.
 */
object StringResources {
    /** The close (cross) icon of the Material icon set. */
    fun closeIcon(): ImageVector = Icons.Filled.Close
}
