/*
 * Row holder for a venture that keeps the inflated binding and the three callbacks; the swipe and
 * click listener classes reach those callbacks through it.
 */
package com.torrodex.coach.sportstrackingdata.ventures

import androidx.recyclerview.widget.RecyclerView
import com.torrodex.coach.sportstrackingdata.databinding.VentureItemBindingBase
import com.torrodex.coach.sportstrackingdata.feed.FeedItem

class VentureViewHolder(
    val binding: VentureItemBindingBase,
    val onVentureClicked: (item: FeedItem.ActivityFeedItem) -> Unit,
    val onRenameClicked: (item: FeedItem.ActivityFeedItem) -> Unit,
    val onDeleteClicked: (item: FeedItem.ActivityFeedItem) -> Unit
) : RecyclerView.ViewHolder(binding.root)
