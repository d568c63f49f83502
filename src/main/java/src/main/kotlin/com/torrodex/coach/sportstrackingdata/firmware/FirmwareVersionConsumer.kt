/*
 * Passes each version string that the read emits to the success callback, after casting it to
 * String.
 */
package com.torrodex.coach.sportstrackingdata.firmware

import io.reactivex.functions.Consumer

class FirmwareVersionConsumer<T>(private val callback: (String) -> Unit)
    : Consumer<T> {
    override fun accept(firmWareVersion: T) {
        callback(firmWareVersion as String)
    }
}
