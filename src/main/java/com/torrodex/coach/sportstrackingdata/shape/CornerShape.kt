package com.torrodex.coach.sportstrackingdata.shape

import androidx.compose.ui.text.style.TextDecoration

/**
 * Text decorations of the theme text styles: links are underlined, other text is not.
 */
object CornerShape {
    /**
     * regular and standard are both None; only alternate draws an underline.
     */
    val regular: TextDecoration = TextDecoration.None
    val standard: TextDecoration = TextDecoration.None
    val alternate: TextDecoration = TextDecoration.Underline
}
