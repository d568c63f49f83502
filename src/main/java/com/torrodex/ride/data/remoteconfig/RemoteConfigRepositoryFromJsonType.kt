/*
 * Deserializes JSON into any type with the repository's Gson, keeping generic type arguments
 * through a reified TypeToken.
 */
package com.torrodex.ride.data.remoteconfig

import com.torrodex.coach.sportstrackingdata.remoteconfig.RemoteConfigRepository
import com.google.gson.reflect.TypeToken

inline fun <reified T> RemoteConfigRepository.fromJson(json: String): T =
    gson.fromJson<T>(json, object : TypeToken<T>() {}.type)
