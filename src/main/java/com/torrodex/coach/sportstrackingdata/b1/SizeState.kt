package com.torrodex.coach.sportstrackingdata.b1

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp

/**
 * A size token held as observable Compose state (the name the sizing code uses).
 */
typealias SizeState = MutableState<Dp>
