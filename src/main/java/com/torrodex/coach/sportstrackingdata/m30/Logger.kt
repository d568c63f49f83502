package com.torrodex.coach.sportstrackingdata.m30

import android.util.Log

/**
 * Log output of the cached translations.
 */
object Logger {
    /**
     * Same tag as TaskRunner's lines, so both show under one filter.
     */
    private const val TAG = "Translations"

    @JvmStatic
    fun log(message: String) {
        Log.w(TAG, message)
    }
}
