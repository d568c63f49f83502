package com.torrodex.coach.sportstrackingdata.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.painterResource

/**
 * Draws a drawable resource as a decorative image, called in the lowered form (explicit composer).
 */
object PainterHost {
    fun draw(@DrawableRes id: Int, composer: Composer) {
        composeIn(composer) {
            // With a null description, accessibility services treat the image as decoration and
            // skip it.
            Image(painter = painterResource(id), contentDescription = null)
        }
    }
}
