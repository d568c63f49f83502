package com.torrodex.ebike.ui.support.viewmodel

import com.torrodex.coach.sportstrackingdata.support.SupportTicketLoader
import com.torrodex.coach.sportstrackingdata.ki.ZendeskConfig
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ContactSupportViewModel(
    private val contactSupportUseCase: SupportTicketLoader,
) : ViewModel() {

    private val mutableContactState = MutableLiveData<ZendeskConfig>()
    /**
     * Exposes the same mutable instance, so callers holding contactState can also post values to
     * it.
     */
    val contactState = mutableContactState

}
