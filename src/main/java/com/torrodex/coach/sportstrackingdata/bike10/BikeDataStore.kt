package com.torrodex.coach.sportstrackingdata.bike10

import com.torrodex.coach.sportstrackingdata.preferences.PreferenceStore

/**
 * Holds only the preference store and declares no members of its own.
 */
class BikeDataStore(private val preferencesManager: PreferenceStore)
