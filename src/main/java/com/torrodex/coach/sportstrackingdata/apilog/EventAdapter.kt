/*
 * Shows LastEventItem entries in a RecyclerView, using each item's LastEventType ordinal as its
 * view type. onCreateViewHolder maps that ordinal to a text layout for analytics events or to a
 * button panel for API calls. onBindViewHolder then fills the holder according to its class,
 * reading the item's matching event field. API holders get click listeners that call back into
 * ApiViewHolder.copyToClipboard.
 */
package com.torrodex.coach.sportstrackingdata.apilog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.torrodex.coach.sportstrackingdata.analytics.LastEventItem
import com.torrodex.coach.sportstrackingdata.layout.ButtonsPanelBinding
import com.torrodex.coach.sportstrackingdata.layout.TextScrollBinding
import java.text.DateFormat

/**
 * A [RecyclerView] adapter displaying a list of recent analytics and API events.
 */
internal class EventAdapter(private val items: List<LastEventItem>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Both colors are parsed from their hex strings on first access and reused afterwards.
     */
    companion object {
        val greenColor by lazy { Color.parseColor("#00D68F") }
        val redColor by lazy { Color.parseColor("#FF0000") }
    }

    override fun getItemCount(): Int = items.size

    /**
     * The enum ordinal is the view type, so reordering LastEventType changes the numbers
     * onCreateViewHolder compares against; for example an API item gives 1.
     */
    override fun getItemViewType(position: Int): Int = items[position].type.ordinal

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AnalyticsViewHolder) {
            // An analytics holder needs analyticsEvent to be set; if the item's type and its
            // fields disagree, binding throws here.
            val analyticsEvent = items[position].analyticsEvent ?: throw Exception("Unexpected null analytics event")
            val buffer = buildString {
                // Medium date and medium time style in the default locale; the two trailing
                // newlines stay in the label text.
                val dateFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM)
                append(dateFormat.format(analyticsEvent.date))
                append("\n\n")
            }

            with(holder.binding) {
                analyticsDate.text = buffer
            }
        } else if (holder is ApiViewHolder) {
            val apiEvent = items[position].apiCall ?: throw Exception("Unexpected null api event")
            with(holder) {
                with(binding) {
                    apiDate.text = apiEvent.date.toString()

                    // New listener objects are set on every bind, so a recycled holder copies from
                    // the event it was bound to last.
                    requestCopyCurl.setOnClickListener(RequestCopyClickListener(holder, apiEvent))
                    requestCopyResponse.setOnClickListener(ResponseCopyClickListener(holder, apiEvent))
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        when {
            viewType == LastEventType.ANALYTICS.ordinal -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = TextScrollBinding.inflate(inflater, parent, false)

                return AnalyticsViewHolder(binding)
            }

            viewType == LastEventType.API.ordinal -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = ButtonsPanelBinding.inflate(inflater, parent, false)

                return ApiViewHolder(binding)
            }

            else -> {
                // Reached only for a view type that matches neither ordinal.
                throw Exception("Unknown view type in LastEventAdapter, should not happen")
            }
        }
    }

    class AnalyticsViewHolder(
        val binding: TextScrollBinding
    ) : RecyclerView.ViewHolder(binding.root)

    class ApiViewHolder(
        val binding: ButtonsPanelBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Both copy buttons use this; the clip label is always CURL whatever the content, and the
         * toast shows after the clip is set.
         */
        internal fun copyToClipboard(requestContent: String?) {
            val clipboard = binding.root.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("CURL", requestContent)
            clipboard.setPrimaryClip(clip)
            Toast.makeText(binding.root.context, "Copied to clipboard", Toast.LENGTH_SHORT).show()
        }
    }
}
