/*
 * Shows a flat list of stat rows, each with an icon, a label and a value, in a RecyclerView.
 * Callers fill the public items list and must notify the adapter themselves. Each bind reads the
 * row at its position straight from that list.
 */
package com.torrodex.coach.sportstrackingdata.fragmentbase

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torrodex.coach.sportstrackingdata.databinding.StatsItemBaseBinding

internal class VentureStatsAdapter :
    RecyclerView.Adapter<VentureStatsAdapter.StatsViewHolder>() {

    /**
     * Mutable and filled by the caller, who must follow every change with a notify call or the
     * shown rows go stale.
     */
    val items = mutableListOf<VentureStatsViewState>()

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatsViewHolder {
        val layoutInflater: LayoutInflater = LayoutInflater.from(parent.context)
        val binding: StatsItemBaseBinding = StatsItemBaseBinding.inflate(
            layoutInflater,
            parent,
            false
        )
        return StatsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: StatsViewHolder, position: Int) {
        val item = items[position]
        val binding = holder.binding
        binding.iconView.setImageResource(item.iconRes)
        binding.titleText.text = item.label
        binding.valueText.text = item.value
    }

    internal class StatsViewHolder(val binding: StatsItemBaseBinding) :
        RecyclerView.ViewHolder(binding.root)
}
