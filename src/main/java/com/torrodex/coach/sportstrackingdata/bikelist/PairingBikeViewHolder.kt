/*
 * Holds one bound bike list row, so the adapter reaches the row's views through binding.
 */
package com.torrodex.coach.sportstrackingdata.bikelist

import androidx.recyclerview.widget.RecyclerView
import com.torrodex.coach.sportstrackingdata.databinding.BikeListItemBaseBinding

class PairingBikeViewHolder(val binding: BikeListItemBaseBinding) : RecyclerView.ViewHolder(binding.root)
