/*
 * Fills a RecyclerView with venture rows and a loading footer from FeedItem lists that ListAdapter
 * diffs with VentureDiffCallback. Each position's view type is its FeedItemKind ordinal, which
 * onCreateViewHolder decodes to inflate a VentureViewHolder carrying the callbacks or a plain
 * footer holder. onBindViewHolder fills venture rows from a local or a remote activity, then
 * attaches delete, rename and swipe listeners tied to the current item. Footer rows receive no
 * data.
 */
package com.torrodex.coach.sportstrackingdata.ventures

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.torrodex.coach.sportstrackingdata.common.bindText
import com.torrodex.coach.sportstrackingdata.databinding.VentureItemBindingBase
import com.torrodex.coach.sportstrackingdata.feed.FeedItem
import com.torrodex.coach.sportstrackingdata.feed.FeedItem.FeedItemKind
import com.torrodex.coach.sportstrackingdata.format.DistanceTimeFormatter
import com.torrodex.coach.sportstrackingdata.permissions.ImageSource as ThumbnailSource
import com.torrodex.coach.sportstrackingdata.nn.Metric
import com.torrodex.ebike.R
import kotlin.jvm.internal.Ref

class VenturesAdapter(
    private val onVentureClicked: (item: FeedItem.ActivityFeedItem) -> Unit,
    private val onRenameClicked: (item: FeedItem.ActivityFeedItem) -> Unit,
    private val onDeleteClicked: (item: FeedItem.ActivityFeedItem) -> Unit
) : ListAdapter<FeedItem, RecyclerView.ViewHolder>(
    VentureDiffCallback()
) {

    /**
     * The kind is encoded as its ordinal, and both methods below decode it with
     * FeedItemKind.values()[...].
     */
    override fun getItemViewType(position: Int): Int = getItem(position).kind.ordinal

    /** Shows the given items in place of the current ones. */
    fun setItems(items: List<FeedItem>) = submitList(items)

    /**
     * The venture holder receives the adapter's callbacks so that its listeners can call them
     * through the holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (FeedItemKind.values()[viewType]) {
            FeedItemKind.VENTURE -> VentureViewHolder(
                VentureItemBindingBase.inflate(LayoutInflater.from(parent.context), parent, false),
                onVentureClicked,
                onRenameClicked,
                onDeleteClicked
            )
            FeedItemKind.FOOTER -> LoadingFooterViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.ventures_item_loading, parent, false)
            )
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The branch comes from the type the holder was created for, which is the kind of the item
        // at this position.
        val itemType = FeedItemKind.values()[holder.itemViewType]
        when (itemType) {
            FeedItemKind.VENTURE -> {
                (holder as VentureViewHolder).let { venture ->
                    val item = getItem(position) as FeedItem.ActivityFeedItem
                    // Holders are recycled, so the motion layout progress is reset to 0 before
                    // binding, clearing any swiped-open state left from another item.
                    val binding = venture.binding

                    // Bind the data, set click listeners...
                    binding.ventureItemMotionLayout.setProgress(0F)

                    when (item) {
                        is FeedItem.ActivityFeedItem.LocalActivity -> {
                            item.let { activity ->
                                binding.ventureItemTextViewTitle.bindText(activity.title)
                                binding.ventureItemTextViewDate.bindText(activity.createdAt)
                                binding.ventureItemTextViewAscent.bindText(activity.ascent)
                                val requestManager = Glide.with(binding.ventureItemImageViewPicture)
                                // Image sources load their image, while Empty or a missing
                                // thumbnail load a null model, so Glide still replaces any request
                                // the recycled view had.
                                when (val thumbnail = activity.thumbnail) {
                                    is ThumbnailSource.Image -> requestManager.load(thumbnail.image)
                                    is ThumbnailSource.Empty, null -> requestManager.load(null as String?)
                                }.into(binding.ventureItemImageViewPicture)
                                // The not-synced icon shows only when isRemote is false.
                                binding.ventureItemImageViewNotSync.visibility =
                                    if (activity.isRemote) View.GONE else View.VISIBLE
                                binding.ventureItemTextViewDistance.bindText(activity.distance)
                                binding.ventureItemTextViewDuration.bindText(activity.duration)
                                binding.ventureItemTextViewAverageSpeed.bindText(activity.averageSpeed)
                            }
                        }
                        is FeedItem.ActivityFeedItem.RemoteActivity -> {
                            val snap = item.snapshot
                            binding.ventureItemTextViewTitle.text = snap.name
                            binding.ventureItemTextViewDate.text = snap.createdAt.toString("dd/MM/yyyy")
                            // Summary values are looked up by metric id and fall back to 0.0 when
                            // absent.
                            val ascent = snap.summary.getOrDefault(Metric.ASCENT.id, 0.0)
                            // A thumbnail other than this fixed URL is loaded and the ascent is
                            // shown. That exact URL instead shows the no-map drawable and "- -"
                            // for ascent.
                            if (snap.thumbnail != "https://media.example/sports/381_h.jpg") {
                                // toInt truncates, so an ascent of 123.9 shows as "123 m".
                                binding.ventureItemTextViewAscent.text = String.format("%d m", ascent.toInt())
                                val url = snap.thumbnail
                                Glide.with(venture.itemView.context).load(url).into(binding.ventureItemImageViewPicture)
                            } else {
                                binding.ventureItemImageViewPicture.setImageResource(R.drawable.ic_no_map_thumbnail)
                                binding.ventureItemTextViewAscent.text = "- -"
                            }
                            binding.ventureItemImageViewNotSync.visibility =
                                if (item.isRemote) View.GONE else View.VISIBLE
                            // Distance and average speed also come from the summary map with a 0.0
                            // default, while duration comes from the snapshot itself.
                            binding.ventureItemTextViewDistance.text = DistanceTimeFormatter.formatKilometers(
                                snap.summary.getOrDefault(
                                    Metric.DISTANCE.id,
                                    0.0
                                )
                            )
                            binding.ventureItemTextViewDuration.text = DistanceTimeFormatter.formatClock(snap.duration)
                            binding.ventureItemTextViewAverageSpeed.text = DistanceTimeFormatter.formatSpeed(
                                snap.summary.getOrDefault(
                                    Metric.AVERAGE_SPEED.id,
                                    0.0
                                ), 1
                            )
                        }
                    }
                    // New position holders are created on every bind so that each swipe starts
                    // fresh. The listeners set below replace those left from the holder's earlier
                    // item.
                    val actionDownXPosition = Ref.FloatRef()
                    val actionUpXPosition = Ref.FloatRef()
                    // Click listeners
                    binding.ventureItemButtonDelete.setOnClickListener(DeleteClickListener(venture, item))
                    binding.ventureItemButtonRename.setOnClickListener(RenameClickListener(venture, item))
                    binding.ventureItemMotionLayout.setOnTouchListener(
                        SwipeTouchListener(
                            actionDownXPosition,
                            actionUpXPosition,
                            venture,
                            item
                        )
                    )
                }
            }
            FeedItemKind.FOOTER -> {
                // Nothing to bind for the loading footer
            }
        }
    }

    class VentureDiffCallback : DiffUtil.ItemCallback<FeedItem>() {
        /**
         * Pairs of remote activities get an extra name check on top of equals; all other pairs
         * rely on equals alone.
         */
        override fun areContentsTheSame(oldItem: FeedItem, newItem: FeedItem) = when {
            oldItem is FeedItem.ActivityFeedItem.RemoteActivity && newItem is FeedItem.ActivityFeedItem.RemoteActivity -> {
                (oldItem as FeedItem.ActivityFeedItem.RemoteActivity).snapshot.name === (newItem as FeedItem.ActivityFeedItem.RemoteActivity).snapshot.name && oldItem == newItem
            }
            else -> oldItem == newItem
        }

        /**
         * Items count as the same entry whenever they share a runtime class, and such pairs are
         * then compared by contents above.
         */
        override fun areItemsTheSame(oldItem: FeedItem, newItem: FeedItem) = oldItem::class.java == newItem::class.java
    }
}
