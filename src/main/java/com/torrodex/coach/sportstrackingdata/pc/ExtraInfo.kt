package com.torrodex.coach.sportstrackingdata.pc

/**
 * The user's access tokens and backend settings carried in a context snapshot.
 */
data class ExtraInfo(
    val accessToken: String?,
    val dppAccessToken: String?,
    val backend: String?,
    val backendConfigs: Map<String, Any?>
)
