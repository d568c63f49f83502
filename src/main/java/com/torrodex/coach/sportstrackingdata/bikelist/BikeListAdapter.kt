/*
 * Shows a mixed list of bike rows and title rows, choosing the row kind from each item's isBike
 * flag. The view type returned by getItemViewType decides which holder onCreateViewHolder builds,
 * and onBindViewHolder then fills that holder according to its class. The click handler given at
 * construction reaches only the bike rows.
 */
package com.torrodex.coach.sportstrackingdata.bikelist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torrodex.coach.sportstrackingdata.databinding.BikeListItemBaseBinding as BikeListTitleItemBinding
import com.torrodex.coach.sportstrackingdata.databinding.CardBindingBase
import com.torrodex.ride.domain.common.bike.BikeItem

class BikeListAdapter(
  private val onBikeClick: BikeSelectHandler
) : ListAdapter<BikeItem, RecyclerView.ViewHolder>(BikeItemDiffCallback()) {

  /**
   * View types are enum ordinals, so TITLE is 0 and BIKE is 1, and onCreateViewHolder compares
   * against the same ordinals.
   */
  override fun getItemViewType(position: Int): Int = when (getItem(position).isBike) {
    true -> ViewType.BIKE.ordinal
    false -> ViewType.TITLE.ordinal
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val item = getItem(position)
    when (holder) {
      is BikeTitleViewHolder -> holder.bind(item.name)
      is BikeViewHolder -> holder.bind(item)
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
    LayoutInflater.from(parent.context).run {
      when (viewType) {
        // Any type other than the BIKE ordinal falls through to a title row.
        ViewType.BIKE.ordinal -> BikeViewHolder(
          CardBindingBase.inflate(
            this,
            parent,
            false
          ), onBikeClick
        )
        else -> BikeTitleViewHolder(
          BikeListTitleItemBinding.inflate(
            this,
            parent,
            false
          )
        )
      }
    }

  enum class ViewType {
    TITLE,
    BIKE
  }
}
