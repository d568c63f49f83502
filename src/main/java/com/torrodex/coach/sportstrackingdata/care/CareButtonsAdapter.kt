/*
 * Shows one row with a primary and a secondary button in a RecyclerView, inflating
 * care_buttons_item and binding it through ButtonsLayoutBinding. The two lambdas passed to the
 * constructor are wrapped in click listeners when the row is bound, so the caller decides what
 * each button does.
 */
package com.torrodex.coach.sportstrackingdata.care

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torrodex.coach.sportstrackingdata.databinding2.ButtonsLayoutBinding
import com.torrodex.ebike.R

class CareButtonsAdapter(
    val onFirstButtonClicked: () -> Unit,
    val onSecondButtonClicked: () -> Unit
): RecyclerView.Adapter<CareButtonsAdapter.CareButtonsViewHolder>() {

    class CareButtonsViewHolder(val binding: ButtonsLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * getItemCount is fixed at one, so this only runs for position 0. Binding a recycled holder
     * again replaces both listeners.
     */
    override fun onBindViewHolder(holder: CareButtonsViewHolder, position: Int) {
        holder.binding.apply {
            primaryButton.setOnClickListener(FirstButtonClickListener(onFirstButtonClicked))
            secondaryButton.setOnClickListener(SecondButtonClickListener(onSecondButtonClicked))
        }
    }

    override fun getItemCount(): Int {
        // Having one item all the time in the adapter (to show the buttons)
        return 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CareButtonsViewHolder {
        return CareButtonsViewHolder(
            ButtonsLayoutBinding.bind(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.care_buttons_item,
                    parent,
                    false
                )
            )
        )
    }
}
