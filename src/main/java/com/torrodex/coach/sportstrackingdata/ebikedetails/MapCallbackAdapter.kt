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
    com.torrodex.coach.sportstrackingdata.ix.b, SourceAddedCallback {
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

    override fun a(handler: com.torrodex.coach.sportstrackingdata.ix.a?) {
        val proxy = target as com.torrodex.coach.sportstrackingdata.fx.b
        // Locks on proxy so adding to c and passing to b happen together.
        synchronized(proxy) {
            // Handlers passed while the current source is an ix.c are also kept in the list
            if (proxy.b is com.torrodex.coach.sportstrackingdata.ix.c) {
                proxy.c.add(handler)
            }
            proxy.b.a(handler)
        }
    }

    override fun run(added: SourceAdded) {
        // Hands the event over to the wrapped listener
        NativeObserver.l(target as OnSourceAddedListener, added)
    }
}
