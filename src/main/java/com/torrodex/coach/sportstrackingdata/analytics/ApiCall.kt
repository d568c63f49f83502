/*
 * Captures one HTTP exchange: request method, URL, optional body and headers, response code, time,
 * optional body and headers, plus a curl string.
 */
package com.torrodex.coach.sportstrackingdata.analytics

import java.time.ZonedDateTime

public data class ApiCall(
    val date: ZonedDateTime,
    val requestMethod: String,
    val requestUrl: String,
    val requestBody: String?,
    val requestHeaders: Map<String, String>,
    val responseCode: Int,
    val responseTime: Int,
    val responseBody: String?,
    val responseHeaders: Map<String, String>,
    val curl: String,
)
