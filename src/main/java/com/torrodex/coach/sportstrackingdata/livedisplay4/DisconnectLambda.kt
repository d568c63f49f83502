/*
 * When invoked, calls startCollecting on the live display view model, the same call
 * RetryConnectionLambda makes.
 */
package com.torrodex.coach.sportstrackingdata.livedisplay4

import com.torrodex.ebike.ui.livedisplay.LiveDisplayViewModel

class DisconnectLambda(private val viewModel: LiveDisplayViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.startCollecting()
    }
}
