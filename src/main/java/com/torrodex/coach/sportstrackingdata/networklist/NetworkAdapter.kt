package com.torrodex.coach.sportstrackingdata.networklist

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torrodex.coach.sportstrackingdata.ui2.networkStrengthDrawable
import com.torrodex.coach.sportstrackingdata.viewbinding.WifiNetworkItemBinding
import com.torrodex.coach.sportstrackingdata.wifi.WifiNetwork
import com.torrodex.connectedlocker.common.wifi.WifiScanResults
import android.os.Handler
import android.os.Looper
import com.torrodex.ebike.R

class NetworkAdapter(
    context: Context,
    private val onNetworkClicked: (WifiNetwork) -> Unit,
    private val onConfigureClicked: () -> Unit,
) : ListAdapter<WifiNetwork, NetworkAdapter.NetworkViewHolder>(NetworkDiffCallback()) {
    /**
     * Compared by identity in onBindViewHolder and the comparator, so this instance must be the
     * one kept in the list.
     */
    val configureItem = WifiNetwork(
        context.getString(R.string.clwifi_networks_configure_network),
        WifiNetwork.SignalStrength.STRONG,
        null,
    )

    class NetworkViewHolder(val binding: WifiNetworkItemBinding) : RecyclerView.ViewHolder(binding.rootLayout)

    init {
        // The list starts with the configure entry alone, so it is never empty before any scan
        // result.
        submitList(listOf(configureItem))
    }

    /** The network the device is on, as last reported to WifiScanResults. */
    val currentNetwork: WifiNetwork?
        get() = WifiScanResults.currentNetwork

    /** Shows the networks of the last scan (WifiScanResults), from any thread. */
    fun refresh() {
        submit(WifiScanResults.networks)
    }

    /**
     * Shows [networks] (nulls and repeated SSIDs left out) with the configure entry last. Posted to
     * the main thread, since the device's answers arrive on a background one.
     */
    fun submit(networks: List<WifiNetwork?>) {
        val rows = (networks.filterNotNull().distinctBy { it.ssid } + configureItem)
            .sortedWith(ConfiguredLastComparator(this))
        Handler(Looper.getMainLooper()).post { submitList(rows) }
    }

    fun sortNetworks() {
        // The network the device is on is added when the list lacks it; nothing to add without one.
        val network = currentNetwork ?: return
        if (currentList.any { it.ssid == network.ssid }) {
            return
        }
        submitList((currentList + network).sortedWith(ConfiguredLastComparator(this)))
    }

    override fun onBindViewHolder(holder: NetworkViewHolder, position: Int) {
        val network = getItem(position)
        // The configure entry and real networks share one layout; identity picks which callback a
        // click runs.
        val onItemClicked: () -> Unit = {
            if (network === configureItem) {
                onConfigureClicked()
            } else {
                onNetworkClicked(network)
            }
        }
        holder.binding.networkName.text = network.ssid
        holder.binding.signalStrengthIcon.apply {
            setImageDrawable(networkStrengthDrawable(network, context))
        }
        // Set on every bind because recycled holders show different items; type 0 makes the
        // listener invoke the lambda.
        holder.binding.rootLayout.setOnClickListener(NetworkClickListener(onItemClicked, 0))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NetworkViewHolder {
        val binding = WifiNetworkItemBinding.bind(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.network_item, parent, false),
        )
        return NetworkViewHolder(binding)
    }
}
