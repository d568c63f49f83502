/*
 * Attaches the gesture tracker to an activity's window each time the activity resumes and detaches
 * it when the activity pauses, so a window is tracked only between those two callbacks. The
 * tracker is the only state, and equality and hashing use it alone, so two strategies wrapping
 * equal trackers are equal.
 */
package com.torrodex.coach.sportstrackingdata.yb

import android.app.Activity
import com.torrodex.coach.sportstrackingdata.cc.ActivityLifecycleListener
import com.torrodex.coach.sportstrackingdata.fc.BaseStrategy
import com.torrodex.coach.sportstrackingdata.zb.GesturesTracker
import com.torrodex.coach.sportstrackingdata.zb.WindowGestureTracker

internal class UserActionTrackingStrategyLegacy(
    gesturesTracker: GesturesTracker
) : BaseStrategy(), ActivityLifecycleListener {

    val tracker: WindowGestureTracker = gesturesTracker

    override fun hashCode(): Int {
        return tracker.hashCode()
    }

    /**
     * The runtime class must match exactly, so an Api29 strategy with the same tracker is unequal.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other?.javaClass != javaClass -> false
            else -> {
                other as UserActionTrackingStrategyLegacy
                if (tracker != other.tracker) {
                    return false
                }
                true
            }
        }
    }

    override fun onActivityPaused(activity: Activity) {
        tracker.detach(activity, activity.window)
    }

    override fun onActivityResumed(activity: Activity) {
        tracker.attach(activity, activity.window)
    }


    override fun toString() = "UserActionTrackingStrategyLegacy($tracker)"
}
