/*
 * Dialog button listener that ignores which button was pressed and asks the fragment's view model
 * to delete the venture it was created for.
 */
package com.torrodex.coach.sportstrackingdata.ventures

import android.content.DialogInterface
import com.torrodex.coach.sportstrackingdata.feed.FeedItem
import com.torrodex.ebike.ui.ventures.viewmodel.VenturesAction

class VentureDialogClickListener(private val owner: VenturesFragment, private val venture: FeedItem.ActivityFeedItem) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        owner.viewModel.onAction(VenturesAction.DeleteVenture(venture))
    }
}
