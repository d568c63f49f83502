/*
 * Shows a bottom sheet of pairing help whose texts depend on the HelperType stored in its
 * arguments. newInstance stores the type, and onViewCreated reads it back, asks
 * BluetoothPairingDialogs for the texts and binds them, hiding the second paragraph when it is
 * blank. The button closes the sheet. For PAIRING_PROBLEM it first sets isCompletedState to true
 * on the activity-scoped LegacyPairingViewModel.
 */
package com.torrodex.coach.sportstrackingdata.pairing3

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.torrodex.coach.sportstrackingdata.databinding.ButtonTitleDetailBaseBinding
import com.torrodex.coach.sportstrackingdata.dialogs.BluetoothPairingDialogs
import com.torrodex.coach.sportstrackingdata.uiutils.setOnSafeClickListener
import com.torrodex.ebike.R
import com.torrodex.ebike.ui.pairing.viewmodel.LegacyPairingViewModel

/**
 * Class to display BottomSheetDialog help pairing.
 */
class PairingHelperBottomSheetFragment :
    BindingBottomSheetFragment<ButtonTitleDetailBaseBinding>() {

    override val layoutId = R.layout.fragment_pairing_helper
    /**
     * The view model is scoped to the host activity, so a value set here is seen by any fragment
     * of that activity that also uses activityViewModels.
     */
    private val viewModel: LegacyPairingViewModel by activityViewModels()

    /**
     * Declare possible values of helper type.
     */
    enum class HelperType {
        /**
         * Value to define a pairing helper bottom sheet.
         */
        PAIRING_HELP,

        /**
         * Value to define a problem helper bottom sheet.
         */
        PAIRING_PROBLEM
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bundle = requireArguments()
        // On API 33 and up the typed getSerializable is used, and older versions use the untyped
        // one with a cast. Missing arguments make requireArguments throw. A missing key throws in
        // requireNotNull on new versions and in the cast on old ones.
        val helperType = requireNotNull(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                bundle.getSerializable(
                    "ARGS_HELPER_TYPE",
                    HelperType::class.java
                )
            else
                bundle.getSerializable("ARGS_HELPER_TYPE") as HelperType
        )

        val buttonViewContentModel =
            BluetoothPairingDialogs.buildPairingHelp(requireContext(), helperType)
        binding.apply {
            // Fields land in views with other names: btnText goes to detailText, content to
            // titleText and title to the button.
            detailText.setText(buttonViewContentModel.btnText)
            titleText.setText(buttonViewContentModel.content)
            // A blank second text, such as one of only spaces, hides its view instead of leaving
            // an empty line.
            if (buttonViewContentModel.contentSecond.isNotBlank()) {
                pairingHelperContentTextSecond.setText(buttonViewContentModel.contentSecond)
            } else {
                pairingHelperContentTextSecond.isVisible = false
            }
            btnPairingHelperBack.setText(buttonViewContentModel.title)
            btnPairingHelperBack.setOnSafeClickListener {
                // Both cases dismiss the sheet. Only PAIRING_PROBLEM also marks pairing as
                // completed before closing.
                when (helperType) {
                    HelperType.PAIRING_HELP -> dismiss()
                    HelperType.PAIRING_PROBLEM -> {
                        viewModel.isCompletedState.value = true
                        dismiss()
                    }
                }
            }
        }
    }

    companion object {
        const val DEFAULT_HELPER_INDEX = 0

        /**
         * The helper type goes in the arguments, where onViewCreated requires it.
         */
        fun newInstance(helperType: HelperType) = PairingHelperBottomSheetFragment().apply {
            arguments = Bundle().apply { putSerializable("ARGS_HELPER_TYPE", helperType) }
        }

        fun build(helperType: HelperType) = newInstance(helperType)
    }
}
