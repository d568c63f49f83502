package com.torrodex.ebike.ui.support.viewmodel

import com.torrodex.coach.sportstrackingdata.support.SupportTicketLoader
import com.torrodex.coach.sportstrackingdata.ki.ZendeskConfig
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.torrodex.coach.sportstrackingdata.support4.ContactSupportLoader
import com.torrodex.coach.sportstrackingdata.support4.OpenContactSupport
import kotlinx.coroutines.launch

class ContactSupportViewModel(
    private val contactSupportUseCase: SupportTicketLoader,
) : ViewModel() {

    val mutableContactState = MutableLiveData<ZendeskConfig>()
    /**
     * Exposes the same mutable instance, so callers holding contactState can also post values to
     * it.
     */
    val contactState = mutableContactState

    /** The ticket form configuration each support request is opened with. */
    val zendeskConfigLiveData: LiveData<ZendeskConfig>
        get() = contactState

    /** The loader of the support ticket configuration, for [ContactSupportLoader]. */
    val contactUseCase: SupportTicketLoader
        get() = contactSupportUseCase

    /** Opening a support request first loads the ticket configuration for the signed-in user. */
    fun onAction(action: OpenContactSupport) {
        viewModelScope.launch {
            ContactSupportLoader(this@ContactSupportViewModel).load()
        }
    }

}
