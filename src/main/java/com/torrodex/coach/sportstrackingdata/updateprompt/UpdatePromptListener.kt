package com.torrodex.coach.sportstrackingdata.updateprompt

import com.torrodex.coach.sportstrackingdata.errors.UpdateException
import com.torrodex.coach.sportstrackingdata.me.UpdateDismissal

/**
 * Told how the firmware update screens ended: dismissed by the user or completed, or failed.
 */
interface UpdatePromptListener {

    fun onFinished(state: UpdateDismissal)

    /** supportRequest is true when the user asked to try again from the failure screen. */
    fun onFailed(e: UpdateException, supportRequest: Boolean)

    /** The names the update flow calls the two events by. */
    fun onDismissal(state: UpdateDismissal) = onFinished(state)

    /**
     * Forwards to onFailed unchanged; implement onFailed, since overriding this instead would make
     * the two names behave differently.
     */
    fun onFailureAction(e: UpdateException, supportRequest: Boolean) = onFailed(e, supportRequest)
}
