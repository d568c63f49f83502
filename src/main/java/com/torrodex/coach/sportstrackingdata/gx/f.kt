package com.torrodex.coach.sportstrackingdata.gx

import android.util.Log

/**
 * Crashlytics' log output; [a] is the shared logger, b() logs at debug level when the tag allows it.
 */
class f(private val tag: String) {

    fun b(message: String, throwable: Throwable?) {
        // Skips the call unless debug logging is enabled for this tag.
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, message, throwable)
        }
    }

    companion object {
        @JvmField
        val a = f("FirebaseCrashlytics")
    }
}
