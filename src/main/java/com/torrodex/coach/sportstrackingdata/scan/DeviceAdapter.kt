/*
 * RecyclerView adapter for scanned Bluetooth devices: onCreateViewHolder inflates one row layout
 * per holder, and onBindViewHolder decorates it and attaches a DeviceClickListener that reports
 * the tapped device and its position to the callback given at construction.
 */
package com.torrodex.coach.sportstrackingdata.scan

import android.bluetooth.BluetoothDevice
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.torrodex.ebike.R

class DeviceAdapter(private val onDeviceClick: (device: BluetoothDevice, position: Int) -> Unit)
    : RecyclerView.Adapter<DeviceAdapter.DeviceViewHolder>() {

    class DeviceViewHolder(val root: View) : RecyclerView.ViewHolder(root)

    /**
     * Replaced as a whole list by the scan collector, which must call notifyDataSetChanged
     * afterwards because assigning this plain property does not refresh the rows.
     */
    var devices: List<BluetoothDevice> = listOf()

    override fun getItemCount(): Int = this.devices.count()

    override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) {
        val item = this.devices[position]

        /**
         * Every row gets the same icon and the same fixed label whatever the device; only the
         * click listener carries the device itself.
         */
        holder.root.apply {
            findViewById<AppCompatImageView>(R.id.scanDeviceItemIcon)
                .setImageResource(R.drawable.ic_bike_small)

            findViewById<AppCompatTextView>(R.id.scanDeviceItemName)
                .text = resources.getString(R.string.common_my_bike_decathlon)

            // On click listener
            setOnClickListener(DeviceClickListener(onDeviceClick, item, holder))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.scan_device_item, parent, false)
        return DeviceViewHolder(view)
    }
}
