/*
 * Decides for list diffing whether two bike entries are the same item, treating them as the same
 * only when they are equal.
 */
package com.torrodex.coach.sportstrackingdata.bikelist

import androidx.recyclerview.widget.DiffUtil
import com.torrodex.ride.domain.common.bike.BikeItem

class BikeItemDiffCallback : DiffUtil.ItemCallback<BikeItem>() {
  override fun areItemsTheSame(oldItem: BikeItem, newItem: BikeItem): Boolean = oldItem == newItem

  override fun areContentsTheSame(oldItem: BikeItem, newItem: BikeItem): Boolean =
    BikeItem::class == BikeItem::class
}
