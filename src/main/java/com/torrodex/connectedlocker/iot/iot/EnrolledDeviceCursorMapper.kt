package com.torrodex.connectedlocker.iot.iot

import com.squareup.sqldelight.db.SqlCursor
import com.torrodex.coach.sportstrackingdata.db.EnrolledDevice

/**
 * Reads the seven enrolledDevice columns from the cursor and hands them to the mapper.
 * Every column except epc must be non-null.
 */
internal class EnrolledDeviceCursorMapper(
    private val mapper: (String, String, String, String, String, String?, String) -> EnrolledDevice,
) : Function1<SqlCursor, EnrolledDevice> {
    /**
     * Column indexes 0 to 6 follow the enrolledDevice column order; a null in any column except
     * epc makes !! throw NullPointerException.
     */
    override fun invoke(cursor: SqlCursor): EnrolledDevice {
        val userId = cursor.getString(0)
        val thingName = cursor.getString(1)
        val certificateId = cursor.getString(2)
        val modelId = cursor.getString(3)
        val serialNumber = cursor.getString(4)
        val epc = cursor.getString(5)
        val bluetoothUniqueId = cursor.getString(6)
        // epc is passed on as null when the column is null; the other six values have already been
        // forced non-null.
        return mapper(
            userId!!,
            thingName!!,
            certificateId!!,
            modelId!!,
            serialNumber!!,
            epc,
            bluetoothUniqueId!!,
        )


    }

}
