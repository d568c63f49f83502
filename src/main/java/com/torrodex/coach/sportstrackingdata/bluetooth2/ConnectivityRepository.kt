/*
 * Keeps track of one known bike and exposes it as suspend reads and flows: scans, connections,
 * live status, connection state and single values such as serial number and firmware version.
 * Almost every call first resolves the device through getConnectedDevice, which moves a legacy
 * stored bike into the device preference, then returns the cached device or looks the stored MAC
 * address up through the connector. The cache in connectedDevice is shared with the connect flow,
 * and disconnect empties it. Read failures mostly turn into null, false or a status value instead
 * of thrown exceptions.
 */
package com.torrodex.coach.sportstrackingdata.bluetooth2

import android.bluetooth.BluetoothDevice
import io.reactivex.exceptions.CompositeException
import com.torrodex.coach.sportstrackingdata.bike7.BikeData
import com.torrodex.coach.sportstrackingdata.bike8.CoroutineDeviceApi
import com.torrodex.coach.sportstrackingdata.bluetooth.DeviceValueReader
import com.torrodex.coach.sportstrackingdata.connection.BikeStatus
import com.torrodex.coach.sportstrackingdata.connection.ConnectDeviceResult
import com.torrodex.coach.sportstrackingdata.connection.ScanDeviceResult
import com.torrodex.coach.sportstrackingdata.errors2.BleProtocolException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.torrodex.coach.sportstrackingdata.connectivity.ConnectivitySource as BluetoothConnectionSourceProvider
import com.torrodex.coach.sportstrackingdata.connector.BleConnector2
import com.torrodex.coach.sportstrackingdata.preferences.PreferenceStore
import com.polidea.rxandroidble2.exceptions.BleException
import java.util.concurrent.TimeoutException
import com.torrodex.coach.sportstrackingdata.sensors.FastSensorData
import com.torrodex.coach.sportstrackingdata.sensors.SlowSensorData
import com.torrodex.coach.sportstrackingdata.telemetry.LiveEventResponse
import com.torrodex.coach.sportstrackingdata.units.KilometresPerHour
import com.torrodex.coach.sportstrackingdata.units.Metres
import com.torrodex.coach.sportstrackingdata.units.Quantity
import com.torrodex.coach.sportstrackingdata.units.Watts
import com.torrodex.csp.bluetoothmodules.bleconnector.models.ConnectionEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.*
import timber.log.Timber
import kotlin.time.Duration.Companion.seconds

class ConnectivityRepository(
    internal val bleConnector: BleConnector2,
    private val preferences: PreferenceStore,
    private val eBikeInfoSdk: CoroutineDeviceApi,
    private val crashlytics: FirebaseCrashlytics,
    private val gattStandardProperties: DeviceValueReader,
) : BluetoothConnectionSourceProvider {

    /**
     * Backing list handed to the scanner as foundDevices; this class itself only exposes it.
     */
    private val devices = mutableListOf<BluetoothDevice>()
    /**
     * Cache of the resolved device: getConnectedDevice returns it before touching preferences, and
     * disconnect sets it back to null.
     */
    internal var connectedDevice: BluetoothDevice? = null

    /**
     * With no resolvable device the result is a one-item flow holding NoPreviousDeviceError;
     * otherwise the connect flow gets the tracking flag as its third argument.
     */
    suspend fun getConnectedBike(tracking: Boolean): Flow<ConnectDeviceResult> =
        getConnectedDevice()
            ?.let {
                BluetoothConnectFlow(this, it, tracking)
            }
            ?: flowOf(ConnectDeviceResult.NoPreviousDeviceError)

    /**
     * Both a missing device and any exception from the reader give null.
     */
    suspend fun readRssi(): Int? = getConnectedDevice()?.let { device ->
        try {
            gattStandardProperties.awaitDeviceValue(device)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Any exception from the SDK call, including a timeout, gives null instead of propagating.
     */
    suspend fun getEBikeInfo(): BikeData? = getConnectedDevice()?.let {
        try {
            eBikeInfoSdk.fetchWithTimeout(it, null)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * With no known device this returns an empty flow that completes without emitting, so
     * collectors see no status at all.
     */
    suspend fun observeBikeInfo(): Flow<BikeStatus> {
        val device = getConnectedDevice()
        return if (device != null) {
            // Each source starts with null so that combine, which waits for a value from all three
            // flows, emits at once instead of waiting for the slowest source.
            val historyFlow = eBikeInfoSdk.observeHistory(device)
                .onStart<LiveEventResponse?> { emit(null) }

            val fastFlow = eBikeInfoSdk.observeStatus(device)
                .onStart<FastSensorData?> { emit(null) }

            val slowFlow = eBikeInfoSdk.observeReadings(device)
                .onStart<SlowSensorData?> { emit(null) }

            // The first emission is therefore BikeConnected with lights false and every other
            // field null; each later value from any source refills only that source's fields,
            // keeping the latest values of the other two.
            combine(historyFlow, fastFlow, slowFlow) { history, fast, slow ->
                BikeStatus.BikeConnected(
                    history?.lightsOnOff ?: false,
                    history?.profile,
                    fast?.speed?.let(::KilometresPerHour),
                    fast?.treadlePower?.let { Watts(it) / Quantity.METRES_PER_KILOMETRE },
                    fast?.pedalCadence,
                    slow?.batteryCapacity,
                    slow?.odometer?.let(Metres.Factory::of),
                    slow?.range?.let { Metres(it) * Quantity.METRES_PER_KILOMETRE }
                )
            }.catch<BikeStatus> { error ->
                error.printStackTrace()
                Timber.e(error, "getConnectedBike() exception : ${Unit}")

                // Once catch emits, the flow completes, so a collector sees a single terminal
                // status after any error.
                emit(
                    when (error) {
                        is BleException -> {
                            // Link-level failures are treated as a plain disconnect and are not
                            // sent to Crashlytics.
                            BikeStatus.BikeDisconnected
                        }
                        is BleProtocolException    -> {
                            BikeStatus.BikeDisconnected
                        }
                        is TimeoutException -> {
                            BikeStatus.BikeDisconnected
                        }
                        is CompositeException             -> {
                            // Only CompositeException and unlisted errors are recorded and
                            // reported as BikeError; the three cases above are not.
                            crashlytics.recordException(
                                Throwable(
                                    "Error while getConnectedBikeFlow from RX",
                                    error
                                )
                            )
                            BikeStatus.BikeError(error)
                        }
                        else                       -> {
                            crashlytics.recordException(
                                Throwable(
                                    "Error while getConnectedBikeFlow from eBike SDK",
                                    error
                                )
                            )
                            BikeStatus.BikeError(error)
                        }
                    }
                )
            }.flowOn(Dispatchers.IO)
        } else {
            flowOf<BikeStatus>()
        }
    }

    /**
     * Order matters: the legacy migration runs on every call, even when a cached device exists, so
     * a legacy entry always ends up in the device preference before the stored address is read.
     */
    override suspend fun getConnectedDevice(): BluetoothDevice? {
        forgetLastDevice()
        connectedDevice?.let { return it }
        // Takes only the current first value of the preference flow; an empty flow or a null
        // address ends the lookup with null.
        val macAddress = preferences.observeBluetoothDevice().firstOrNull()?: return null

        try {
            // A successful lookup is cached; an IllegalArgumentException from the connector gives
            // null and leaves the cache empty, so the next call tries again.
            val device = bleConnector.getDevice(macAddress)
            connectedDevice = device

            return device
        } catch (e: IllegalArgumentException) {
            return null
        }
    }

    /**
     * Null when no device resolves.
     */
    suspend fun getDeviceAddress() = getConnectedDevice()?.address

    /**
     * A missing device and any read failure both give null.
     */
    override suspend fun readSerialNumber(): String? =
        getConnectedDevice()?.let {
            try {
                eBikeInfoSdk.fetchSerialNumber(it)
            } catch (e: Exception) {
                null
            }
        }

    /**
     * A missing device and any read failure both give null.
     */
    override suspend fun readFirmwareVersion(): String? =
        getConnectedDevice()?.let {
            try {
                eBikeInfoSdk.fetchFirmwareVersion(it)
            } catch (e: Exception) {
                null
            }
        }

    // Moves the MAC address of a legacy e-bike entry into the device preference, then clears the legacy entry.
    suspend fun forgetLastDevice() {
        val ebikeDeviceSdk = preferences.getConnectedEbike().firstOrNull()

        // Without a legacy entry or its MAC address nothing is written. Saving comes before
        // clearing, so if saving throws the legacy entry stays for the next call.
        val macAddress = ebikeDeviceSdk?.physicalDevice?.macAddress ?: return

        preferences.saveBluetoothDevice(macAddress)
        preferences.clearLegacyDevice()
    }

    /**
     * Closes the connection to the current bike and forgets the resolved device, so the next
     * read looks the stored address up again. The stored address itself is left to the caller.
     */
    suspend fun disconnect() {
        val device = connectedDevice ?: getConnectedDevice()
        bleConnector.disconnect(device)
        connectedDevice = null
    }

    /**
     * Emits a single false when no device resolves or when subscribing to connection events throws
     * at once.
     */
    suspend fun observeConnectionState(): Flow<Boolean> {
        val device = getConnectedDevice()

        return if (device != null) {
            try {
                ConnectionStateFlow(bleConnector.observeConnectionEvents(device))
            } catch (e: Exception) {
                flowOf(false)
            }
        } else {
            flowOf(false)
        }
    }

    /**
     * True whenever a device can be resolved from the cache or the stored address; it does not ask
     * the connector about the link.
     */
    override suspend fun isConnected(): Boolean = getConnectedDevice() != null

    /** The connector the connect and disconnect sequences run on. */
    internal val bluetoothConnector: BleConnector2 get() = bleConnector

    internal val preferenceStore: PreferenceStore get() = preferences

    /** Where scan failures are reported. */
    internal val logger: FirebaseCrashlytics get() = crashlytics

    /** Bikes found by the scans of this instance, in the order found. */
    internal val foundDevices: MutableList<BluetoothDevice> get() = devices

    /**
     * Same lookup as getConnectedDevice.
     */
    suspend fun getCurrentDevice(): BluetoothDevice? = getConnectedDevice()

    /**
     * Same lookup as getConnectedDevice.
     */
    suspend fun awaitDevice(): BluetoothDevice? = getConnectedDevice()

    /**
     * Scans for bikes by model name or by the manufacturer data; each result re-emits every bike
     * found so far, and a scan failure ends the flow with a single ScanDeviceError.
     */
    override fun startScan(): Flow<ScanDeviceResult> = flow { DeviceScanner(this@ConnectivityRepository)(this) }

    /**
     * Connects to a bike picked from a scan (a direct connection, not autoConnect); on success the
     * bike becomes the known device.
     */
    override fun connectDevice(device: BluetoothDevice): Flow<ConnectDeviceResult> =
        BluetoothConnectFlow(this, device, false)

    /** Connects to the known bike; the same as [getConnectedBike]. */
    suspend fun connectDevice(autoConnect: Boolean): Flow<ConnectDeviceResult> = getConnectedBike(autoConnect)

    /** The same as [getConnectedBike]. */
    suspend fun observe(autoConnect: Boolean): Flow<ConnectDeviceResult> = getConnectedBike(autoConnect)

    /** The same as [observeBikeInfo]. */
    suspend fun observeBikeStatus(): Flow<BikeStatus> = observeBikeInfo()

    /** The same as [observeBikeInfo]. */
    suspend fun bikeStatusFlow(): Flow<BikeStatus> = observeBikeInfo()

    /** The same as [observeBikeInfo]. */
    suspend fun observeBikeConnectivity(): Flow<BikeStatus> = observeBikeInfo()

    /** The same as [getEBikeInfo]. */
    suspend fun fetchBikeData(): BikeData? = getEBikeInfo()

    /**
     * Values shared by every instance: the connect and disconnect time limit, and the model names
     * a scan matches.
     */
    companion object {
        /** Limit for one connect or disconnect sequence. */
        val connectTimeout get() = timeout

        /** Model names a scan looks for. */
        internal val scanNames get() = supportedModels

        // Names are compared by the scanner; adding a model here makes it eligible in startScan.
        private val supportedModels = listOf(
            "EB100",
            "ERGO500",
            "ERGO900",
            "ES100",
            "ERGO920",
        )
        // Sixty seconds for one connect or disconnect sequence.
        private val timeout = 60.seconds
    }

    /**
     * Turns connector events into a connected flag one to one, with no deduplication, so repeated
     * events give repeated values.
     */
    class ConnectionStateFlow(
        private val source : Flow<ConnectionEvent>,
    ) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) =
            source.collect(ConnectionEventMapper(collector))

        class ConnectionEventMapper(
            private val downstream: FlowCollector<Boolean>,
        ) : FlowCollector<ConnectionEvent> {
            // Every event except DISCONNECTED counts as connected: a connecting event emits true,
            // and DISCONNECTED emits false.
            override suspend fun emit(value: ConnectionEvent) = downstream.emit(
                value != ConnectionEvent.DISCONNECTED
            )
        }
    }
}
