package com.torrodex.coach.sportstrackingdata.apilog

import android.view.View
import com.torrodex.coach.sportstrackingdata.analytics.ApiCall
import com.torrodex.coach.sportstrackingdata.apilog.EventAdapter.ApiViewHolder

/**
 * A click listener for the request copy curl clipboard button
 */
internal class RequestCopyClickListener(private val holder: ApiViewHolder, private val apiEvent: ApiCall) : View.OnClickListener {
    /**
     * Reads curl from the call captured at bind time.
     */
    override fun onClick(v: View?) {
        holder.copyToClipboard(apiEvent.curl)
    }
}
