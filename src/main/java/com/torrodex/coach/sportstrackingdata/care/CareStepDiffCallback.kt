/*
 * Compares care steps for ListAdapter diffing. Both checks return false for every pair, so
 * DiffUtil treats every submitted step as a new item.
 */
package com.torrodex.coach.sportstrackingdata.care

import androidx.recyclerview.widget.DiffUtil
import com.torrodex.coach.sportstrackingdata.instructions.CareStep

class CareStepDiffCallback : DiffUtil.ItemCallback<CareStep>() {

    override fun areItemsTheSame(oldItem: CareStep, newItem: CareStep): Boolean {
        return false
    }

    override fun areContentsTheSame(oldItem: CareStep, newItem: CareStep): Boolean {
        return false
    }
}
