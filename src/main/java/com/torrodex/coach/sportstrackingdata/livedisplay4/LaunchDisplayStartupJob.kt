/*
 * Each invocation launches ResumeStateCoroutine for the live display view model in that view
 * model's scope, on its ioDispatcher.
 */
package com.torrodex.coach.sportstrackingdata.livedisplay4

import androidx.lifecycle.viewModelScope
import com.torrodex.ebike.ui.livedisplay.LiveDisplayViewModel
import kotlinx.coroutines.launch

class LaunchDisplayStartupJob(private val viewModel: LiveDisplayViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch(block = ResumeStateCoroutine(viewModel), context = viewModel.ioDispatcher)
    }
}
