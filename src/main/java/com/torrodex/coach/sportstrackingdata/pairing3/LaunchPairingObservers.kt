/*
 * Turns the view model's loading flag into navigation. A false value sends the host activity to
 * the dashboard and closes it. A true value reads the current EPC once and passes it to verifyEpc,
 * whose two callbacks lead to the dashboard or to bike registration.
 */
package com.torrodex.coach.sportstrackingdata.pairing3

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.torrodex.coach.sportstrackingdata.base.BaseActivity
import com.torrodex.ebike.unsorted.activities.dashboard.DashboardActivity
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

internal class LaunchPairingObservers(
    private val fragment: PairingCompletionFragment
) {

    fun start() {
        with(fragment) {
            lifecycleScope.launch {
                // collect suspends for as long as lifecycleScope lives, and each value, including
                // its EPC read, is handled fully before the next one is taken.
                viewModel.isLoading.collect(PairingFlowCollector())
            }
        }
    }

    private inner class PairingFlowCollector : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            handleStatus(value)
        }

        private suspend fun handleStatus(value: Boolean) {
            if (value.not()) {
                // The host activity must be a BaseActivity, or this cast fails.
                fragment.lifecycleScope.launch {
                    (fragment.activity as BaseActivity).run {
                        startActivity(Intent(this, DashboardActivity::class.java))
                        finish()
                    }
                }
                return
            }

            // first takes one current value and stops collecting, so later EPC changes trigger no
            // new check.
            val epc = fragment.viewModel.bikeDataRepository.syncRepository.epcFlow().first()

            fragment.viewModel.run {
                // The first callback repeats the dashboard exit; the second starts bike
                // registration from this fragment.
                verifyEpc(
                    epc,
                    {
                        fragment.lifecycleScope.launch {
                            (fragment.activity as BaseActivity).run {
                                startActivity(Intent(this, DashboardActivity::class.java))
                                finish()
                            }
                        }
                    },
                    {
                        fragment.lifecycleScope.launch {
                            with(fragment) {
                                BikeRegistrationLauncher(fragment = fragment)()
                            }
                        }
                    }
                )
            }
        }
    }
}
