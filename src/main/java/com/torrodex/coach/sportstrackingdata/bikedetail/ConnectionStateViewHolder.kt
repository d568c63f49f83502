/*
 * Holds the icon-and-text card binding that BikeInfoAdapter fills for connection-state rows.
 */
package com.torrodex.coach.sportstrackingdata.bikedetail

import androidx.recyclerview.widget.RecyclerView
import com.torrodex.coach.sportstrackingdata.databinding.CardWithIconTextBinding

class ConnectionStateViewHolder(val binding: CardWithIconTextBinding) : RecyclerView.ViewHolder(binding.root)
