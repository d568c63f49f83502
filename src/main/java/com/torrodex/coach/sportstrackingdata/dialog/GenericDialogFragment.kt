/*
 * Shows a configurable dialog. newInstance packs text, flags and alignment into the fragment's
 * arguments, and onViewCreated reads them back to size the window, choose which views are visible
 * and set cancellability. The primary button posts a result under actionRequestKey through
 * ActionClickListener. The cancel button only dismisses, through DismissClickListener. Callers
 * therefore read the outcome from the parent fragment manager. All setup comes from the arguments
 * bundle, so it is rebuilt the same way when the fragment is recreated.
 */
package com.torrodex.coach.sportstrackingdata.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.torrodex.coach.sportstrackingdata.bluetooth4.BindingFragment
import com.torrodex.coach.sportstrackingdata.databinding.DialogBindingBase
import com.torrodex.ebike.R
import kotlin.math.roundToInt

class GenericDialogFragment : BindingFragment<DialogBindingBase>() {

    override val layoutId: Int = R.layout.dialog_generic

    companion object {
        const val defaultMode = 0
        private const val argsTitle = "ARGS_TITLE"
        private const val argsDescription = "ARGS_DESCRIPTION"
        private const val argsPrimaryText = "ARGS_PRIMARY_TEXT"
        private const val argsShowCancel = "ARGS_SHOW_CANCEL"
        private const val argsIsCancellable = "ARGS_IS_CANCELLABLE"
        private const val argsDescriptionAlignment = "ARGS_DESCRIPTION_ALIGNMENT"
        const val actionRequestKey = "ACTION_REQUEST_KEY"
        const val resultPrimaryAction = "PRIMARY_ACTION"
        const val argsShowLoading = "ARGS_SHOW_LOADING"
        const val argsIcon= "ARGS_ICON"
        const val argsShowLoadingAfterClick = "ARGS_SHOW_LOADING_AFTER_CLICK"

        /**
         * Fills the arguments bundle that onViewCreated reads. The title is stored as null and the
         * initial loading flag as false here, and no icon key is written.
         */
        fun newInstance(
            description: String? = null,
            alignment: Int = Gravity.START,
            primaryText: String? = null,
            showCancel: Boolean = false,
            isCancellable: Boolean = true,
            showLoadingAfterClick: Boolean = false
        ): GenericDialogFragment = GenericDialogFragment().apply {
            arguments = Bundle().apply {
                putString(argsTitle, null)
                putString(argsDescription, description)
                putString(argsPrimaryText, primaryText)
                putBoolean(argsShowCancel, showCancel)
                putBoolean(argsIsCancellable, isCancellable)
                putInt(argsDescriptionAlignment, alignment)
                putBoolean(argsShowLoading, false)
                putBoolean(argsShowLoadingAfterClick, showLoadingAfterClick)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Resize dialog to take up 90% of screen width
        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        val width = displayMetrics.widthPixels
        // The fragment must be shown as a dialog with a window, otherwise these non-null
        // assertions throw.
        dialog!!.window!!.run {
            val layoutParams = WindowManager.LayoutParams().apply {
                // copyFrom keeps the window's current attributes, so only width and height change.
                copyFrom(attributes)
                // For example, a 1080 px wide display gives 1080 × 0.9 = 972 px.
                this.width = (width * (90f / 100f)).roundToInt()
                this.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            // Assigning attributes is what applies the new size to the window.
            attributes = layoutParams
        }

        // A transparent window background means only the layout's own background is drawn.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))


        binding.loadingIndicator.visibility = if (requireArguments().getBoolean(argsShowLoading, false)) View.VISIBLE else View.GONE

        // An icon id of 0 means no icon, and the image keeps its layout visibility.
        requireArguments().getInt(argsIcon,0).takeIf{ it != 0 }?.let { iconId ->
            binding.iconImage.visibility = View.VISIBLE
            binding.iconImage.setImageResource(iconId)
        }

        // The title, description and primary button are shown only when their string is non-null.
        // Otherwise they keep their layout visibility.
        requireArguments().getString(argsTitle)?.let {
            binding.titleText.visibility = View.VISIBLE
            binding.titleText.text = it
        }

        requireArguments().getString(argsDescription)?.let {
            binding.descriptionText.visibility = View.VISIBLE
            binding.descriptionText.text = it
        }

        requireArguments().getString(argsPrimaryText)?.let {
            binding.primaryButton.visibility = View.VISIBLE
            binding.primaryButton.text = it
        }

        binding.cancelButton.visibility = if (requireArguments().getBoolean(argsShowCancel, false)) View.VISIBLE else View.GONE

        // When this is false, back presses and outside taps cannot dismiss the dialog.
        isCancelable = requireArguments().getBoolean(argsIsCancellable, true)

        // The alignment is a Gravity value, defaulting to START when absent.
        binding.descriptionText.gravity = requireArguments().getInt(argsDescriptionAlignment, Gravity.START)

        // The primary button uses defaultMode, so ActionClickListener posts the result and then
        // shows loading or dismisses.
        binding.primaryButton.setOnClickListener(ActionClickListener(this, defaultMode))

        // Cancel dismisses without posting a result, so result listeners never hear about a
        // cancel.
        binding.cancelButton.setOnClickListener(DismissClickListener(this))
    }
}
