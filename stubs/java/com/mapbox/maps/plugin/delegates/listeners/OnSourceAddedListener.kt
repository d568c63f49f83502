// Stand-in for the Mapbox Maps SDK v11 OnSourceAddedListener (com.mapbox.maps:android 11.x, not served by the
// Maven registry here).
package com.mapbox.maps.plugin.delegates.listeners

import com.mapbox.maps.SourceAdded

fun interface OnSourceAddedListener {
    fun onSourceAdded(eventData: SourceAdded)
}
