/*
 * Binds each onboarding page to an inflated layout and sets its three texts. The intro and content
 * views collapse when their text is empty. A tap on a page sends that page's current adapter
 * position to the callback given at construction.
 */
package com.torrodex.coach.sportstrackingdata.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torrodex.coach.sportstrackingdata.databinding.StatsTextBindingBase
import com.torrodex.coach.sportstrackingdata.onboarding.ViewPagerItem

class IntroPagerAdapter(private val itemList: List<ViewPagerItem>,
                        private val onClickedListener: (position: Int) -> Unit):
    RecyclerView.Adapter<IntroPagerAdapter.ItemViewHolder>() {

    override fun getItemCount(): Int = itemList.size

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = itemList[position]
        holder.binding.run {
            welcomeAuthViewPagerItem.text = item.intro
            secondaryText.text = item.title
            textAuthViewPagerItem.text = item.content
            // GONE takes the view out of layout, so an empty intro or content leaves no blank gap,
            // while the title is always shown.
            welcomeAuthViewPagerItem.visibility = if (item.intro != "") View.VISIBLE else View.GONE
            textAuthViewPagerItem.visibility = if (item.content == "") View.GONE else View.VISIBLE
        }

        // The position is read when the tap happens rather than captured at bind time, and each
        // bind replaces the listener.
        holder.itemView.setOnClickListener { onClickedListener(holder.position) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        ItemViewHolder(StatsTextBindingBase.inflate(LayoutInflater.from(parent.context), parent, false))

    class ItemViewHolder(val binding: StatsTextBindingBase): RecyclerView.ViewHolder(binding.root)
}
