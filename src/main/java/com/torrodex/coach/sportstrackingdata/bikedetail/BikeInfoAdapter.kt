/*
 * Renders a mixed list of e-bike detail rows in a RecyclerView. getItemViewType maps each
 * EBikeInfoItem subtype to a view type, and onCreateViewHolder inflates the matching layout and
 * holder. onBindViewHolder then casts the item back to its subtype and fills the holder.
 * ListAdapter compares submitted lists with BikeInfoDiffCallback. Info rows show either a
 * battery-health label chosen from a numeric resValue or a text value with an optional unit.
 */
package com.torrodex.coach.sportstrackingdata.bikedetail

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torrodex.coach.sportstrackingdata.bikes.BikeModel
import com.torrodex.coach.sportstrackingdata.databinding.BikeInfoItemBinding
import com.torrodex.coach.sportstrackingdata.databinding.CardWithIconTextBinding
import com.torrodex.coach.sportstrackingdata.databinding.ImagePairBinding
import com.torrodex.coach.sportstrackingdata.databinding.TitleBinding
import com.torrodex.coach.sportstrackingdata.ebikeinfo.EBikeInfo
import com.torrodex.coach.sportstrackingdata.ebikeinfo.EBikeInfoConnectionState
import com.torrodex.coach.sportstrackingdata.ebikeinfo.EBikeInfoImage
import com.torrodex.coach.sportstrackingdata.ebikeinfo.EBikeInfoItem
import com.torrodex.coach.sportstrackingdata.ebikeinfo.EBikeInfoNone
import com.torrodex.coach.sportstrackingdata.ebikeinfo.EBikeInfoTitle
import com.torrodex.coach.sportstrackingdata.ebikeinfo.EBikeInfoUnknown
import com.torrodex.ebike.R

class BikeInfoAdapter : ListAdapter<EBikeInfoItem, RecyclerView.ViewHolder>(BikeInfoDiffCallback()) {
    /**
     * Any subtype not matched here, EBikeInfoTitle included, falls to VIEW_TYPE_TITLE, so this
     * mapping and the casts in onBindViewHolder must stay in step with the holder created for each
     * type.
     */
    override fun getItemViewType(position: Int) = when (val item = getItem(position)) {
        is EBikeInfo -> VIEW_TYPE_INFO
        is EBikeInfoImage -> VIEW_TYPE_IMAGE
        is EBikeInfoConnectionState -> VIEW_TYPE_CONNECTION_STATE
        is EBikeInfoUnknown -> VIEW_TYPE_UNKNOWN
        is EBikeInfoNone -> VIEW_TYPE_NONE
        else -> VIEW_TYPE_TITLE
    }

    /**
     * Dispatches on the holder class made by onCreateViewHolder rather than on the item;
     * DecorationViewHolder rows reach the empty else branch and are never bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is InfoViewHolder -> {
                val item = getItem(position) as EBikeInfo
                holder.binding.vBottomSeparator.visibility =
                    if (!item.sectionLastItem) View.VISIBLE else View.GONE
                holder.binding.titleText.text = holder.itemView.context.getString(item.title)
                // A non-null, non-zero resValue is read as a battery-health score and shown as a
                // label instead of the value text; zero or null goes to the run branch.
                item.resValue?.takeIf { it != 0 }?.let {
                    // Ranges are tried top to bottom, so 75 matches 75..89 and shows the good
                    // label. For example, 80 gives good in the neutral color, 60 gives poor in
                    // red, and anything above 100 or below 0 reaches else and shows excellent.
                    val (text,color) = when (it) {
                        in 90..100 -> Pair(R.string.bike_ID_battery_health_excellent, R.color.distance_stat_card_background)
                        in 75..89 -> Pair(R.string.bike_ID_battery_health_good, R.color.distance_stat_card_background)
                        in 50..75 -> Pair(R.string.bike_ID_battery_health_poor, R.color.vtmn_red400)
                        in 0..49 -> Pair(R.string.bike_ID_battery_health_replace, R.color.vtmn_red400)
                        else -> Pair(R.string.bike_ID_battery_health_excellent, R.color.distance_stat_card_background)
                    }
                    holder.binding.valueText.setTextColor(holder.itemView.context
                        .getColor(color))
                    holder.binding.valueText.text = holder.itemView.context
                        .getString(text)
                } ?: run{
                    // reset color
                    holder.binding.valueText.setTextColor(holder.itemView.context
                        .getColor(R.color.stat_text))
                    // Holders are recycled, so the color reset above undoes any red left by an
                    // earlier battery-health binding. The text becomes "--" when value is null or
                    // already "--", otherwise the value plus a space-prefixed unit.
                    holder.binding.valueText.text = item.value?.let {
                        if(it != "--"){
                            val unit = item.measureValue?.let {
                                // The unit id is first tried as a plain string. If that throws
                                // NotFoundException, it is retried as a plurals resource, with the
                                // value parsed as an integer for the quantity (0 when it is not an
                                // integer, e.g. "3.5"). Both failing gives an empty unit.
                                try {
                                    " " + holder.itemView.resources.getString(it)
                                } catch (e: Resources.NotFoundException) {
                                    try {
                                        " " + holder.itemView.context.resources.getQuantityString(it, item.value?.toIntOrNull() ?: 0) }
                                    catch (e: Resources.NotFoundException){
                                        "" }
                                }
                            } ?: ""
                            it + unit
                        } else "--"
                    } ?: "--"
                }
            }
            is TitleViewHolder -> {
                val item = getItem(position) as EBikeInfoTitle
                holder.binding.subtitleView.text = holder.itemView.context.getString(item.title)
            }
            is ImageViewHolder -> {
                val item = getItem(position) as EBikeInfoImage
                // The drawable comes from the item's image through BikeModel.drawableResFor.
                holder.binding.imageView.setImageResource(BikeModel.drawableResFor(item.image))
            }
            is ConnectionStateViewHolder -> {
                val item = getItem(position) as EBikeInfoConnectionState
                // Connected shows the on dot and fixed text; otherwise the off dot and a string
                // formatted with item.date as the last connection.
                if(item.isConnected) {
                    holder.binding.connexionStateIcon.setImageResource(R.drawable.ic_dot_state_on)
                    holder.binding.tvConnectionState.text = holder.itemView.context.getString(R.string.connexion_state_on_text)
                }
                else {
                    holder.binding.connexionStateIcon.setImageResource(R.drawable.ic_dot_state_off)
                    holder.binding.tvConnectionState.text = holder.itemView.context.getString(R.string.connexion_state_last_connection, item.date)
                }
            }
            else -> {}
        }
    }

    /**
     * Image, title and connection-state rows inflate the layout first and bind it afterwards,
     * while info rows inflate through their binding. VIEW_TYPE_NONE and VIEW_TYPE_UNKNOWN both get
     * a bare DecorationViewHolder, using the down and up decoration layouts respectively.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_IMAGE -> {
                val itemView = inflater.inflate(R.layout.bike_info_image_item, parent, false)
                ImageViewHolder(ImagePairBinding.bind(itemView))
            }
            VIEW_TYPE_INFO -> {
                val binding = BikeInfoItemBinding.inflate(inflater, parent, false)
                InfoViewHolder(binding)
            }
            VIEW_TYPE_TITLE -> {
                val itemView = inflater.inflate(R.layout.bike_info_section_title_item, parent, false)
                TitleViewHolder(TitleBinding.bind(itemView))
            }
            VIEW_TYPE_CONNECTION_STATE -> {
                val itemView = inflater.inflate(R.layout.bike_info_connection_state_item, parent, false)
                ConnectionStateViewHolder(CardWithIconTextBinding.bind(itemView))
            }
            VIEW_TYPE_NONE -> {
                val itemView = inflater.inflate(R.layout.bike_info_card_decoration_down_item, parent, false)
                DecorationViewHolder(itemView)
            }
            VIEW_TYPE_UNKNOWN -> {
                val itemView = inflater.inflate(R.layout.bike_info_card_decoration_up_item, parent, false)
                DecorationViewHolder(itemView)
            }
            else -> {
                // Unrecognised view types fall back to a title row, matching the default branch of
                // getItemViewType.
                val itemView = inflater.inflate(R.layout.bike_info_section_title_item, parent, false)
                TitleViewHolder(TitleBinding.bind(itemView))
            }
        }
    }

    /**
     * These ids only need to be distinct within this adapter, and getItemViewType and
     * onCreateViewHolder must use the same mapping.
     */
    companion object {
        private const val VIEW_TYPE_IMAGE = 0
        private const val VIEW_TYPE_INFO = 1
        private const val VIEW_TYPE_TITLE = 2
        private const val VIEW_TYPE_CONNECTION_STATE = 3
        private const val VIEW_TYPE_UNKNOWN = 4
        private const val VIEW_TYPE_NONE = 5
    }
}
