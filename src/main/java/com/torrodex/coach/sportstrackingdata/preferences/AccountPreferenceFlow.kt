/*
 * Maps each Preferences value from an upstream flow to an AccountPreference holding the stored
 * account token. Every collect call subscribes to upstream again through a fresh mapper, and each
 * upstream value becomes exactly one AccountPreference, in order.
 */
package com.torrodex.coach.sportstrackingdata.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.torrodex.ride.data.preference.model.AccountPreference

class AccountPreferenceFlow(private val upstream: Flow<Preferences>) :
    Flow<AccountPreference> {
    override suspend fun collect(collector: FlowCollector<AccountPreference>) {
        upstream.collect(AccountPreferenceMapper(collector))
    }

    private class AccountPreferenceMapper(private val collector: FlowCollector<AccountPreference>) :
        FlowCollector<Preferences> {

        override suspend fun emit(value: Preferences) {
            // An absent key becomes an empty token rather than null, which is what the empty
            // Preferences emitted by the IOException handler produces.
            val token = value[PreferenceStore.PreferenceKeys.accountTokenKey] ?: ""
            collector.emit(
                AccountPreference(
                    token = token
                )
            )
        }
    }

}
