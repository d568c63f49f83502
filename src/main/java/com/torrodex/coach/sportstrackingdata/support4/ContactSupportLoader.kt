package com.torrodex.coach.sportstrackingdata.support4

import com.torrodex.ebike.ui.support.viewmodel.ContactSupportViewModel

/**
 * Loader that fetches a support contact ticket asynchronously.
 *
 * Populates the provided [ContactSupportViewModel] with the result of the
 * [ContactSupportViewModel.contactUseCase] request.
 */
class ContactSupportLoader(
    private val mViewModel: ContactSupportViewModel
) {
    /**
     * Must run from a coroutine; the contact state is only set after the ticket request returns.
     */
    suspend fun load() {
        val ticket = mViewModel.contactUseCase.loadSupportTicket()
        // setValue must be called on the main thread, so this coroutine has to resume there.
        mViewModel.mutableContactState.setValue(ticket)
    }
}
