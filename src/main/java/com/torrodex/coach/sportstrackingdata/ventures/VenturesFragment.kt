/*
 * Shows the venture list from an activity-scoped VenturesViewModel and turns each state it emits
 * into views or dialogs. Adapter callbacks send actions back to that view model, or open a venture
 * screen on the host activity. A rename made in the name dialog comes back through
 * EditVentureViewModel and is passed on as a RenameVenture action. A scroll listener asks for more
 * items once per loaded page. Start is sent last, after every observer and listener is attached.
 */
package com.torrodex.coach.sportstrackingdata.ventures

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torrodex.coach.sportstrackingdata.commonerror.CommonErrorViews
import com.torrodex.coach.sportstrackingdata.venturename.EditVentureNameDialogFragment
import com.torrodex.coach.sportstrackingdata.editventurename.EditVentureViewModel
import com.torrodex.coach.sportstrackingdata.databinding.RecyclerBindingBase
import com.torrodex.coach.sportstrackingdata.feed.FeedItem
import com.torrodex.coach.sportstrackingdata.content.SystemServices
import com.torrodex.ebike.R
import com.torrodex.ebike.ui.ventures.viewmodel.VenturesAction
import com.torrodex.ebike.ui.ventures.viewmodel.VenturesState
import com.torrodex.ebike.ui.ventures.viewmodel.VenturesViewModel
import com.torrodex.ebike.unsorted.activities.dashboard.DashboardActivity

class VenturesFragment() : BaseBindingFragment<RecyclerBindingBase>() {

    override val layoutRes = R.layout.ventures_fragment
    /**
     * Both view models are scoped to the host activity, so their state outlives this fragment's
     * view and is shared with other fragments of the same activity.
     */
    internal val viewModel by activityViewModels<VenturesViewModel>()
    private val clubViewModel by activityViewModels<EditVentureViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Blocks repeat LoadMore requests while scroll events keep firing at the list's end; it is
        // reset only when a Loaded state arrives, and a new view always starts with false.
        var loadedMore = false
        // The first callback handles only LocalActivity and RemoteActivity items and ignores any
        // other FeedItem. It expects the host to be DashboardActivity, because the cast throws
        // otherwise. For a remote item, the start date is formatted with the day/month/year -
        // hour:minute pattern.
        val adapter = VenturesAdapter(
            { venture ->
                if (venture is FeedItem.ActivityFeedItem.LocalActivity) {
                    (requireActivity() as DashboardActivity).openVentureDetails(
                        venture.id.toString(),
                        venture.title.resolve(requireContext()).toString(),
                        venture.createdAt.resolve(requireContext()).toString(),
                        !venture.isRemote)
                }else if (venture is FeedItem.ActivityFeedItem.RemoteActivity) {
                    (requireActivity() as DashboardActivity).openVentureDetails(
                        venture.snapshot.id,
                        venture.snapshot.name,
                        venture.snapshot.startDate.toString("dd/MM/yyyy - HH:mm"),
                        !venture.isRemote)
                }
            },
            { venture ->
                viewModel.onAction(VenturesAction.ShowDetails(venture))
            },
            {
                viewModel.onAction(VenturesAction.SelectVenture(it))
            }
        )
        requireBinding().recyclerView.adapter = adapter

        // Each emission first hides the error layout and the progress bar, so only the views the
        // matching branch turns back on stay visible.
        viewModel.state.observe(viewLifecycleOwner) {
            requireBinding().errorInclude.commonErrorConstraintLayout.visibility = View.GONE
            requireBinding().progressBar.visibility = View.GONE
            when (it) {
                is VenturesState.Loaded -> {
                    requireBinding().recyclerView.visibility = View.VISIBLE
                    requireBinding().progressBar.visibility = View.GONE
                    adapter.setItems(it.items)
                    // Resetting here lets the next time the user reaches the list's end request
                    // another page.
                    loadedMore = false
                }
                // Only the spinner is shown and the list's visibility is left unchanged, so items
                // already loaded stay on screen while more load.
                VenturesState.Loading -> {
                    requireBinding().progressBar.visibility = View.VISIBLE
                }
                VenturesState.Empty -> {
                    requireBinding().recyclerView.visibility = View.GONE
                    requireBinding().errorInclude.commonErrorConstraintLayout.visibility = View.VISIBLE
                    requireBinding().errorInclude.commonErrorTitle.text = getString(R.string.activities_list_no_activities)
                    requireBinding().errorInclude.commonErrorImage.setImageResource(R.drawable.ic_riding)
                    requireBinding().errorInclude.commonErrorButtonAction.text = getString(R.string.ride_live_performances_default_ride)
                    requireBinding().errorInclude.commonErrorButtonAction.visibility = View.GONE
                }

                VenturesState.NetworkError -> {
                    requireBinding().recyclerView.visibility = View.GONE
                    // The retry action of both error layouts sends Refresh.
                    CommonErrorViews.showNoInternetError(requireContext(), requireBinding().errorInclude) {
                        viewModel.onAction(VenturesAction.Refresh)
                    }
                }
                VenturesState.Error -> {
                    requireBinding().recyclerView.visibility = View.GONE
                    CommonErrorViews.showUnknownError(requireContext(), requireBinding().errorInclude) {
                        viewModel.onAction(VenturesAction.Refresh)
                    }
                }

                is VenturesState.Details -> {
                    // A Details emission shows a new dialog unless one is already attached, such
                    // as the one restored when a new view is created.
                    if (childFragmentManager.findFragmentByTag(EditVentureNameDialogFragment::class.simpleName) == null) {
                        // The dialog is tagged with its class's simple name, which is the tag the
                        // lookup above uses.
                        val ride = EditVentureNameDialogFragment.newInstance(it.ventureId, it.name)
                        ride.show(childFragmentManager, EditVentureNameDialogFragment::class.simpleName)
                    }
                }

                is VenturesState.VentureSelected -> {
                    // The confirm button is handled by VentureDialogClickListener, which is given
                    // this fragment and the selected venture; cancel only closes the dialog.
                    val activityData = it.venture
                    val builder = AlertDialog.Builder(requireContext())
                        .setTitle(requireContext().getString(R.string.activities_delete_popup_title))
                        .setMessage(requireContext().getString(R.string.activities_delete_popup_message))
                        .setPositiveButton(requireContext().getString(R.string.activities_delete_confirmation_delete),VentureDialogClickListener(this, activityData))
                        .setNegativeButton(requireContext().getString(R.string.button_cancel), null)

                    val dialog = builder.create()
                    dialog.show()

                    // Mettre le texte en rouge
                    val positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                    positiveButton.setTextColor(
                        SystemServices.Colors.getColor(
                            requireContext(),
                            R.color.vtmn_red400
                        )
                    )
                }
                // Failed reuses the rename error texts and offers only a close button.
                VenturesState.Failed -> {
                    AlertDialog.Builder(requireContext())
                        .setTitle(requireContext().getString(R.string.activties_rename_error_popup_title))
                        .setMessage(requireContext().getString(R.string.activties_rename_error_popup_message))
                        .setNegativeButton(requireContext().getString(R.string.button_close), null)
                        .create()
                        .show()
            }
        }
    }

        clubViewModel.state.observe(viewLifecycleOwner) { state ->
            val ventureId = state.ventureId
            val newName = state.newName
            // A rename is forwarded only when the dialog state reports it was dismissed without an
            // error.
            if (state.dismiss && !state.error) {
                viewModel.onAction(VenturesAction.RenameVenture(ventureId, newName))
            }
        }

        requireBinding().recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The list must use a LinearLayoutManager, or this cast throws.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                // Example: with 20 items, LoadMore fires when position 19 is fully visible.
                // RecyclerView also calls onScrolled with zero deltas after a layout pass, so a
                // list short enough to fit on screen asks for more without any scrolling. An empty
                // list gives -1 on both sides of the comparison, which also matches.
                if (!loadedMore && layoutManager.findLastCompletelyVisibleItemPosition() == adapter.itemCount - 1) {
                    viewModel.onAction(VenturesAction.LoadMore)
                    loadedMore = true
                }
            }
        })

        // Sent after all observers are registered, so the states that Start triggers reach them.
        viewModel.onAction(VenturesAction.Start)
    }

}
