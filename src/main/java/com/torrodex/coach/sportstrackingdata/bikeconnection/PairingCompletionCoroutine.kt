package com.torrodex.coach.sportstrackingdata.bikeconnection

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Once the bike is connected, passes the current device id to the pairing
 * view model for verification, with handlers for success and failure.
 */
internal class PairingCompletionCoroutine(
    private val fragment: DashboardEquipmentFragment
) {

    suspend fun run() {
        // Reads only the first emitted device id and then verifies it; verification waits until
        // storage emits one.
        fragment.pairingViewModel.verifyEpc(
            fragment.pairingViewModel.repository.storage.deviceId().first(),
            isIt = LaunchOnSuccess(fragment = fragment),
            isNot = LaunchOnFailure(fragment = fragment)
        )
    }

    class LaunchOnSuccess(
        private val fragment: DashboardEquipmentFragment
    ) : () -> Unit {

        /**
         * Launched in the fragment's lifecycle scope so that collection stops when the fragment is
         * destroyed; it replaces the collector an earlier verification started.
         */
        override fun invoke() {
            val s = fragment.lifecycleScope
            fragment.connectionStateJob?.cancel()
            fragment.connectionStateJob = s.launch {
                ConnectionStateCollector(
                    featureFragment = fragment
                ).run()
            }
        }
    }

    class LaunchOnFailure(
        private val fragment: DashboardEquipmentFragment
    ) : () -> Unit {

        /**
         * On failure, the connection-state job is collected instead of the loading-state
         * collector.
         */
        override fun invoke() {
            fragment.connectionStateJob?.cancel()
            fragment.connectionStateJob = fragment.lifecycleScope.launch {
                CollectConnectionStateJob(
                    fragment = fragment
                ).run()
            }
        }
    }
}
