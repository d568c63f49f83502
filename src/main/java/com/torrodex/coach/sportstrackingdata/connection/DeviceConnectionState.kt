/*
 * Five singleton states of the device connection, none of which carries data. Each prints its own
 * name except ConnectedDevice, which prints Connected. That word also begins the connected cases'
 * strings in BikeStatus and TrackingState.
 */
package com.torrodex.coach.sportstrackingdata.connection

sealed interface DeviceConnectionState {
    data object ConnectedDevice : DeviceConnectionState {
        override fun toString(): String = "Connected"
    }

    data object Connecting : DeviceConnectionState {
        override fun toString(): String = "Connecting"
    }

    data object Disconnected : DeviceConnectionState {
        override fun toString(): String = "Disconnected"
    }

    data object Disconnecting : DeviceConnectionState {
        override fun toString(): String = "Disconnecting"
    }

    data object NoDevice : DeviceConnectionState {
        override fun toString(): String = "NoDevice"
    }
}
