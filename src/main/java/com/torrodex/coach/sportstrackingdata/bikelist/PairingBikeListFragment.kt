/*
 * Shows the pairing bike list as a vertical RecyclerView. Row selection and each button are
 * handled by separate handler objects that receive this fragment. The view model supplies the list
 * state and is asked to refresh on every start.
 */
package com.torrodex.coach.sportstrackingdata.bikelist

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torrodex.coach.sportstrackingdata.bikelist.HiltBaseFragment as BaseBindingFragment
import com.torrodex.coach.sportstrackingdata.databinding.PairingBikeListBindingBase
import com.torrodex.coach.sportstrackingdata.uiutils.setOnSafeClickListener
import com.torrodex.ebike.R
import com.torrodex.ebike.ui.pairinglist.viewmodel.PairingBikeListAction
import com.torrodex.ebike.ui.pairinglist.viewmodel.PairingBikeListViewModel

class PairingBikeListFragment : BaseBindingFragment<PairingBikeListBindingBase>() {

    companion object {
        const val INITIAL_POSITION = 0
    }

    override val layoutId: Int = R.layout.fragment_pairing_bike_list

    val viewModel: PairingBikeListViewModel by viewModels()

    override fun onStart() {
        super.onStart()
        // Runs on each onStart, not only the first, so coming back to the screen reloads the list.
        viewModel.handleAction(PairingBikeListAction.Refresh)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.apply {
            layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            // The selection handler gets the fragment, not the RecyclerView that `this` means
            // inside apply.
            adapter = BikeListAdapter(BikeSelectHandler(this@PairingBikeListFragment))
        }

        binding.pairingBikeListBack.setOnSafeClickListener(DismissClickHandler(this))

        binding.pairingBikeListQuestionIcon.setOnSafeClickListener(HelpClickHandler(this))

        binding.btnPairingBikeListProblem.setOnSafeClickListener(InfoClickHandler(this))

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // handler never sees a stale binding.
        viewModel.bikeListStateFlow.observe(viewLifecycleOwner, PairingStateHandler(this))
    }
}
