/*
 * Builds a device configuration from a bike's catalogue data and its Bluetooth identity, puts a
 * new Device into the shared BikeSdkState, and starts an enrollment coroutine unless that device
 * is already in a session. enrollBike is static and needs BikeSdkState.container to be set before
 * it is called, or it throws. The instance side only hands out what the current ServiceRegistry2
 * entry resolves.
 */
package com.torrodex.coach.sportstrackingdata.bike2

import android.bluetooth.BluetoothDevice
import android.content.Context
import com.torrodex.connectedlocker.iot.dktiotaws.DktIotEnroller
import com.torrodex.coach.sportstrackingdata.ke.DeviceRegistry as BikeSdkState
import com.torrodex.coach.sportstrackingdata.bikesdk.enrollJob
import com.torrodex.coach.sportstrackingdata.bike2.ContextCallback
import com.torrodex.coach.sportstrackingdata.bike2.DismissCallback
import com.torrodex.coach.sportstrackingdata.model2.CLDeviceConfiguration as DeviceConfiguration
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import com.torrodex.coach.sportstrackingdata.me.Device
import com.torrodex.coach.sportstrackingdata.bike8.BikeDataApi as EbikeSdk
import com.torrodex.coach.sportstrackingdata.errors.ContainerNotInitializedException
import com.torrodex.coach.sportstrackingdata.bike9.BikeFirmwareUpdater
import com.torrodex.coach.sportstrackingdata.registry.ServiceRegistry2
import com.torrodex.coach.sportstrackingdata.services.DefaultSettings
import com.torrodex.coach.sportstrackingdata.services.ServiceProvider
import com.torrodex.coach.sportstrackingdata.device2.DeviceSession
import com.torrodex.coach.sportstrackingdata.kh.UpdateCheckErrorHandler
import com.torrodex.ride.domain.common.bike.BikeItem

class BikeEnrollment(): BikeEnrollmentListener, ServiceProvider<Any?> {

    constructor(ebikeSdk: EbikeSdk) : this()

    /**
     * Returns the facade resolved from the current ServiceRegistry2 entry at call time, so each
     * call reflects whatever registry is current then.
     */
    override fun provide(): Any? {
        val settings = DefaultSettings.defaults
        return ServiceRegistry2.current.get().resolveFacade()
    }

    companion object {
        /**
         * A single shared instance, exposed to Java callers as a static field.
         */
        @JvmField
        val INSTANCE = BikeEnrollment()

        @JvmStatic
        @Throws(ContainerNotInitializedException::class)
        fun enrollBike(
            context: Context,
            bikeItem: BikeItem,
            modelId: String,
            serialNumber: String,
            hardwareVersion: String,
            firmwareVersion: String,
            currentDevice: BluetoothDevice,
            forceUpdate: Boolean,
            isEnroll: DismissCallback,
            checkForUpdate: ContextCallback
        ) {
            // The brand is uppercased, and the Bluetooth name comes from the bike item rather than
            // from currentDevice.
            val deviceConfiguration = DeviceConfiguration(
                bikeItem.brand.uppercase(),
                bikeItem.commercialName,
                modelId,
                serialNumber,
                hardwareVersion,
                firmwareVersion,
                bluetoothName = bikeItem.name
            )
            val deviceType = BikeFirmwareUpdater(context, currentDevice)
            val isReady = UpdateCheckErrorHandler(isEnroll, forceUpdate, checkForUpdate, context)
            // This check runs after the updater and the error handler are built, but before any
            // shared state changes, so a missing container leaves the previous device in place.
            val container = BikeSdkState.container ?: throw ContainerNotInitializedException()
            val device = Device(DktIotEnroller(container, deviceConfiguration), deviceType)
            // Replacing the device and clearing cachedValue together keeps no cached value from an
            // earlier device alongside the new one.
            BikeSdkState.device = device
            BikeSdkState.cachedValue = null
            // Enrollment is skipped when the device's state is already a DeviceSession.
            if (device.state !is DeviceSession) {
                // The job runs on a new Default-dispatcher scope tied to no lifecycle, so
                // enrollBike returns without waiting for it.
                CoroutineScope(Dispatchers.Default).launch(block = enrollJob(device, isReady, null))
            }
        }
    }
}
