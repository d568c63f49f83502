/*
 * Holds the image binding that BikeInfoAdapter fills with the bike drawable.
 */
package com.torrodex.coach.sportstrackingdata.bikedetail

import androidx.recyclerview.widget.RecyclerView
import com.torrodex.coach.sportstrackingdata.databinding.ImagePairBinding

class ImageViewHolder(val binding: ImagePairBinding) : RecyclerView.ViewHolder(binding.root)
