/*
 * Watches the auth view model's navigation events for the splash screen. On the Idle event it logs
 * a timeout message and asks SplashFragment to navigate onward, and other events are ignored.
 */
package com.torrodex.coach.sportstrackingdata.dialogbase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import com.torrodex.coach.sportstrackingdata.logging.Logger
import com.torrodex.ebike.unsorted.viewmodels.authent.AuthViewModel

internal class SplashStateCollector(
    private val fragment: SplashFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(fragment) {
            // collect suspends until the flow completes or the calling coroutine is cancelled.
            authViewModel.navigationFlow.collect(SplashStateEmitter(this))
        }
    }

    private class SplashStateEmitter(
        private val fragment: SplashFragment
    ) : FlowCollector<AuthViewModel.AuthEvent> {

        override suspend fun emit(value: AuthViewModel.AuthEvent) {
            if (value is AuthViewModel.AuthEvent.Idle) {
                Logger.instance.log("Splash time's out")
                with(fragment) { SplashFragment.navigateOnStart(this) }
            }
        }
    }
}
