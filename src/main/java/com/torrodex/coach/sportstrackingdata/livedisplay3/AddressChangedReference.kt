/*
 * Callback that takes a new address: it stores the address in the shared Compose state first, then
 * reports it with the context and the current position.
 */
package com.torrodex.coach.sportstrackingdata.livedisplay3

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.mapbox.geojson.Point

class AddressChangedReference(
    private val onAddressChanged: (Context, String, Point?) -> Unit,
    private val context: Context,
    private val positionState: State<Point?>,
    private val addressState: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(address: String) {
        addressState.value = address
        // The position comes from State at call time and is null if no location has been stored
        // yet.
        onAddressChanged(context, address, positionState.value)
    }
}
