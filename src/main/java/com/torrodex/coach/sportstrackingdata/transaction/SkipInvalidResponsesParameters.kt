/*
 * Holds whether invalid responses are skipped and which error types qualify. By default, nothing
 * is skipped and the list holds one out-of-boundary error.
 */
package com.torrodex.coach.sportstrackingdata.transaction

import com.torrodex.coach.sportstrackingdata.common2.Named
import com.torrodex.csp.bluetoothmodules.bleprotocol.models.BleProtocolError

data class SkipInvalidResponsesParameters(val skip: Boolean = false, val errorTypesToSkip: Array<Named> = arrayOf(BleProtocolError.BL_PROTO_PAYLOAD_OUT_OF_BOUNDARY)) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as SkipInvalidResponsesParameters
        if (skip != other.skip) return false
        // In a data class, arrays compare by reference, so contents are compared here instead. Two
        // default instances, each with its own array, are therefore equal.
        if (!errorTypesToSkip.contentEquals(other.errorTypesToSkip)) return false
        return true
    }

    override fun hashCode(): Int {
        var result = skip.hashCode()
        result = 31 * result + errorTypesToSkip.contentHashCode()
        return result
    }
}
