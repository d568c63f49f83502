package com.torrodex.coach.sportstrackingdata.blebonding

import com.torrodex.coach.sportstrackingdata.p30.v0
import com.torrodex.coach.sportstrackingdata.p30.w0
import java.util.concurrent.Callable

/**
 * Reads the device's connection state only when called, so each call sees the state at that
 * moment.
 */
internal class DeviceStateCallable(private val bleDevice: w0) : Callable<v0.a> {

    override fun call() =
            bleDevice.c()
}
