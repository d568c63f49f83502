package com.torrodex.coach.sportstrackingdata.platform

import androidx.compose.ui.text.PlatformTextStyle

/**
 * Platform text settings every text style starts from: no extra font padding, as Material3's
 * default text style on Android.
 */
object PlatformDefaults {
    /**
     * includeFontPadding is deprecated in Compose; the suppression keeps the build free of that
     * warning.
     */
    @Suppress("DEPRECATION")
    val textStyle: PlatformTextStyle = PlatformTextStyle(includeFontPadding = false)
}
