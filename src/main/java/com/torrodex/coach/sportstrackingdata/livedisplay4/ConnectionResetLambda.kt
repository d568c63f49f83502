/*
 * When invoked, calls finishOngoingVenture on the live display view model and does nothing else.
 */
package com.torrodex.coach.sportstrackingdata.livedisplay4

import com.torrodex.ebike.ui.livedisplay.LiveDisplayViewModel

class ConnectionResetLambda(private val viewModel: LiveDisplayViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.finishOngoingVenture()
    }
}
