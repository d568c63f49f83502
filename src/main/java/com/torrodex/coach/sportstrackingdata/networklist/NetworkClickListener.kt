/*
 * For type 0, a click invokes the payload as a no-argument function; any other type passes the
 * payload and the view to CompassViewImpl.c.
 */
package com.torrodex.coach.sportstrackingdata.networklist

import android.view.View
import com.mapbox.maps.plugin.compass.CompassViewImpl

class NetworkClickListener<T>(
    private val payload: T,
    private val type: Int,
) : View.OnClickListener {
    override fun onClick(view: View) = when (type) {
        0 -> (payload as () -> Unit)()
        else -> CompassViewImpl.c(payload as CompassViewImpl, view)
    }
}
