/*
 * When invoked, calls startLoading on the live display view model and does nothing else.
 */
package com.torrodex.coach.sportstrackingdata.livedisplay4

import com.torrodex.ebike.ui.livedisplay.LiveDisplayViewModel

class ViewModelStopLambda(private val viewModel: LiveDisplayViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.startLoading()
    }
}
