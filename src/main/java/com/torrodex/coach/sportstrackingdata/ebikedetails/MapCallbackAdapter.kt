package com.torrodex.coach.sportstrackingdata.ebikedetails

import com.torrodex.ebike.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.mapbox.maps.NativeObserver
import com.mapbox.maps.SourceAdded
import com.mapbox.maps.SourceAddedCallback
import com.mapbox.maps.plugin.delegates.listeners.OnSourceAddedListener

/**
 * One adapter serves three callback types; each override casts target to the type it needs, so a
 * wrong target throws ClassCastException.
 */
internal class MapCallbackAdapter(target: Any) : TabLayoutMediator.TabConfigurationStrategy,
    com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource, SourceAddedCallback {
    val target: Any

    init {
        this.target = target
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val fragment = target as VentureDetailsFragment
        // Position 0 gets the ride tab; every other position gets the energy tab.
        tab.text = if (position == 0) {
            fragment.getString(R.string.activity_details_ride_tab)
        } else {
            fragment.getString(R.string.activity_details_energy_tab)
        }
    }

    override fun registerBreadcrumbHandler(handler: com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler?) {
        val proxy = target as com.google.firebase.crashlytics.AnalyticsDeferredProxy
        // The proxy's deferred source locks on the proxy, keeps handlers passed while breadcrumbs
        // are disabled in its list, and passes them on to the current source.
        proxy.deferredBreadcrumbSource.registerBreadcrumbHandler(handler)
    }

    override fun run(added: SourceAdded) {
        // Hands the event over to the wrapped listener
        NativeObserver.l(target as OnSourceAddedListener, added)
    }
}
