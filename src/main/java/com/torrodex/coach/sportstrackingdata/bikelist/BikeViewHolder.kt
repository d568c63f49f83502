/*
 * Fills one bike row with the bike's name, commercial name and image, and sends a tap anywhere on
 * the row to the click callback. Glide loads the image from a drawable that is looked up by its
 * name.
 */
package com.torrodex.coach.sportstrackingdata.bikelist

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.torrodex.coach.sportstrackingdata.databinding.CardBindingBase
import com.torrodex.coach.sportstrackingdata.uiutils.setOnSafeClickListener
import com.torrodex.ebike.R
import com.torrodex.ride.domain.common.bike.BikeItem

class BikeViewHolder(val binding: CardBindingBase, private val onBikeClick: (BikeItem) -> Unit) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: BikeItem) {
        binding.bikeName.text = item.name
        binding.bikeCommercialName.text = item.commercialName
        val root = binding.root
        Glide.with(root.context)
            .load(drawableIdOrDefault(root, item.image))
            .into(binding.bikeImage)
        // The listener is set on each bind because a recycled holder must call back with its
        // current item.
        itemView.setOnSafeClickListener { onBikeClick(item) }
    }

    // Looks up the image name as a drawable, falling back to the generic bike icon.
    private fun drawableIdOrDefault(view: View, imageName: String?): Int = try {
        // getIdentifier returns 0 when no drawable has that name, and takeIf turns that 0 into the
        // fallback.
        view.resources.getIdentifier(imageName, "drawable", view.context.packageName)
            .takeIf { it != 0 } ?: R.drawable.ic_bike_small
    } catch (e: Exception) {
        R.drawable.ic_bike_small
    }
}
