package com.torrodex.coach.sportstrackingdata.fc

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Base of the tracking strategies driven by the activities' life cycle: every callback does
 * nothing unless a strategy overrides it.
 */
abstract class BaseStrategy : Application.ActivityLifecycleCallbacks {

    /**
     * Empty bodies let a strategy override only the callbacks it needs, while the rest stay
     * no-ops.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
