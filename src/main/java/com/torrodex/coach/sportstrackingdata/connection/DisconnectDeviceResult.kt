/*
 * Outcome of a disconnect request, as four singletons without data, so cases compare by identity.
 */
package com.torrodex.coach.sportstrackingdata.connection

sealed interface DisconnectDeviceResult {
    /**
     * A plain object, so its toString is the default class name and hash.
     */
    object DisconnectDeviceIdle : DisconnectDeviceResult
    data object DisconnectDeviceTimeOut : DisconnectDeviceResult {
        override fun toString(): String = "DisconnectDeviceTimeOut"
    }

    data object DisconnectDeviceSuccess : DisconnectDeviceResult {
        override fun toString(): String = "DisconnectDeviceSuccess"
    }

    data object DisconnectDeviceError : DisconnectDeviceResult {
        override fun toString(): String = "DisconnectDeviceError"
    }
}
