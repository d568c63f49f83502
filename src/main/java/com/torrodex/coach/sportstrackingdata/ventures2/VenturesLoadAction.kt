package com.torrodex.coach.sportstrackingdata.ventures2

import com.torrodex.ebike.ui.ventures.viewmodel.VenturesViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Load next page action
 *
 * @param viewModel ventures view model
 * @return coroutine block
 */
fun VenturesLoadAction(viewModel: VenturesViewModel): suspend CoroutineScope.() -> Unit = {
    viewModel.loadNextPage()
}
