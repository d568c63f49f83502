/*
 * Decides whether the version read in FirmwareVersionReader is subscribed again after a failed
 * read or a mismatched version.
 */
package com.torrodex.coach.sportstrackingdata.firmware

import android.bluetooth.BluetoothDevice
import io.reactivex.functions.BiPredicate
import com.torrodex.connectedlocker.common.utils.CLLogger

class RetryPredicate<T1, T2>(private val device: BluetoothDevice)
    : BiPredicate<Int, Throwable> {
    override fun test(errorCount: Int, error: Throwable): Boolean {
        // RxJava counts failures from 1. Failures 1 and 2 return true and retry, so the third
        // failure ends the stream and reaches the error consumer.
        return if (errorCount < 3) {
            CLLogger.log(
                CLLogger.Domain(CLLogger.ModuleName.OTAEBIKE, CLLogger.DomainName.UPDATE),
                msg = "Failed to verify version after update (attempt $errorCount / 3)",
                objects = listOf(device, error))
            true
        } else {
            false
        }
    }
}
