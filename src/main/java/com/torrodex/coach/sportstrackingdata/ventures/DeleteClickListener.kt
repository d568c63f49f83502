/*
 * Click listener that passes the item it was built with to the holder's delete callback.
 */
package com.torrodex.coach.sportstrackingdata.ventures

import android.view.View
import com.torrodex.coach.sportstrackingdata.feed.FeedItem

class DeleteClickListener(private val owner: VentureViewHolder, private val item: FeedItem.ActivityFeedItem) :
    View.OnClickListener {
    override fun onClick(v: View) {
        owner.onDeleteClicked(item)
    }
}
