/*
 * When the notice ConsentManager.showNotice forced is hidden, it applies Firebase consent, resumes
 * the waiting caller and unregisters itself.
 */
package com.torrodex.coach.sportstrackingdata.tk

import io.didomi.sdk.events.EventListener
import io.didomi.sdk.events.HideNoticeEvent
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class NoticeDismissedListener(
    val manager: ConsentManager,
    val continuation: Continuation<Unit>
) : EventListener() {
    override fun hideNotice(event: HideNoticeEvent) {
        super.hideNotice(event)

        // Syncing first means code resumed after the wait finds the Firebase flags already set.
        ConsentManager.syncAnalyticsConsent(manager)
        continuation.resume(Unit)
        ConsentManager.getDidomi().removeEventListener(this)
    }
}
