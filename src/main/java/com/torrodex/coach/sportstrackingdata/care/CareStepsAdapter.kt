/*
 * Shows care steps as numbered rows, each with a title and, when the step has a URL, a visible
 * link. The constructor's list is stored in a field and also submitted to ListAdapter, which diffs
 * it with CareStepDiffCallback and supplies the item count. Binding reads each step from the
 * stored field by position. Clicking any link container runs the same onUrlClicked lambda, which
 * receives no URL.
 */
package com.torrodex.coach.sportstrackingdata.care

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torrodex.coach.sportstrackingdata.instructions.CareStep
import com.torrodex.coach.sportstrackingdata.databinding.CareStepItemBinding
import com.torrodex.ebike.R

class CareStepsAdapter(careSteps: List<CareStep>, private val onUrlClicked: () -> Unit)
    : ListAdapter<CareStep, CareStepsAdapter.CareStepViewHolder>(CareStepDiffCallback()) {

    private val careSteps : List<CareStep>

    init {
        this.careSteps = careSteps
        submitList(careSteps)
    }

    class CareStepViewHolder(val binding: CareStepItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: CareStepViewHolder, position: Int) {
        holder.binding.apply {
            // This indexes the constructor list, so position must stay within that list's size.
            val step = careSteps[position]
            stepTitle.text = step.title
            // Positions are zero-based, so the first row shows 1 and the third row shows 3.
            positionText.text = (position + 1).toString()
            step.url?.let {
                externalLinkIcon.visibility = View.VISIBLE
                externalLinkText.visibility = View.VISIBLE
                externalLinkText.text = it
                // A new listener is created on each bind of a row whose step has a URL.
                externalLinkContainer.setOnClickListener(UrlClickListener(onUrlClicked))
            } ?: let {
                // Hidden views are made visible again above when a recycled row's new step has a
                // URL.
                externalLinkIcon.visibility = View.GONE
                externalLinkText.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CareStepViewHolder {
        return CareStepViewHolder(
            CareStepItemBinding.bind(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.care_step_item,
                    parent,
                    false
                )
            )
        )
    }
}
