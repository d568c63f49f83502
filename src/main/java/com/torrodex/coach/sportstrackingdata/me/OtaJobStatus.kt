package com.torrodex.coach.sportstrackingdata.me

import com.torrodex.coach.sportstrackingdata.ota.UpdateStatus

/**
 * Represents the different states in which an OTA job can be
 */
enum class OtaJobStatus {
    IN_PROGRESS,
    SUCCEEDED,
    FAILED,
    REJECTED;

    /**
     * One-to-one mapping by name; adding a constant here makes this when fail to compile until it
     * is mapped.
     */
    fun toDktIoTOTAUpdateStatus(): UpdateStatus {
        return when (this) {
            IN_PROGRESS -> UpdateStatus.IN_PROGRESS
            SUCCEEDED -> UpdateStatus.SUCCEEDED
            FAILED -> UpdateStatus.FAILED
            REJECTED -> UpdateStatus.REJECTED
        }
    }
}
