package com.torrodex.coach.sportstrackingdata.components

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import com.torrodex.coach.sportstrackingdata.graphics.Color3

/**
 * The icon a text or icon button shows, called in the lowered form: Material3's Icon with its
 * modifier and tint passed as values and the default mask saying which of them to leave at their
 * defaults (4: the modifier, 8: the tint, which then is the current content colour).
 */
object TextButton {
    fun render(
        icon: ImageVector,
        contentDescription: String?,
        modifier: Modifier?,
        tint: Long,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        composeIn(composer) {
            Icon(
                imageVector = icon,
                contentDescription = contentDescription,
                modifier = if ((default and 4) != 0 || modifier == null) Modifier else modifier,
                tint = if ((default and 8) != 0) LocalContentColor.current else Color3.toColor(tint),
            )
        }
    }
}
