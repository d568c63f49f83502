package com.torrodex.ebike.ui.ignorebatteryoptimizations

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** Drops the cached binding once the view lifecycle it was observed on ends. */
class BindingClearObserver(private val delegate: IgnoreBatteryOptimizationsFragment.BindingDelegate) : DefaultLifecycleObserver {
    /**
     * Clearing here forces the next read to bind against the new view.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        delegate.binding = null
    }
}
