/*
 * Same as the expanded bottom sheet base: it inflates layoutId into a data binding and opens the
 * transparent sheet fully expanded, skipping the collapsed state. It also stretches the sheet
 * container to match its parent height, so the sheet fills the dialog even when its content is
 * short.
 */
package com.torrodex.coach.sportstrackingdata.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingUtil
import com.torrodex.ebike.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class FullHeightBottomSheetFragment<B: ViewDataBinding> : BottomSheetDialogFragment() {

    lateinit var binding: B

    abstract val layoutId: Int

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflated with the fragment's own layoutInflater; B is erased, so a layout of another
        // binding type only fails where B is used.
        @Suppress("UNCHECKED_CAST")
        binding = DataBindingUtil.inflate(layoutInflater, layoutId, container, false, null) as B


        // Runs each time the dialog is shown; with no dialog, no listener is set and the sheet
        // keeps its default height and state.
        dialog?.setOnShowListener { dialogInterface ->

            val bottomSheetDialog = dialogInterface as BottomSheetDialog

            bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)?.let {
                it.setBackgroundColor(resources.getColor(R.color.mtrl_btn_transparent_bg_color, resources.newTheme()))
                val behavior = BottomSheetBehavior.from(it)
                val layoutParams = it.layoutParams
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                // Assigning the params back, not just changing the height field, makes the view
                // request a new layout with MATCH_PARENT.
                it.layoutParams = layoutParams
                behavior.skipCollapsed = true
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        return binding.root
    }

}
