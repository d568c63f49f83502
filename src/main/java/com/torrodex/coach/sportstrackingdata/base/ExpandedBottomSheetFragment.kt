/*
 * Base bottom sheet dialog fragment that inflates the layoutId layout into a data binding. When
 * the dialog appears, it makes the sheet container transparent and opens it fully expanded, with
 * the collapsed state skipped.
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

abstract class ExpandedBottomSheetFragment<B: ViewDataBinding> : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: B

    abstract val layoutId: Int

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The cast to B is unchecked because B is erased, so a wrong layout type only fails where
        // the concrete binding type is used.
        binding = DataBindingUtil.inflate(layoutInflater, layoutId, container, false, null) as B


        // The dialog already exists by onCreateView; if it is null, no listener is set and the
        // sheet keeps its default behaviour.
        dialog?.setOnShowListener { dialogInterface ->

            val bottomSheetDialog = dialogInterface as BottomSheetDialog

            bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)?.let {
                it.setBackgroundColor(resources.getColor(R.color.mtrl_btn_transparent_bg_color, resources.newTheme()))
                val behavior = BottomSheetBehavior.from(it)
                // With collapsed skipped, dragging the sheet down hides it instead of stopping at
                // the peek height.
                behavior.skipCollapsed = true
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        return binding.root
    }

}
