/*
 * Opens the consent preferences screen, then registers a ConsentChangedListener so the choices
 * made there are pushed to Firebase when consent changes.
 */
package com.torrodex.coach.sportstrackingdata.tk

import androidx.fragment.app.FragmentActivity
import io.didomi.sdk.Didomi
import io.didomi.sdk.functionalinterfaces.DidomiCallable

class PreferencesCallable(
    val didomi: Didomi,
    val activity: FragmentActivity,
    val eventListener: ConsentChangedListener
) : DidomiCallable {
    override fun call() {
        didomi.showPreferences(activity)
        didomi.addEventListener(eventListener)
    }
}
