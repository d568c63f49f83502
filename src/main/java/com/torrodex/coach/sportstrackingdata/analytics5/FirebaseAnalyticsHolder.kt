/*
 * Lazily creates a single FirebaseAnalytics instance, bound to the default FirebaseApp's
 * application context, and hands it out through an extension on ClientHolder whose receiver is not
 * read.
 */
package com.torrodex.coach.sportstrackingdata.analytics5

import com.torrodex.coach.sportstrackingdata.client.ClientHolder
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics

internal object FirebaseAnalyticsHolder {
    private val lock = Any()

    @Volatile
    private var instance: FirebaseAnalytics? = null

    internal fun ClientHolder.getFirebaseAnalytics(): FirebaseAnalytics {
        if (instance == null) {
            synchronized(lock) {
                // Checked again inside the lock so that two threads racing past the first check
                // create only one instance.
                if (instance == null) {
                    instance = FirebaseAnalytics.getInstance(FirebaseApp.getInstance().applicationContext)
                }
            }
        }
        return instance!!
    }
}
