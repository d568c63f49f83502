/*
 * Row click listener that hands the bound device and the holder's absolute adapter position, read
 * at click time, to the adapter's callback.
 */
package com.torrodex.coach.sportstrackingdata.scan

import android.bluetooth.BluetoothDevice
import android.view.View

class DeviceClickListener(
    private val onDeviceClick: (device: BluetoothDevice, position: Int) -> Unit,
    private val device: BluetoothDevice,
    private val holder: DeviceAdapter.DeviceViewHolder
) : View.OnClickListener {
    override fun onClick(view: View) {
        onDeviceClick.invoke(device, holder.absoluteAdapterPosition)
    }
}
