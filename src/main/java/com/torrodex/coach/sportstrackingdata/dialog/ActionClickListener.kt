/*
 * Handles a tap on a dialog's primary button. In the default mode it posts a result to the parent
 * fragment manager, then either switches the dialog to a loading state or dismisses it. Any other
 * mode passes the fragment and view to pa.e.
 */
package com.torrodex.coach.sportstrackingdata.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import io.didomi.sdk.pa

class ActionClickListener(private val fragment: DialogFragment, private val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            GenericDialogFragment.defaultMode -> {
                // In default mode the fragment must be a GenericDialogFragment, or this cast
                // throws ClassCastException.
                val genericDialogFragment = fragment as GenericDialogFragment

                genericDialogFragment.let {
                    val bundle = Bundle()
                    bundle.putBoolean(GenericDialogFragment.resultPrimaryAction, true)
                    // The result is sent before the dialog hides or dismisses, so a listener
                    // registered under actionRequestKey sees resultPrimaryAction = true either
                    // way.
                    genericDialogFragment.parentFragmentManager.setFragmentResult(GenericDialogFragment.actionRequestKey, bundle)
                    // With loading after click, the dialog stays open with only the spinner
                    // visible. The caller must dismiss it later.
                    if (genericDialogFragment.requireArguments().getBoolean(GenericDialogFragment.argsShowLoadingAfterClick)) {
                        genericDialogFragment.binding.loadingIndicator.visibility = View.VISIBLE
                        genericDialogFragment.binding.titleText.visibility = View.GONE
                        genericDialogFragment.binding.descriptionText.visibility = View.GONE
                        genericDialogFragment.binding.cancelButton.visibility = View.GONE
                        genericDialogFragment.binding.primaryButton.visibility = View.GONE
                        genericDialogFragment.binding.iconImage.visibility = View.GONE
                    } else {
                        genericDialogFragment.dismiss()
                    }
                }
            }
            else -> pa.e(fragment as pa, v!!)
        }
    }
}
