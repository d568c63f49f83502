/*
 * Hosts the live display screen by inflating one fragment container, keeping the screen on, and
 * reading a single connection state from the view model's repository. A connected device gets the
 * live display fragment, which receives the launching intent's "finish_venture" flag as a fragment
 * argument. Every other state gets the connecting fragment instead. The intent factory is where
 * callers set that flag.
 */
package com.torrodex.ebike.ui.livedisplay

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.lifecycleScope
import com.torrodex.coach.sportstrackingdata.connection.DeviceConnectionState
import com.torrodex.coach.sportstrackingdata.dashboard.connectionStateFlow
import com.torrodex.coach.sportstrackingdata.databinding.FragmentContainersBinding
import com.torrodex.coach.sportstrackingdata.livedisplay4.InjectedActivity as LiveDisplayBaseActivity
import com.torrodex.coach.sportstrackingdata.livedisplay4.LiveDisplayConnectingFragment
import com.torrodex.ebike.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class LiveDisplayActivity: LiveDisplayBaseActivity() {
    companion object {
        const val DEFAULT_REQUEST_CODE: Int = 0
    }

    object IntentFactory {

        /**
         * The flag defaults to false, the same default showLiveDisplay uses when reading it back,
         * so an intent built without it behaves like createIntent(context).
         */
        fun createIntent(context: Context, finishVenture: Boolean = false) =
            Intent(context, LiveDisplayActivity::class.java).apply {
                putExtra("finish_venture", finishVenture)
            }
    }

    /**
     * NONE skips synchronisation, so the binding must only be touched from the main thread;
     * onCreate and the coroutines on lifecycleScope both run there.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        // The root is inflated without a parent and cast, so the layout's root must be a
        // FragmentContainerView or the cast throws; the same view serves as both root and
        // secondaryContainer.
        val view = (layoutInflater.inflate(R.layout.live_display_activity, null, false)
            ?: throw NullPointerException("rootView")) as FragmentContainerView
        FragmentContainersBinding(view, view)
    }

    private val viewModel: LiveDisplayActivityViewModel by viewModels()

    internal fun showLiveDisplay() {
        // The intent extra "finish_venture" is forwarded under the different key
        // "ARGS_FINISH_VENTURE", so renaming either key means changing the matching read on its
        // own side.
        val shouldFinishVenture = intent.getBooleanExtra("finish_venture", false)
        val liveDisplayFragment = LiveDisplayFragment().apply {
            arguments = Bundle().apply {
                putBoolean("ARGS_FINISH_VENTURE", shouldFinishVenture)
            }
        }
        replaceFragment(liveDisplayFragment)
    }

    private fun replaceFragment(fragment: Fragment) {
        // Replace swaps out whatever fragment is already in the container, and commit schedules
        // the transaction rather than running it immediately.
        supportFragmentManager.beginTransaction().replace(binding.secondaryContainer.id, fragment, null).commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // keep the screen on during the live display
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // first() suspends until one state arrives and then stops collecting, so later connection
        // changes do not re-run this choice.
        lifecycleScope.launch {
            // only the live display needs a connected device; every other state shows the connecting screen
            when (viewModel.connectivityRepository.connectionStateFlow().first()) {
                // For example, a ConnectedDevice state launched with finishVenture = true shows
                // LiveDisplayFragment with ARGS_FINISH_VENTURE = true.
                DeviceConnectionState.ConnectedDevice -> showLiveDisplay()
                DeviceConnectionState.Connecting -> replaceFragment(LiveDisplayConnectingFragment())
                DeviceConnectionState.Disconnected -> replaceFragment(LiveDisplayConnectingFragment())
                DeviceConnectionState.Disconnecting -> replaceFragment(LiveDisplayConnectingFragment())
                DeviceConnectionState.NoDevice -> replaceFragment(LiveDisplayConnectingFragment())
            }
        }
    }
}
