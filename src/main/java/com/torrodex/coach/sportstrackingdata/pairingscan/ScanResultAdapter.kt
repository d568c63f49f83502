/*
 * Shows scanned devices in a RecyclerView. Entries are appended through addToList, and each row
 * shows the device name and an icon. Tapping a row passes its device to onDeviceClicked. Callers
 * read the public devices list to skip duplicates, and changing it other than through addToList
 * would leave the RecyclerView unnotified.
 */
package com.torrodex.coach.sportstrackingdata.pairingscan

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torrodex.coach.sportstrackingdata.databinding.ScanResultItemBinding
import com.torrodex.coach.sportstrackingdata.device2.DeviceIdentity
import androidx.appcompat.content.res.AppCompatResources

class ScanResultAdapter(
    val iconResId: Int?,
    val onDeviceClicked: (DeviceIdentity) -> Unit
) : RecyclerView.Adapter<ScanResultAdapter.ScanResultViewHolder>() {
    val devices = mutableListOf<DeviceIdentity>()


    /**
     * Does not check for duplicates, so callers filter first. After the add, lastIndex is the new
     * item's position, so exactly one row is announced.
     */
    fun addToList(device: DeviceIdentity) {
        devices.add(device)
        notifyItemInserted(devices.lastIndex)
    }

    class ScanResultViewHolder(val scanResultItemBinding: ScanResultItemBinding) :
        RecyclerView.ViewHolder(scanResultItemBinding.root)

    override fun getItemCount(): Int = devices.count()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ScanResultViewHolder {
        /**
         * attachToParent is false because RecyclerView attaches the row itself.
         */
        return ScanResultViewHolder(
            ScanResultItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ScanResultViewHolder, position: Int) {
        val device = devices[position]
        with(holder.scanResultItemBinding) {
            deviceName.text = device.name
            // 2131231105 is the fallback device icon drawable
            deviceIcon.setImageDrawable(AppCompatResources.getDrawable(deviceIcon.context, iconResId ?: 2131231105))
            // The listener is reset on every bind, so a recycled row reports the device currently
            // bound to it.
            root.setOnClickListener {
                onDeviceClicked(device)
            }
        }
    }
}
