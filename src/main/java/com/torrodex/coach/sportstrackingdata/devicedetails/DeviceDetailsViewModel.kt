package com.torrodex.coach.sportstrackingdata.devicedetails

import android.app.Application
import android.bluetooth.BluetoothDevice
import com.torrodex.coach.sportstrackingdata.bluetooth.SdkFactory
import com.torrodex.coach.sportstrackingdata.components.AppComponents
import androidx.lifecycle.AndroidViewModel

/**
 * Holds the state of the details screen; macAddress and deviceName must be set before they are
 * read, or reading them throws.
 */
class DeviceDetailsViewModel(application: Application) : AndroidViewModel(application) {

    lateinit var macAddress: String

    lateinit var deviceName: String

    var connected: Boolean = false

    /**
     * Null means there is nothing to connect; the connect paths then report success without
     * connecting.
     */
    var device: BluetoothDevice? = null
    val repository = AppComponents.bleConnector(application)
    val deviceInfoClient = SdkFactory.createSdk(application)
}
