/*
 * Hooks a gesture tracker into each activity's window at the pre-create lifecycle step. The
 * tracker is attached once per created activity, and this class never detaches it. Equality and
 * hashing depend only on the wrapped tracker, so two strategies around equal trackers count as
 * equal.
 */
package com.torrodex.coach.sportstrackingdata.yb

import android.app.Activity
import android.os.Bundle
import com.torrodex.coach.sportstrackingdata.cc.ActivityLifecycleListener
import com.torrodex.coach.sportstrackingdata.fc.BaseStrategy
import com.torrodex.coach.sportstrackingdata.zb.GesturesTracker
import com.torrodex.coach.sportstrackingdata.zb.WindowGestureTracker

internal class UserActionTrackingStrategyApi29(
    gesturesTracker: GesturesTracker
) : BaseStrategy(), ActivityLifecycleListener {

    val tracker: WindowGestureTracker = gesturesTracker

    override fun hashCode(): Int {
        return tracker.hashCode()
    }

    /**
     * The runtime class must match exactly, so a Legacy strategy wrapping the same tracker is
     * still unequal.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other?.javaClass != javaClass -> false
            else -> {
                other as UserActionTrackingStrategyApi29
                if (tracker != other.tracker) {
                    return false
                }
                true
            }
        }
    }

    override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
        activity.window.also {
            tracker.attach(activity, it)
        }
        super.onActivityPreCreated(activity, savedInstanceState)
    }

    override fun toString() = "UserActionTrackingStrategyApi29($tracker)"
}
