/*
 * Map step of the version read: the value passes only if it equals the reader's expected version.
 * Otherwise the step throws, and the retry predicate gets the failure.
 */
package com.torrodex.coach.sportstrackingdata.firmware

import io.reactivex.functions.Function
import com.torrodex.coach.sportstrackingdata.errors.UpdateException

class VersionVerifier<T : Any, R>(private val owner: FirmwareVersionReader) : Function<T, R> {
    @Throws(UpdateException::class)
    override fun apply(retrievedVersion: T): R {
        val version = retrievedVersion as String
        // This is an exact string comparison, so a read of "1.2" against an expected "1.2.0"
        // throws.
        if (version != owner.expectedFirmwareVersion) {
            throw UpdateException(
                "Retrieved version [" + version + "] is different than expected [" + owner.expectedFirmwareVersion + "]",
                null
            )
        }
        return retrievedVersion as R
    }
}
