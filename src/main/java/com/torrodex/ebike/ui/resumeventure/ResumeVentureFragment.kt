package com.torrodex.ebike.ui.resumeventure

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.torrodex.coach.sportstrackingdata.resumeventure.ResumeVentureBatteryClickListener
import com.torrodex.coach.sportstrackingdata.resumeventure.ResumeVentureDeleteClickListener
import com.torrodex.ebike.R
import com.torrodex.ebike.ui.liveDisplayv2.TourLiveDisplayActivity
import com.torrodex.ebike.ui.livedisplay.LiveDisplayActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Asks whether the ride left unfinished goes on or is deleted. Going on opens the live display of
 * its tour, or the plain one; both answers close this screen.
 */
class ResumeVentureFragment : Fragment(R.layout.resume_venture_fragment) {

    /** Shared with the activity, which the view model factory serves. */
    val viewModel: ResumeVentureViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<View>(R.id.resume_venture_Button_continue)
            .setOnClickListener(ResumeVentureBatteryClickListener(this))
        view.findViewById<View>(R.id.resume_venture_Button_delete)
            .setOnClickListener(ResumeVentureDeleteClickListener(this))

        // A deletion only finishes this activity and starts no other screen.
        viewModel.isDeleted.observe(viewLifecycleOwner) { deleted ->
            if (deleted) requireActivity().finish()
        }
        // Waits until the ride is marked as going on, then hands over to its live display.
        viewLifecycleOwner.lifecycleScope.launch {
            // first suspends until activityState emits true. The coroutine is cancelled with the
            // view, so a destroyed view never opens the live display.
            viewModel.appStateProvider.activityState.first { it }
            openLiveDisplay()
        }
    }

    private suspend fun openLiveDisplay() {
        val tour = viewModel.getOngoingTour()
        val intent = if (tour != null) {
            // The tour travels in the SELECTED_TOUR extra, so the key must match the one
            // TourLiveDisplayActivity reads.
            Intent(requireContext(), TourLiveDisplayActivity::class.java).putExtra(SELECTED_TOUR, tour)
        } else {
            LiveDisplayActivity.IntentFactory.createIntent(requireContext(), false)
        }
        startActivity(intent)
        // Finishing after startActivity keeps this screen out of the back stack under the live
        // display.
        requireActivity().finish()
    }

    companion object {
        private const val SELECTED_TOUR = "SELECTED_TOUR"
    }
}
