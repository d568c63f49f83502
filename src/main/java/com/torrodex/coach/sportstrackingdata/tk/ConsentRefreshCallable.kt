/*
 * Runs as a Didomi callback. It shows the consent notice again only when consent is both required
 * and should be collected, registering the hide listener before forcing the notice so the hide
 * event is caught.
 */
package com.torrodex.coach.sportstrackingdata.tk

import androidx.fragment.app.FragmentActivity
import com.torrodex.coach.sportstrackingdata.logging.Logger
import io.didomi.sdk.Didomi
import io.didomi.sdk.functionalinterfaces.DidomiCallable

class ConsentRefreshCallable(
    val didomi: Didomi,
    val noticeListener: NoticeHiddenListener,
    val activity: FragmentActivity
) : DidomiCallable {
    override fun call() {
        if (didomi.isConsentRequired() && didomi.shouldConsentBeCollected()) {
            didomi.addEventListener(noticeListener)
            didomi.forceShowNotice(activity)
            Logger.trace("consent refresh needed")
        }
    }
}
