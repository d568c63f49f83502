package com.torrodex.coach.sportstrackingdata.bikelist

import androidx.recyclerview.widget.RecyclerView
import com.torrodex.coach.sportstrackingdata.databinding.BikeListItemBaseBinding

/**
 * Section header of the bike list; shows the brand name carried by a non-bike item.
 */
class BikeTitleViewHolder(val binding: BikeListItemBaseBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(title: String) {
        // Set on every bind, because a recycled header would otherwise keep the previous brand's
        // title.
        binding.bikeListItemTitle.text = title
    }
}
