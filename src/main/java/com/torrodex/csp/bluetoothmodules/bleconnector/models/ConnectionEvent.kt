/*
 * Connection lifecycle steps; the empty companion lets extensions be declared on
 * ConnectionEvent.Companion.
 */
package com.torrodex.csp.bluetoothmodules.bleconnector.models

enum class ConnectionEvent {
    CONNECTING, CONNECTED, DISCONNECTING, DISCONNECTED;
    companion object
}
