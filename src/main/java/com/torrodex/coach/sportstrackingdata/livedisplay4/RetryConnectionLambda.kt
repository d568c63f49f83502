/*
 * When invoked, calls startCollecting on the live display view model and keeps no state of its
 * own.
 */
package com.torrodex.coach.sportstrackingdata.livedisplay4

import com.torrodex.ebike.ui.livedisplay.LiveDisplayViewModel

class RetryConnectionLambda(private val viewModel: LiveDisplayViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.startCollecting()
    }
}
