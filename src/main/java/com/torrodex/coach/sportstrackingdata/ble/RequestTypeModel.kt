/*
 * Lookup key for ConfigCommandMaps, where equality is decided by all three fields.
 */
package com.torrodex.coach.sportstrackingdata.ble

internal data class RequestTypeModel(
    val hasRequest: Boolean,
    val hasResponse: Boolean,
    val responseType: String?
)
