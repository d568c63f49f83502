/*
 * Calls LiveDisplayViewModel.startCollecting with the held view model, so that starting collection
 * can be passed as a no-argument action.
 */
package com.torrodex.coach.sportstrackingdata.livedisplay4

import com.torrodex.ebike.ui.livedisplay.LiveDisplayViewModel

internal class ViewModelDelegateLambda(private val viewModel: LiveDisplayViewModel) : () -> Unit {
    override fun invoke() {
        LiveDisplayViewModel.startCollecting(viewModel)
    }
}
