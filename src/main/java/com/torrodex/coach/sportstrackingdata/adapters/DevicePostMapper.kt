/*
 * Bundles three callbacks around one held value: an RxJava mapper into
 * StdDeviceManager.applyDevicePost, a strict-equality frame filter, and a Dispatcher callback that
 * runs a Request. Whether configCommand is a function, a ConfigCommand or a Request decides which
 * role an instance can fill, since each role casts it differently.
 */
package com.torrodex.coach.sportstrackingdata.adapters

import io.reactivex.functions.Function
import com.torrodex.coach.sportstrackingdata.ble.matchesAny
import com.torrodex.coach.sportstrackingdata.cu.CallbackListener
import com.torrodex.coach.sportstrackingdata.manager.StdDeviceManager
import com.torrodex.coach.sportstrackingdata.ry.Dispatcher
import com.torrodex.coach.sportstrackingdata.ry.Request
import com.torrodex.coach.sportstrackingdata.ry.RequestHandler
import io.reactivex.functions.Predicate
import com.torrodex.coach.sportstrackingdata.command.ConfigCommand
import com.torrodex.csp.bluetoothmodules.bletransaction.utils.Comparator

class DevicePostMapper(
    val configCommand: Any?,
) : Function<Any?, Any?>,
    Predicate<Any?>,
    Dispatcher.Callback {

    /**
     * Hands the held request to the shared RequestHandler before calling complete on the listener,
     * so completion is signalled only after handle returns; an exception from handle skips
     * complete.
     */
    override fun onDispatch(p1: Any?, p2: Request.Callback?) {
        val request = configCommand as Request
        val response = p1 as CallbackListener
        val groupsById = Request.groupsById

        RequestHandler.shared.handle(request)
        response.complete()
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(p1: Any): Any? =
        StdDeviceManager.applyDevicePost(p1, configCommand as (Any?) -> Any?)

    override fun test(p1: Any): Boolean {
        val command = configCommand as ConfigCommand
        val bytes = p1 as ByteArray?

        return command.response?.skipFrameStrictlyEqual?.let { it.matchesAny(bytes!!, Comparator.STRICT) }
            ?: true
    }
}
