/*
 * Shows the dashboard, which holds a venture list, a favorite-stat card and a child equipment
 * fragment. In onViewCreated, the adapter callbacks do not act on their own. They write a
 * DashboardState into dashboardViewModel.ventureState, and the one state observer turns each state
 * into a spinner change, a list update, a dialog or a snackbar. When the shared rename view model
 * reports a finished rename, freshLoad runs. Each onResume re-enqueues the send-activities worker,
 * starts state collection and rereads the tracker state, while setActive reacts only when its flag
 * changes.
 */
package com.torrodex.coach.sportstrackingdata.settings

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import com.torrodex.coach.sportstrackingdata.analytics3.AnalyticsEvent
import com.torrodex.coach.sportstrackingdata.bikeconnection.DashboardEquipmentFragment
import com.torrodex.coach.sportstrackingdata.dashboard.RefreshTrackerAction
import kotlinx.coroutines.launch
import com.torrodex.coach.sportstrackingdata.databinding.DashboardBaseBinding
import com.torrodex.coach.sportstrackingdata.editventurename.EditVentureViewModel
import com.torrodex.coach.sportstrackingdata.feed.FeedItem
import com.torrodex.coach.sportstrackingdata.permissions.UiText
import com.torrodex.coach.sportstrackingdata.uiutils.setOnSafeClickListener
import com.torrodex.coach.sportstrackingdata.uiutils.showSnackbar
import com.torrodex.coach.sportstrackingdata.venturename.EditVentureNameDialogFragment
import com.torrodex.coach.sportstrackingdata.ventures.VenturesAdapter
import com.torrodex.ebike.R
import com.torrodex.ebike.ui.resumeventure.ResumeVentureActivity
import com.torrodex.ebike.ui.service.localventure.VentureForegroundService
import com.torrodex.ebike.ui.statistic.SelectFavoriteStatActivity
import com.torrodex.ebike.unsorted.activities.dashboard.DashboardActivity
import com.torrodex.ebike.unsorted.activities.dashboard.SettingsActivity
import com.torrodex.ebike.unsorted.core.worker.SendActivityWorker
import com.torrodex.ebike.unsorted.viewmodels.dashboard.DashboardState
import com.torrodex.ebike.unsorted.viewmodels.dashboard.DashboardViewModel
import com.torrodex.ebike.unsorted.viewmodels.dashboard.SelectFavoriteStatViewModel

class DashboardFragment : BaseBindingFragment<DashboardBaseBinding>() {
    override val layoutResId: Int = R.layout.fragment_dashboard

    val dashboardViewModel: DashboardViewModel by viewModels()
    private val favoriteStatViewModel: SelectFavoriteStatViewModel by activityViewModels()
    private val renameViewModel: EditVentureViewModel by activityViewModels()

    /**
     * Holds the last value given to setActive, so repeated calls with the same value return early.
     */
    private var active = false
    private lateinit var adapter: VenturesAdapter

    /**
     * Built once with this fragment as its pairingSession, so every onViewCreated puts the same
     * instance back into the container.
     */
    private val equipmentFragment = DashboardEquipmentFragment().apply { pairingSession = this@DashboardFragment }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set up DashboardEquipmentFragment
        childFragmentManager.beginTransaction().replace(R.id.fragment_container_equipment, equipmentFragment).commit()

        // The host must be a DashboardActivity; the cast throws for any other host.
        binding.toolbarSettings.setOnSafeClickListener {
            val activity = (activity as DashboardActivity)
            activity.startActivity(Intent(activity, SettingsActivity::class.java))
        }
        binding.toolbarDebug.visibility = View.GONE

        // The callbacks only set a state, and the observer below opens the rename or delete
        // dialog. A local title counts as the old name only when it is UiText.Simple; any other
        // title gives an empty string.
        adapter = VenturesAdapter(
            onVentureClicked = { launchActivityDetail(it) },
            onRenameClicked = { activity ->
                val ventureId = when (activity) {
                    is FeedItem.ActivityFeedItem.LocalActivity -> activity.id.toString()
                    is FeedItem.ActivityFeedItem.RemoteActivity -> activity.snapshot.id
                }
                val ventureName = when (activity) {
                    is FeedItem.ActivityFeedItem.LocalActivity -> (activity.title as? UiText.Simple)?.text ?: ""
                    is FeedItem.ActivityFeedItem.RemoteActivity -> activity.snapshot.name
                }
                dashboardViewModel.ventureState.value = DashboardState.ShowRenamePopup(ventureId, ventureName)
            },
            onDeleteClicked = {
                dashboardViewModel.ventureState.value = DashboardState.VentureSelected(it)
            },
        )
        binding.ventureList.adapter = adapter
        binding.dashboardFavoriteStatCard.setOnSafeClickListener {
            dashboardViewModel.trackEventUseCase(AnalyticsEvent.ObjectiveChoice)
            val activity = (activity as DashboardActivity)
            activity.startActivity(Intent(activity, SelectFavoriteStatActivity::class.java))
        }
        // Each branch decides the spinner itself: only Empty shows it, and every branch except
        // ShowRenamePopup and VentureSelected hides it.
        dashboardViewModel.ventureStateObservable.observe(viewLifecycleOwner) { state ->
            when (state) {
                DashboardState.Empty -> {
                    binding.dashboardProgressBarLoading.visibility = View.VISIBLE
                }

                is DashboardState.DataLoaded -> {
                    // submitList hands the new list to the adapter, which replaces the old one
                    // instead of appending to it.
                    adapter.submitList(state.ventures)
                    binding.dashboardProgressBarLoading.visibility = View.GONE
                }

                DashboardState.Error -> {
                    binding.dashboardProgressBarLoading.visibility = View.GONE
                    AlertDialog.Builder(requireContext())
                        .setTitle(getString(R.string.activties_rename_error_popup_title))
                        .setMessage(getString(R.string.activties_rename_error_popup_message))
                        .setNegativeButton(getString(R.string.button_close), null)
                        .create().show()
                }

                is DashboardState.ShowRenamePopup -> {
                    // The dialog is tagged with its class name in the child fragment manager, and
                    // it reports its result through renameViewModel, which is observed below.
                    EditVentureNameDialogFragment
                        .newInstance(ventureId = state.ventureId, oldVentureName = state.oldVentureName)
                        .show(childFragmentManager, EditVentureNameDialogFragment::class.java.simpleName)
                }

                DashboardState.Loading -> {
                    binding.dashboardProgressBarLoading.visibility = View.GONE
                    showSnackbar(getString(R.string.activities_list_error_no_internet))
                }

                is DashboardState.VentureSelected -> {
                    // The positive button passes this fragment and the chosen venture to
                    // VentureDialogClickListener, which runs the deletion; cancel just closes the
                    // dialog.
                    val build = AlertDialog.Builder(requireContext()).setTitle(getString(R.string.activities_delete_popup_title))
                        .setMessage(getString(R.string.activities_delete_popup_message)).setPositiveButton(
                            getString(R.string.activities_delete_confirmation_delete), VentureDialogClickListener(this, state.venture)
                        ).setNegativeButton(getString(R.string.button_cancel), null).create()
                    build.show()
                    // This must come after show(), because an AlertDialog creates its buttons only
                    // when shown and getButton returns null before that.
                    build.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(requireContext(), R.color.vtmn_red400))
                }
            }
        }
        // statMediator gives a pair, and the card is bound and shown only when both halves are
        // non-null. It is never hidden here, so a later pair with a null half leaves the last card
        // on screen.
        favoriteStatViewModel.statMediator.observe(viewLifecycleOwner) {
            val favoriteStat = it.first
            val indicator = it.second
            if (favoriteStat != null && indicator != null) {
                binding.dashboardFavoriteStatCard.bind(favoriteStat, indicator)
                binding.dashboardFavoriteStatCard.visibility = View.VISIBLE
            }
        }
        renameViewModel.state.observe(viewLifecycleOwner) {
            // A dismissal with an error, or a state that is not dismissed, changes nothing. Only a
            // successful close reloads the list with the new name for that venture.
            if (it.dismiss && !it.error) {
                dashboardViewModel.freshLoad(ventureId = it.ventureId, newName = it.newName)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val orchestrator = dashboardViewModel.synchronizationOrchestrator
        // The request is one-time, runs only once a network connection exists, and carries the tag
        // used just below.
        val request = OneTimeWorkRequestBuilder<SendActivityWorker>().addTag("SEND_ACTIVITIES_TAG").setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()).build()
        // Work with this tag is cancelled before the new request is enqueued, so each resume
        // leaves one fresh request instead of piling them up. The new request is not hit, because
        // it is enqueued afterwards.
        orchestrator.workManager.cancelAllWorkByTag("SEND_ACTIVITIES_TAG")
        orchestrator.workManager.enqueue(listOf(request))
        // Restarted on every resume, together with the favorite stat and the tracker state, so
        // data changed while the fragment was paused shows up again.
        dashboardViewModel.startCollectingState()
        favoriteStatViewModel.observeFavoriteStat()
        refreshState()
    }

    /**
     * Reads the tour ride state again, so a tour ride that ended or whose tour was deleted while
     * the dashboard was hidden no longer counts as ongoing.
     */
    private fun refreshState() {
        val activityViewModel = (activity as DashboardActivity).viewModel
        // RefreshTrackerAction is built around the activity's view model and run through invoke.
        // The coroutine is tied to the fragment's lifecycle, not the view's.
        lifecycleScope.launch { RefreshTrackerAction(activityViewModel)() }
    }

    fun setActive(active: Boolean) {
        if (this.active == active) return
        this.active = active
        if (active) {
            // A venture still running in the foreground service is reopened first; local ventures
            // are checked only when none is running.
            if (VentureForegroundService.activeVentureId != null) {
                (activity as DashboardActivity).openOngoingVenture()
            } else {
                // The block waits until the fragment is at least STARTED, so requireContext and
                // startActivity run while it is attached. For example, setActive(true) on a
                // stopped fragment shows the resume screen only after it starts again.
                lifecycleScope.launchWhenStarted {
                    if (dashboardViewModel.hasLocalVentures()) {
                        requireContext().startActivity(ResumeVentureActivity.getIntent(requireContext()))
                    }
                }
            }
        }
    }

    /**
     * Both branches call openActivityDetail with an id, a name, a date text and !isRemote. Local
     * items resolve their UiText title and date against the context, while remote items format
     * startDate as "dd/MM/yyyy - HH:mm".
     */
    private fun launchActivityDetail(item: FeedItem.ActivityFeedItem) {
        with(activity as DashboardActivity) {
            when (item) {
                is FeedItem.ActivityFeedItem.LocalActivity -> openActivityDetail(item.id.toString(), item.title.resolve(requireContext()).toString(), item.createdAt.resolve(requireContext()).toString(), !item.isRemote)
                is FeedItem.ActivityFeedItem.RemoteActivity -> openActivityDetail(item.snapshot.id, item.snapshot.name, item.snapshot.startDate.toString("dd/MM/yyyy - HH:mm"), !item.isRemote)
            }
        }
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
