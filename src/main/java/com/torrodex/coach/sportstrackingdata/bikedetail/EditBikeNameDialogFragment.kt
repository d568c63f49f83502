/*
 * Bottom sheet for renaming a bike, driven by an EditBikeNamePopupViewModel shared with the host
 * activity. On view creation it pre-fills the input with the ARGS_BIKE_NAME argument, dispatches
 * Submit with that name and closes itself when the state reports dismiss. The validate button
 * sends Rename with the typed text. Save is dispatched on every dismissal, whether the state
 * triggered it or not.
 */
package com.torrodex.coach.sportstrackingdata.bikedetail

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.torrodex.coach.sportstrackingdata.databinding.InputFormBinding
import com.torrodex.coach.sportstrackingdata.uiutils.setOnSafeClickListener
import com.torrodex.ebike.ui.bikedetail.viewmodel.EditBikeNameAction
import com.torrodex.ebike.ui.bikedetail.viewmodel.EditBikeNamePopupViewModel

class EditBikeNameDialogFragment : BaseBottomSheet() {

    /**
     * Set in onCreateView, so it must not be read before the view exists.
     */
    private lateinit var binding: InputFormBinding

    private val viewModel: EditBikeNamePopupViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = InputFormBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        viewModel.dispatch(EditBikeNameAction.Save)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws when no arguments were set, so callers must give the instance a
        // Bundle, since newInstance alone does not.
        binding.inputField.setText(requireArguments().getString(ARGS_BIKE_NAME))
        viewModel.state.observe(viewLifecycleOwner) {
            if (it.dismiss) {
                dismiss()
            }
        }
        viewModel.dispatch(action = EditBikeNameAction.Submit(
            requireArguments().getString(ARGS_BIKE_NAME)
        ))
        binding.editBikeNameButtonValidate.setOnSafeClickListener {
            viewModel.dispatch(action = EditBikeNameAction.Rename(
                binding.inputField.text.toString()
            ))
        }
    }

    companion object {
        const val ARGS_BIKE_NAME = "ARGS_BIKE_NAME"
        fun newInstance() = EditBikeNameDialogFragment()
    }
}
