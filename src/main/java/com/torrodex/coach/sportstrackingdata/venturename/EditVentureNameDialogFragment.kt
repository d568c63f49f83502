/*
 * Shows a bottom sheet for renaming a venture, reading its id and current name from the fragment
 * arguments and sending actions to an EditVentureViewModel shared with the activity. Once the view
 * exists, it prefills the input, starts observing state and submits the id and old name. Tapping
 * validate sends the typed name. A state with dismiss set closes the sheet, and every dismissal
 * then sends a save action.
 */
package com.torrodex.coach.sportstrackingdata.venturename

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.torrodex.coach.sportstrackingdata.databinding.EditNameBindingBase
import com.torrodex.coach.sportstrackingdata.editventurename.EditVentureViewModel
import com.torrodex.coach.sportstrackingdata.editventurename.NameChangedAction
import com.torrodex.coach.sportstrackingdata.editventurename.SaveNameAction
import com.torrodex.coach.sportstrackingdata.editventurename.SubmitNameAction
import com.torrodex.coach.sportstrackingdata.uiutils.setOnSafeClickListener
import com.torrodex.coach.sportstrackingdata.bikedetail.BaseBottomSheet as Hilt_EditVentureNameDialogFragment

internal class EditVentureNameDialogFragment : Hilt_EditVentureNameDialogFragment() {
    /**
     * Internal so NameTextWatcher can reach the validate button; it is set in onCreateView, and
     * reading it earlier throws.
     */
    internal lateinit var binding: EditNameBindingBase
    /**
     * Scoped to the activity, so its state outlives this sheet and is shared with the activity.
     */
    private val viewModel by activityViewModels<EditVentureViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = EditNameBindingBase.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, whether it comes from the observer below or from the user
        // closing the sheet.
        viewModel.handleAction(SaveNameAction)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Added before setText, so the prefilled name already runs the watcher and sets whether
        // the button starts enabled.
        binding.nameInput.addTextChangedListener(NameTextWatcher(this))
        binding.nameInput.setText(
            requireArguments().getString(
                ARGS_VENTURE_NAME
            )
        )

        val stateLive = viewModel.state
        // Bound to the view lifecycle, so updates stop when the sheet's view is destroyed.
        stateLive.observe(viewLifecycleOwner) {
            if (it.dismiss) {
                dismiss()
            }
        }

        // Sent after observing starts, so a dismiss the view model emits in response is seen.
        viewModel.handleAction(
            SubmitNameAction(
                requireArguments().getString(ARGS_VENTURE_ID),
                requireArguments().getString(ARGS_VENTURE_NAME)
            )
        )

        binding.editVentureNameButtonValidate.setOnSafeClickListener {
            // Sends the text as currently typed, not the prefilled argument.
            viewModel.handleAction(NameChangedAction(binding.nameInput.text.toString()))
        }
    }

    /**
     * Stores the id and name under the same keys that onViewCreated reads back.
     */
    object Factory {
        @JvmStatic
        operator fun invoke(
            ventureId: String,
            ventureName: String
        ): EditVentureNameDialogFragment {
            return EditVentureNameDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(ARGS_VENTURE_ID, ventureId)
                    putString(ARGS_VENTURE_NAME, ventureName)
                }
            }
        }
    }

    companion object {
        private const val ARGS_VENTURE_ID = "ARGS_VENTURE_ID"
        private const val ARGS_VENTURE_NAME = "ARGS_VENTURE_NAME"

        /** The sheet for renaming the given venture, prefilled with its current name. */
        fun newInstance(ventureId: String, oldVentureName: String) = Factory(ventureId, oldVentureName)
    }
}
