package com.torrodex.coach.sportstrackingdata.vectoricons

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Cache of the warning (circled exclamation) vector of the error state; null until the icon is
 * first built.
 */
object WarningIconHolder {
    /**
     * This value is shared across the whole process, and readers see whichever vector was stored
     * last.
     */
    var icon: ImageVector? = null
}
