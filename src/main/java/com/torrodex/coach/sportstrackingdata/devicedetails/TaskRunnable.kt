/*
 * Runs one of three unrelated jobs chosen by type, with first and second as untyped arguments cast
 * for each case. A wrong argument type throws ClassCastException.
 */
package com.torrodex.coach.sportstrackingdata.devicedetails

import com.torrodex.coach.sportstrackingdata.futures.ResultFuture
import com.torrodex.coach.sportstrackingdata.paireddevice2.PairedDevice
import com.torrodex.connectedlocker.pairing.ui.details.DeviceDetailsActivity
import io.didomi.sdk.Didomi
import java.util.concurrent.Callable

class TaskRunnable(private val type: Int, val first: Any?, val second: Any?) : Runnable {

    override fun run() {
        when (type) {
            // Type 0: first is the activity and second a nullable PairedDevice. A null device
            // leaves the serial number text empty.
            0 -> {
                val activity = first as DeviceDetailsActivity
                val pairedDevice = second as PairedDevice?
                activity.binding.deviceInfo.serialNumberText.text = pairedDevice?.serialNumber
            }
            // Type 1: runs the Callable and completes the observer's future with the result, or
            // fails it with any thrown Exception. The observer must be a ResultFuture.Completer.
            1 -> {
                val callable = first as Callable<*>
                val observer = second as ResultFuture.Observer
                try {
                    val result = callable.call()
                    (observer as ResultFuture.Completer).future.complete(result)
                } catch (thr: Exception) {
                    (observer as ResultFuture.Completer).future.fail(thr)
                }
            }
            else -> {
                // Any other type passes first as a Didomi and second as a String to Didomi.b.
                Didomi.b(
                    (first as Didomi),
                    second as String
                )
            }
        }
    }
}
