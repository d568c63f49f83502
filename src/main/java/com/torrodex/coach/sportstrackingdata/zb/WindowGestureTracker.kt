package com.torrodex.coach.sportstrackingdata.zb

import android.app.Activity
import android.view.Window

/**
 * Tracks the user's gestures on an activity's window while attached to it.
 */
interface WindowGestureTracker {
    /**
     * Starts tracking the gestures made on [window] of [activity].
     */
    fun attach(activity: Activity, window: Window?)

    /**
     * Stops tracking the gestures made on [window] of [activity].
     */
    fun detach(activity: Activity, window: Window?)
}
