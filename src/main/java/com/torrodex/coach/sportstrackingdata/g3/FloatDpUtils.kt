package com.torrodex.coach.sportstrackingdata.g3

import androidx.compose.ui.unit.Dp

/**
 * A length in density-independent pixels built from a float (Compose's Dp).
 */
typealias FloatDpUtils = Dp
