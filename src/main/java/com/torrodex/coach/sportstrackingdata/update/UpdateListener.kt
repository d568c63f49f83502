package com.torrodex.coach.sportstrackingdata.update

import com.torrodex.coach.sportstrackingdata.errors.UpdateException

/**
 * Receives the firmware update events published on UpdateBus.
 */
interface UpdateListener {
    fun onUpdateStarted()

    /** current of total parts sent, and the percentage of the whole transfer. */
    fun onUpdateProgress(current: Int, total: Int, percent: Int)

    fun onUpdateFailed(e: UpdateException)

    /** The device reports firmwareVersion after the update; the listener checks it. */
    fun onFirmwareVerified(firmwareVersion: String)

    /**
     * The transfer ending is separate from onUpdateSucceeded, which comes only once the new
     * firmware is verified on the device.
     */
    fun onUpdateCompleted()

    /** The update was aborted and nothing is running any more. */
    fun onUpdateIdle()

    /** The new firmware has been verified on the device. */
    fun onUpdateSucceeded()
}
