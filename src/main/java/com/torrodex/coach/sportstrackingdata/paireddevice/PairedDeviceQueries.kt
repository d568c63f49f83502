/*
 * Looks up and deletes pairedDevice rows by MAC address. A lookup returns a Query that runs its
 * SELECT only when executed and maps the row through DeviceRowFactory. A delete runs at once and
 * then notifies the queries in both lists, so observers of lookups see the change.
 */
package com.torrodex.coach.sportstrackingdata.paireddevice

import com.torrodex.coach.sportstrackingdata.pairing2.PairedDevice as Device
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.TransacterImpl
import java.util.concurrent.CopyOnWriteArrayList

class PairedDeviceQueries(
    private val database: PairedDeviceDatabase,
    driver: SqlDriver
) : TransacterImpl(driver) {
    private val sqlExecutor: SqlDriver = driver

    val otherQueries: CopyOnWriteArrayList<Query<*>> = CopyOnWriteArrayList()

    val pairedDeviceByMacAddressQueries: CopyOnWriteArrayList<Query<*>> = CopyOnWriteArrayList()

    fun getPairedDeviceByMacAddress(macAddress: String): GetPairedDeviceByMacAddressQuery<Device> {
        // Columns are read by position, which matches SELECT * in table order. Bonding and virtual
        // count as true only when stored as exactly 1, so a stored 2 maps to false.
        val mapper: (String, String, String, String, Boolean, Boolean) -> Device = DeviceRowFactory
        return GetPairedDeviceByMacAddressQuery(macAddress) { cursor ->
            mapper(
                cursor.getString(0)!!,
                cursor.getString(1)!!,
                cursor.getString(2)!!,
                cursor.getString(3)!!,
                cursor.getLong(4)!! == 1L,
                cursor.getLong(5)!! == 1L
            )
        }
    }

    fun deletePairedDevice(macAddress: String) {
        sqlExecutor.execute(181222457, """
            |DELETE FROM pairedDevice
            |WHERE macAddress = ?
            """.trimMargin(), 1) {
            bindString(1, macAddress)
        }
        // Notifies every query in both lists, including lookups for other MAC addresses, since all
        // lookups share one list.
        notifyQueries(181222457) {
            database.device.pairedDeviceByMacAddressQueries + database.device.otherQueries
        }
    }

    inner class GetPairedDeviceByMacAddressQuery<T : Any>(
        val macAddress: String,
        mapper: (SqlCursor) -> T
    ) : Query<T>(pairedDeviceByMacAddressQueries, mapper) {
        /**
         * Runs the SELECT each time it is called, binding macAddress to the single placeholder.
         */
        override fun execute(): SqlCursor = sqlExecutor.executeQuery(-2067043390, """
            |SELECT * FROM pairedDevice
            |WHERE macAddress = ?
            """.trimMargin(), 1) {
            bindString(1, macAddress)
        }

        override fun toString(): String = "PairedDevice.sq:getPairedDeviceByMacAddress"
    }
}
