package com.torrodex.coach.sportstrackingdata.preferences

import com.torrodex.coach.sportstrackingdata.datastore.Preferences
import com.torrodex.coach.sportstrackingdata.flow.Flow
import com.torrodex.coach.sportstrackingdata.flow.FlowCollector
import com.torrodex.ride.data.preference.model.AccountPreference

/**
 * Maps every Preferences value from upstream to an AccountPreference, one for one, keeping
 * upstream order.
 */
class AccountPreferenceFlow(private val upstream: Flow<Preferences>) :
    Flow<AccountPreference> {
    override suspend fun collect(collector: FlowCollector<AccountPreference>) {
        upstream.collect(AccountPreferenceMapper(collector))
    }

    private class AccountPreferenceMapper(private val collector: FlowCollector<AccountPreference>) :
        FlowCollector<Preferences> {

        override suspend fun emit(value: Preferences) {
            // A missing token key yields an empty token rather than null, so collectors always
            // receive an AccountPreference.
            val token = value[PreferenceStore.PreferenceKeys.accountTokenKey] ?: ""
            collector.emit(
                AccountPreference(
                    token = token
                )
            )
        }
    }

}
