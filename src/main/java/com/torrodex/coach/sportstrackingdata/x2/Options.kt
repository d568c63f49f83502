package com.torrodex.coach.sportstrackingdata.x2

/**
 * A font's variation settings (Compose's), under the name the font factory uses.
 */
typealias Options = androidx.compose.ui.text.font.FontVariation.Settings
