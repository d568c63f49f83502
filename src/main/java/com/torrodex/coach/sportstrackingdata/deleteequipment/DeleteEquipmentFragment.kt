/*
 * Shows a confirmation screen for deleting a piece of equipment. The delete button asks the view
 * model to disconnect, and the view model reports the outcome through deleteEquipmentFlow. The
 * fragment collects that flow and swaps in the completion screen when deletion is signalled.
 * Cancel closes the host activity, so this fragment expects to be hosted by
 * DeleteEquipmentActivity, which is also cast to BaseActivity.
 */
package com.torrodex.coach.sportstrackingdata.deleteequipment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.torrodex.coach.sportstrackingdata.base.BaseActivity
import com.torrodex.coach.sportstrackingdata.databinding.FragmentDeleteEquipmentBinding
import com.torrodex.coach.sportstrackingdata.nk.NavigationTarget
import com.torrodex.coach.sportstrackingdata.pairing3.PairingCompletionFragment
import com.torrodex.coach.sportstrackingdata.pairing3.PairingCompletionFragment.ScreenType
import com.torrodex.coach.sportstrackingdata.uiutils.setOnSafeClickListener
import com.torrodex.ebike.R
import com.torrodex.ebike.unsorted.activities.dashboard.DeleteEquipmentActivity
import com.torrodex.ebike.unsorted.fragments.dashboard.other.DeleteEquipmentViewModel
import kotlinx.coroutines.launch

class DeleteEquipmentFragment : BaseBindingFragment<FragmentDeleteEquipmentBinding>() {

    private val viewModel by viewModels<DeleteEquipmentViewModel>()
    override val layoutId = R.layout.fragment_delete_equipment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the fragment's lifecycle is at least CREATED, and it
            // stops when the view's scope is cancelled.
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.deleteEquipmentFlow.collect {
                    when (it) {
                        // Equipment removed: show the deletion result screen
                        NavigationTarget.ShowDeleteScreen -> (activity as BaseActivity).commitFragment(
                            PairingCompletionFragment.newInstance(ScreenType.DELETE)
                        )

                        // None leaves the current screen in place.
                        NavigationTarget.None -> {}
                    }
                }
            }
        }

        // The outcome of this call arrives through the flow collected above, not here.
        binding.btnDeleteEquipment.setOnSafeClickListener {
            viewModel.onDisconnectSelected()
        }
        // The cast fails with a ClassCastException if the host is any other activity.
        binding.btnVCancelDelete.setOnSafeClickListener {
            (activity as DeleteEquipmentActivity).finish()
        }
    }
}
