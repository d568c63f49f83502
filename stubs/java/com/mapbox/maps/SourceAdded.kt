// Stand-in for the Mapbox Maps SDK v11 source-added event types (com.mapbox.maps:android 11.x, not served by
// the Maven registry here): the event, the callback that receives it, and the observer that hands it to an
// OnSourceAddedListener.
package com.mapbox.maps

import com.mapbox.maps.plugin.delegates.listeners.OnSourceAddedListener

/** A style source was added to the map. */
class SourceAdded(val sourceId: String)

fun interface SourceAddedCallback {
    fun run(sourceAdded: SourceAdded)
}

object NativeObserver {
    /** Hands a source-added event to [listener]. */
    @JvmStatic
    fun l(listener: OnSourceAddedListener, sourceAdded: SourceAdded) = listener.onSourceAdded(sourceAdded)
}
