package com.torrodex.coach.sportstrackingdata.zb

/**
 * The window gesture tracker under the name the tracking strategies take it by.
 */
typealias GesturesTracker = WindowGestureTracker
