package com.torrodex.coach.sportstrackingdata.preferences

import android.content.Context
import android.content.SharedPreferences

/**
 * String values kept in the app's private shared preferences.
 */
class PreferenceManager(context: Context) {
    /**
     * MODE_PRIVATE keeps the file readable by this app alone.
     */
    private val preferences: SharedPreferences =
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /** The preferences themselves, for the flags kept as other types than strings. */
    val sharedPreferences: SharedPreferences get() = preferences

    /**
     * Null when the key was never stored.
     */
    fun getString(key: String): String? = preferences.getString(key, null)

    fun putString(key: String, value: String) {
        // apply writes to disk in the background; a read right after already sees the new value.
        preferences.edit().putString(key, value).apply()
    }

    companion object {
        private const val PREFERENCES_NAME = "ride_preferences"
    }
}
