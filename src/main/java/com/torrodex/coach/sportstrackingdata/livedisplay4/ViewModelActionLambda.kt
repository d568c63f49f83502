/*
 * Finishes the ongoing venture on the live display view model when invoked as a no-argument
 * action.
 */
package com.torrodex.coach.sportstrackingdata.livedisplay4

import com.torrodex.ebike.ui.livedisplay.LiveDisplayViewModel

internal class ViewModelActionLambda(private val viewModel: LiveDisplayViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.finishOngoingVenture()
    }
}
