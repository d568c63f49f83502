/*
 * Binds each ViewPagerItem to one inflated help page layout. The title and content are shown only
 * when their strings are non-empty. The image is always set from the item. A click on the page
 * passes the holder's position to the callback supplied with the adapter.
 */
package com.torrodex.coach.sportstrackingdata.helppage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torrodex.coach.sportstrackingdata.databinding.HelpPageItemBinding
import com.torrodex.coach.sportstrackingdata.onboarding.ViewPagerItem

internal class HelpPageAdapter(
  internal val itemList: List<ViewPagerItem>,
  internal val onClickedListener: (Int) -> Unit
) : RecyclerView.Adapter<HelpPageAdapter.HelpPageViewHolder>() {

  class HelpPageViewHolder(
    val binding: HelpPageItemBinding
  ) : RecyclerView.ViewHolder(binding.root)

  override fun getItemCount(): Int = itemList.size

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
    HelpPageViewHolder(
      HelpPageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

  override fun onBindViewHolder(holder: HelpPageViewHolder, position: Int) {
    val item = itemList[position]
    val itemClick = onClickedListener
    holder.binding.apply {
      // An empty string hides the view with GONE, so it takes no space. A title made only of
      // spaces still counts as non-empty and is shown.
      if (item.bigTitle.isNotEmpty()) {
        titleText.visibility = View.VISIBLE
        titleText.text = item.bigTitle
      } else {
        titleText.visibility = View.GONE
      }
      if (item.content.isNotEmpty()) {
        contentText.visibility = View.VISIBLE
        contentText.text = item.content
      } else {
        contentText.visibility = View.GONE
      }
      imageView.setImageResource(item.image)
      // A new listener is set on every bind, and it reads the position from the holder when
      // clicked rather than taking it from this call.
      holder.itemView.setOnClickListener(ItemClickListener(itemClick, holder))
    }
  }

}
