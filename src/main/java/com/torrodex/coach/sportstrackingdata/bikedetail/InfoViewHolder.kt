/*
 * Holds the info row binding whose title, value and separator BikeInfoAdapter sets.
 */
package com.torrodex.coach.sportstrackingdata.bikedetail

import androidx.recyclerview.widget.RecyclerView
import com.torrodex.coach.sportstrackingdata.databinding.BikeInfoItemBinding

class InfoViewHolder(val binding: BikeInfoItemBinding) : RecyclerView.ViewHolder(binding.root)
