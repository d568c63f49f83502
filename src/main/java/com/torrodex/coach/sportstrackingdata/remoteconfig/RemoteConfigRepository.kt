/*
 * Wraps Firebase Remote Config. Construction starts a fetch-and-activate, and its listener fills
 * compatibleBikes, so the list stays empty until that call completes.
 */
package com.torrodex.coach.sportstrackingdata.remoteconfig

import com.torrodex.ride.domain.common.bike.BikeListItem
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson

class RemoteConfigRepository(
	val gson : Gson,
	private val firebaseRemoteConfig : FirebaseRemoteConfig,
) {
	var compatibleBikes = listOf<BikeListItem>()

	init {
		this.firebaseRemoteConfig.fetchAndActivate()
			.addOnCompleteListener(RemoteConfigFetchListener(this))
	}

	/**
	 * A value that still comes from the static default source is returned as an empty string.
	 */
	fun getString(key : String) = firebaseRemoteConfig.getValue(key).let { config ->
		if (config.source == FirebaseRemoteConfig.VALUE_SOURCE_STATIC) "" else
			config.asString() ?: throw IllegalArgumentException("Value is null, and cannot be converted to the desired type.")
	}
}
