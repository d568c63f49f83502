/*
 * Holds the title binding that BikeInfoAdapter fills for section title rows.
 */
package com.torrodex.coach.sportstrackingdata.bikedetail

import androidx.recyclerview.widget.RecyclerView
import com.torrodex.coach.sportstrackingdata.databinding.TitleBinding

class TitleViewHolder(val binding: TitleBinding) : RecyclerView.ViewHolder(binding.root)
