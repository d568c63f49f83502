package com.torrodex.coach.sportstrackingdata.adapter

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torrodex.coach.sportstrackingdata.display.networkStrengthDrawable
import com.torrodex.coach.sportstrackingdata.networklist.NetworkClickListener
import com.torrodex.coach.sportstrackingdata.networklist.NetworkDiffCallback
import com.torrodex.coach.sportstrackingdata.viewbinding.WifiNetworkItemBinding
import com.torrodex.coach.sportstrackingdata.wifi.WifiNetwork
import com.torrodex.ebike.R

/**
 * The network list of the Wi-Fi settings screen, in network_item rows. Besides the networks it
 * can hold [connectedNetwork], the entry for connecting the device to a network of one's own:
 * a click on it runs [onClearNetworkHistoryCallback], a click on any other row hands the network
 * to [listener].
 */
class NetworksAdapter(
    context: Context,
    private val listener: (WifiNetwork) -> Unit,
    private val onClearNetworkHistoryCallback: () -> Unit,
) : ListAdapter<WifiNetwork, NetworksAdapter.ViewHolder>(NetworkDiffCallback()) {

    /** Compared by identity, so this instance must be the one put in the list. */
    val connectedNetwork = WifiNetwork(
        context.getString(R.string.clwifi_networks_configure_network),
        WifiNetwork.SignalStrength.STRONG,
        null,
    )

    /**
     * Bound to the main looper, so posted lists reach submitList on the main thread whichever
     * thread called setNetworks.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    class ViewHolder(val binding: WifiNetworkItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Shows [networks] in this order. Device events call this off the main thread, so the list
     * is handed over on the main thread.
     */
    fun setNetworks(networks: List<WifiNetwork>) {
        // On the main thread the list is submitted at once, with no post.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            submitList(networks)
        } else {
            mainHandler.post { submitList(networks) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The row is inflated unattached (false), because RecyclerView adds it to the parent
        // itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.network_item, parent, false)
        return ViewHolder(WifiNetworkItemBinding.bind(view))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val network = getItem(position)
        // The configure entry is matched by identity (===), so another WifiNetwork with the same
        // name and strength would go to listener.
        val onItemClicked: () -> Unit = {
            if (network === connectedNetwork) onClearNetworkHistoryCallback() else listener(network)
        }
        holder.binding.networkName.text = network.ssid
        holder.binding.signalStrengthIcon.setImageDrawable(
            networkStrengthDrawable(network, holder.binding.root.context)
        )
        // Holders are reused, so each bind sets a new listener and replaces the one for the row's
        // previous item.
        holder.binding.root.setOnClickListener(NetworkClickListener(onItemClicked, 0))
    }
}
