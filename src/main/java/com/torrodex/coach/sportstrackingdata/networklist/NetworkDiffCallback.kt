/*
 * Tells DiffUtil that rows with the same SSID are one item, redrawn only when the networks differ
 * by equals.
 */
package com.torrodex.coach.sportstrackingdata.networklist

import androidx.recyclerview.widget.DiffUtil
import com.torrodex.coach.sportstrackingdata.wifi.WifiNetwork

class NetworkDiffCallback: DiffUtil.ItemCallback<WifiNetwork>() {
    override fun areItemsTheSame(oldItem: WifiNetwork, newItem: WifiNetwork) = oldItem.ssid == newItem.ssid

    override fun areContentsTheSame(oldItem: WifiNetwork, newItem: WifiNetwork) = oldItem == newItem
}
