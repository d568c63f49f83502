package com.torrodex.coach.sportstrackingdata.device

import com.squareup.sqldelight.Query
import com.torrodex.coach.sportstrackingdata.paireddevice.PairedDeviceQueries

/**
 * The stored paired device with this MAC address, as a query.
 */
internal fun PairedDeviceQueries.whereMacAddress(macAddress: String) = getPairedDeviceByMacAddress(macAddress)

/**
 * The first row of the query, or null when there is none.
 */
internal fun <T : Any> Query<T>.findFirst(): T? = executeAsList().firstOrNull()

/**
 * Deletes the stored paired device with this MAC address.
 */
internal fun PairedDeviceQueries.removeByMacAddress(macAddress: String) = deletePairedDevice(macAddress)
