/*
 * Hosts the screen that asks the user to exempt the app from battery optimizations, and moves on
 * to a live display once the exemption is in place. Every resume re-checks the exemption; when it
 * holds, the fragment records an analytics event, loads the selected tour in a coroutine and
 * starts the matching live display activity. The nested binding delegate binds the view lazily and
 * caches it. It also attaches a clearing observer to each new view lifecycle, so a stale binding
 * is never reused after the view is recreated.
 */
package com.torrodex.ebike.ui.ignorebatteryoptimizations

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.torrodex.coach.sportstrackingdata.analytics3.AnalyticsEvent.IgnoreBatteryOptimizationAllow
import com.torrodex.coach.sportstrackingdata.analytics3.AnalyticsEvent.IgnoreBatteryOptimizationScreen
import com.torrodex.coach.sportstrackingdata.ignorebattery.BaseIgnoreBatteryFragment
import com.torrodex.coach.sportstrackingdata.ignorebattery.RequestIgnoreBatteryClickListener
import com.torrodex.coach.sportstrackingdata.ignorebattery.ShowBatteryDialogClickListener
import com.torrodex.coach.sportstrackingdata.permissions.isIgnoringBatteryOptimizations
import com.torrodex.coach.sportstrackingdata.tour.Tour
import com.torrodex.ebike.databinding.IgnoreBatteryOptimizationsFragmentBinding
import com.torrodex.ebike.ui.liveDisplayv2.TourLiveDisplayActivity
import com.torrodex.ebike.ui.livedisplay.LiveDisplayActivity
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.launch

class IgnoreBatteryOptimizationsFragment : BaseIgnoreBatteryFragment() {

    private val binding by BindingDelegate(this)

    val viewModel: IgnoreBatteryOptimizationsViewModel by viewModels()

    override fun onResume() {
        super.onResume()

        // This runs on every resume, including when the user comes back from the system prompt, so
        // it is where a newly granted exemption is noticed.
        viewModel.trackOnce(IgnoreBatteryOptimizationScreen)

        if (requireContext().isIgnoringBatteryOptimizations()) {
            viewModel.track(IgnoreBatteryOptimizationAllow)

            lifecycleScope.launch {
                val selectedTour = viewModel.loadSelectedTour()

                navigateToTourOrLiveDisplay(selectedTour)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The two buttons are wired only after the view exists, because the binding delegate needs
        // requireView().
        binding.ignoreBatteryOptimizationsButtonAllow.setOnClickListener(RequestIgnoreBatteryClickListener(this))
        binding.ignoreBatteryOptimizationsButtonDoNotAllow.setOnClickListener(ShowBatteryDialogClickListener(this))
    }

    /**
     * Loads the tour being ridden, if any, and moves on to its live display.
     */
    suspend fun loadSelectedTour() {
        // Same navigation as onResume, but no analytics events are sent.
        navigateToTourOrLiveDisplay(viewModel.loadSelectedTour())
    }

    /**
     * A non-null tour goes to the tour live display as a parcelable extra; null falls back to the
     * plain live display with FLAG_ACTIVITY_CLEAR_TOP.
     */
    private fun navigateToTourOrLiveDisplay(tour: Tour?) {
        if (tour != null) {
            val bundle = Bundle().apply {
                putParcelable(SELECTED_TOUR, tour)
            }

            val intent = Intent(activity, TourLiveDisplayActivity::class.java)
            intent.putExtras(bundle)

            startActivity(intent)
            // Finishing the host activity keeps this screen out of the back stack.
            requireActivity().finish()
        } else {
            val intent = LiveDisplayActivity.IntentFactory.createIntent(
                context = requireContext(),
            ).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

            startActivity(intent)
            requireActivity().finish()
        }
    }

    /** Caches the view binding and drops it whenever the fragment's view is destroyed. */
    class BindingDelegate(private val fragment: Fragment) :
        ReadOnlyProperty<Fragment, IgnoreBatteryOptimizationsFragmentBinding>, DefaultLifecycleObserver {

        /**
         * Public and mutable so BindingClearObserver can reset it to null.
         */
        var binding: IgnoreBatteryOptimizationsFragmentBinding? = null

        /**
         * The LiveData emits null when the view is destroyed; the safe calls skip that case.
         */
        private val viewLifecycleOwnerObserver = Observer<LifecycleOwner?> { owner ->
            owner?.lifecycle?.addObserver(BindingClearObserver(this))
        }

        init {
            fragment.lifecycle.addObserver(this)
        }

        override fun getValue(thisRef: Fragment, property: KProperty<*>): IgnoreBatteryOptimizationsFragmentBinding {
            binding?.let { return it }
            // isAtLeast(INITIALIZED) is false only for DESTROYED, so this throws only on a
            // destroyed view lifecycle.
            if (!fragment.viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
                throw IllegalStateException("Should not attempt to get bindings when Fragment views are destroyed.")
            }
            return IgnoreBatteryOptimizationsFragmentBinding.bind(thisRef.requireView()).also { binding = it }
        }

        override fun onCreate(owner: LifecycleOwner) {
            // observeForever is not lifecycle-bound, so the matching removal in onDestroy is
            // required to release this delegate.
            fragment.viewLifecycleOwnerLiveData.observeForever(viewLifecycleOwnerObserver)
        }

        override fun onDestroy(owner: LifecycleOwner) {
            fragment.viewLifecycleOwnerLiveData.removeObserver(viewLifecycleOwnerObserver)
        }
    }

    companion object {
        const val SELECTED_TOUR = "SELECTED_TOUR"

        fun newInstance() = IgnoreBatteryOptimizationsFragment()
    }
}
