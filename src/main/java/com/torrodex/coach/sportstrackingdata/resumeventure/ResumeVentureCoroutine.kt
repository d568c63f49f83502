/*
 * Wraps resuming the venture as a suspend function that takes a coroutine scope; invoking it
 * returns whatever the state provider's resume returns and ignores the scope.
 */
package com.torrodex.coach.sportstrackingdata.resumeventure

import com.torrodex.ebike.ui.resumeventure.ResumeVentureViewModel
import kotlinx.coroutines.CoroutineScope

internal class ResumeVentureCoroutine(
    private val viewModel: ResumeVentureViewModel,
) : suspend (CoroutineScope) -> Any? {

    override suspend operator fun invoke(scope: CoroutineScope): Any? {
        return viewModel.appStateProvider.resume()
    }
}
