package com.torrodex.coach.sportstrackingdata.apilog

/**
 * Holds one API call as text fields. Only responseSuccess is typed, and the bodies may be null.
 */
data class ApiItem(
    val date: String,
    val requestMethod: String,
    val requestUrl: String,
    val requestBody: String?,
    val requestLeft: String,
    val requestRight: String,
    val responseCodeTime: String,
    val responseSuccess: Boolean,
    val responseBody: String?,
    val responseFullBody: String?,
    val responseLeft: String,
    val responseRight: String,
    val curl: String,
)

/**
 * The response line of an API call as the list shows it: its HTTP code and its duration.
 */
internal val com.torrodex.coach.sportstrackingdata.analytics.ApiCall.responseCodeTime: String
    get() = "$responseCode ($responseTime ms)"
