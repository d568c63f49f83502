/*
 * Shows recent entries from an injected EventBuffer in a list, either pending analytics events or
 * sent API calls. The TYPE intent extra picks the source. onCreate inflates the layout, sets a
 * linear layout manager and adds a spacer decoration, then builds an EventAdapter from a new list
 * taken from the chosen buffer.
 */
package com.torrodex.login.ui

import android.content.res.Resources
import android.graphics.drawable.ShapeDrawable
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.torrodex.coach.sportstrackingdata.analytics.EventBuffer
import com.torrodex.coach.sportstrackingdata.analytics.LastEventItem
import androidx.appcompat.app.AppCompatActivity
import com.torrodex.coach.sportstrackingdata.apilog.EventAdapter
import com.torrodex.coach.sportstrackingdata.apilog.LastEventType
import com.torrodex.coach.sportstrackingdata.layout.FrameRecyclerBinding
import org.koin.android.ext.android.inject

class LastEventActivity : AppCompatActivity() {

    private lateinit var binding: FrameRecyclerBinding

    /**
     * Koin resolves this lazily on first access, which happens when onCreate builds the adapter.
     */
    private val eventData: EventBuffer by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = FrameRecyclerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.recyclerView.layoutManager = LinearLayoutManager(this)

        // A missing extra falls back to ANALYTICS. A string that matches no constant makes valueOf
        // throw IllegalArgumentException, so callers must pass an exact LastEventType name.
        val type = LastEventType.valueOf(
            intent.getStringExtra("TYPE") ?: LastEventType.ANALYTICS.toString()
        )

        // Transparent 16dp spacer between items, following the list's orientation
        val recyclerView = binding.recyclerView
        // Converts 16dp to whole pixels with the system density and truncates the result; at
        // density 2.625 this is 42.0, giving 42.
        val separatorSize = (16 * Resources.getSystem().displayMetrics.density).toInt()
        val linearLayoutManager = recyclerView.layoutManager as? LinearLayoutManager
        // The safe cast yields null for any non-linear layout manager, and that case gets the
        // vertical spacer.
        if (linearLayoutManager != null && linearLayoutManager.orientation == LinearLayoutManager.HORIZONTAL) {
            val divider = DividerItemDecoration(recyclerView.context, DividerItemDecoration.HORIZONTAL)
            val drawable = ShapeDrawable()
            drawable.intrinsicWidth = separatorSize
            drawable.paint.color = ContextCompat.getColor(recyclerView.context, android.R.color.transparent)
            divider.setDrawable(drawable)
            recyclerView.addItemDecoration(divider)
        } else {
            val divider = DividerItemDecoration(recyclerView.context, DividerItemDecoration.VERTICAL)
            val drawable = ShapeDrawable()
            drawable.intrinsicHeight = separatorSize
            drawable.paint.color = ContextCompat.getColor(recyclerView.context, android.R.color.transparent)
            divider.setDrawable(drawable)
            recyclerView.addItemDecoration(divider)
        }

        // The when over the enum is exhaustive, so a new LastEventType constant needs its own
        // branch here before this compiles.
        binding.recyclerView.adapter = when (type) {
            LastEventType.ANALYTICS -> eventData.run {
                EventAdapter(
                    pendingEvents.take(maxEvents).reversed().map {
                        LastEventItem(it, null, type)
                    }
                )
            }
            LastEventType.API -> eventData.run {
                EventAdapter(
                    sentEvents.take(maxApiCalls).reversed().map {
                        LastEventItem(null, it, type)
                    }
                )
            }
        }
    }
}
