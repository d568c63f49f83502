package com.torrodex.coach.sportstrackingdata.tracking

import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Holds the app's FirebaseAnalytics instance. The application sets it at start-up, before the
 * application component first provides analytics.
 */
object AnalyticsHolder {

    /**
     * Volatile, so a value set at start-up on one thread is seen by readers on any other.
     */
    @Volatile
    private var analytics: FirebaseAnalytics? = null

    @JvmStatic
    fun getAnalytics(): FirebaseAnalytics? = analytics

    @JvmStatic
    fun setAnalytics(firebaseAnalytics: FirebaseAnalytics) {
        analytics = firebaseAnalytics
    }
}
