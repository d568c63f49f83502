/*
 * Tells ListAdapter that two rows are the same item whenever they share a class, and that the
 * content changed unless the two are equal.
 */
package com.torrodex.coach.sportstrackingdata.bikedetail

import androidx.recyclerview.widget.DiffUtil
import com.torrodex.coach.sportstrackingdata.ebikeinfo.EBikeInfoItem

class BikeInfoDiffCallback : DiffUtil.ItemCallback<EBikeInfoItem>() {
    override fun areItemsTheSame(oldItem: EBikeInfoItem, newItem: EBikeInfoItem) =
        oldItem::class == newItem::class

    override fun areContentsTheSame(oldItem: EBikeInfoItem, newItem: EBikeInfoItem) =
        oldItem == newItem
}
