/*
 * Stores one crash-report user identifier in a Preferences DataStore file named CrashIdentifier,
 * always opened through the application context. setIdentifier overwrites the single string key,
 * and getIdentifier reads one snapshot and yields null until an identifier has been set.
 */
package com.torrodex.coach.sportstrackingdata.crashreporting

import android.app.Application
import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.torrodex.coach.sportstrackingdata.crashreport.CrashIdentifierRepository
import kotlinx.coroutines.flow.first

class CrashUserIdentifierStore(val application: Application) : CrashIdentifierRepository {
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "CrashIdentifier")

    override suspend fun setIdentifier(identifier: String) {
        application.dataStore.edit { settings ->
            settings[userIdentifierKey] = identifier
        }
    }

    override suspend fun getIdentifier(): String? {
        // first() takes the current stored preferences and stops collecting, so the call suspends
        // only until one read completes.
        val preferences = application.dataStore.data.first()
        return preferences[userIdentifierKey]
    }

    companion object {
        private val userIdentifierKey = stringPreferencesKey("CRASH_USER_IDENTIFIER_KEY")
    }
}
