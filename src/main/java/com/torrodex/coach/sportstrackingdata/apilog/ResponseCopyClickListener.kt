/*
 * Copies an API call's response line (the HTTP code followed by the duration in milliseconds in
 * parentheses) to the clipboard when its button is clicked.
 */
package com.torrodex.coach.sportstrackingdata.apilog

import android.view.View
import com.torrodex.coach.sportstrackingdata.analytics.ApiCall
import com.torrodex.coach.sportstrackingdata.apilog.EventAdapter.ApiViewHolder

/**
 * A click listener for the response copy clipboard button
 */
internal class ResponseCopyClickListener(private val holder: ApiViewHolder, private val apiEvent: ApiCall) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.copyToClipboard(apiEvent.responseCodeTime)
    }
}
