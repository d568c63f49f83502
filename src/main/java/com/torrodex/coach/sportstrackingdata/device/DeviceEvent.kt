package com.torrodex.coach.sportstrackingdata.device

import android.bluetooth.BluetoothDevice

/**
 * Events of the pairing flow, published on PairingBus: the device chosen by the user, its
 * authentication, its disconnection or connection failure, and where to go once pairing ends.
 * Not sealed: listeners handle only the events they care about.
 */
abstract class DeviceEvent {

    /** The user picked a device; bluetoothDevice is null when the identity has no Bluetooth device. */
    data class DeviceSelectedEvent(val bluetoothDevice: BluetoothDevice?, val serialNumber: String) : DeviceEvent()

    /**
     * A single instance, so listeners can compare it with ==.
     */
    object DeviceAuthenticatedEvent : DeviceEvent()

    object DeviceDisconnectedEvent : DeviceEvent()

    /**
     * error may be null.
     */
    data class DeviceConnectErrorEvent(val error: Throwable?) : DeviceEvent()

    /** The pairing success screen closed; target is where the host should go next, or null. */
    data class Navigate(val target: DeviceEventTarget?) : DeviceEvent()

    companion object {
        /** The device was disconnected by the user (same event as DeviceDisconnectedEvent). */
        @JvmField
        val Disconnected: DeviceEvent = DeviceDisconnectedEvent
    }
}

/** Screens the host can open after the pairing success screen. */
enum class DeviceEventTarget {
    TUTORIALS,
    SETTINGS,
}
