/*
 * Adapts an RxAndroidBle client to the BleConnector interface for scanning, connecting, bonding
 * and requests on an open link (MTU, priority, PHY). Every operation returns a cold Rx type and
 * hands its work to a small helper object built from this instance, the device or its address.
 * Nothing runs until subscription, and each subscription runs the work again. Requests on a link
 * first resolve the address through getConnection2, then flat-map the specific request onto that
 * connection. Scanning asks the platform for every advertisement and does inclusion, exclusion and
 * de-duplication in the Flowable chain.
 */
package com.torrodex.coach.sportstrackingdata.blebonding

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.content.Context
import com.torrodex.coach.sportstrackingdata.connector.BleConnector
import com.torrodex.coach.sportstrackingdata.bluetooth3.DeviceInfo
import com.torrodex.coach.sportstrackingdata.errors2.BleProtocolException
import com.polidea.rxandroidble2.RxBleClient
import com.polidea.rxandroidble2.scan.ScanFilter as RxScanFilter
import com.polidea.rxandroidble2.scan.ScanSettings
import com.torrodex.coach.sportstrackingdata.scanfilter.ScanFilter
import com.torrodex.csp.bluetoothmodules.bleconnector.models.BluetoothGattPriority
import com.torrodex.csp.bluetoothmodules.bleconnector.models.BluetoothPhysicalLayer
import com.torrodex.csp.bluetoothmodules.bleconnector.utils.BleConnectorError
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import java.util.Objects
import com.torrodex.coach.sportstrackingdata.blebonding.ConnectionPriorityMapper as ConnectionPriorityRequest
import com.torrodex.coach.sportstrackingdata.blebonding.PhyRequestMapper as PreferredPhyRequest

class BleConnectorImpl(val context: Context) : BleConnector {

    val connectionsByAddress = mutableMapOf<String, com.polidea.rxandroidble2.RxBleConnection>()
    val devicesByAddress = mutableMapOf<String, Disposable>()
    /**
     * One shared exception instance, emitted as the error of any scan started while the client is
     * null.
     */
    val notInitializedError = BleProtocolException(
        BleConnectorError.BLE_CO_NOT_INITIALIZED,
        "Call BleConnector.init(context: Context) method before use"
    )
    /**
     * Created once, on first access, from the application context; Kotlin's lazy is synchronized
     * by default, so concurrent first calls still yield a single client.
     */
    @get:JvmName("rxBleClientOrNull")
    val rxBleClient: RxBleClient? by lazy {
        val applicationContext = context.applicationContext
        RxBleClient.create(applicationContext)
    }

    fun getRxBleClient(): RxBleClient = rxBleClient!!

    /**
     * Scans with inclusion filters only and reduces each DeviceInfo to its BluetoothDevice.
     */
    override fun scan(vararg filters: ScanFilter) =
        scanWithFilters(filters = filters.toList(), excluding = emptyList())

    fun scanWithFilters(
        filters: List<ScanFilter>,
        excluding: List<ScanFilter>,
    ) = createScanObservable(filters, excluding).map(
        Function<DeviceInfo, BluetoothDevice> { it.device }
    )

    fun createScanObservable(
        filters: List<ScanFilter>,
        excluding: List<ScanFilter>,
    ): Flowable<DeviceInfo> {
        val rxBleClient = getRxBleClient()
        return if (rxBleClient != null) {
            val scanSettings =
                ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build()

            // An empty platform filter matches every advertisement, so all selection happens in
            // ScanResultFilter below.
            val scanFilter = RxScanFilter.Builder()
                .build()

            val scanResultFilter = ScanResultFilter(filters = filters, excluding = excluding)

            // BUFFER queues results without bound when the subscriber is slower than the scan.
            val scanResults = rxBleClient.scanBleDevices(scanSettings, scanFilter)
                .toFlowable(BackpressureStrategy.BUFFER)
            val devices = scanResults
                .filter(scanResultFilter)
                .map(ScanResultToDeviceMapper())
                .cast(DeviceInfo::class.java)
            // Drop repeated devices
            val keySelector = DistinctKeySelector(0)
            // distinct remembers every key for the life of the subscription, so a device seen once
            // is not emitted again in that scan; a new subscription starts with an empty set.
            devices.distinct(keySelector)
        } else {
            Objects.requireNonNull(notInitializedError, "throwable is null")
            Flowable.error(notInitializedError)
        }
    }

    /**
     * defer calls the supplier separately for each subscriber, so each subscriber gets its own
     * state stream.
     */
    override fun observeConnectionState(device: BluetoothDevice) =
        Observable.defer(StateObservableSupplier(manager = this, device))

    override fun createBond(device: BluetoothDevice): Completable =
        Completable.create(DisconnectAction(this, device))

    /**
     * Resolves the connection for the address, requests the MTU on it, then adjusts the value with
     * MtuOffsetMapper according to subtractOverhead.
     */
    override fun connectAndRequestMtu(
        device: BluetoothDevice,
        subtractOverhead: Boolean
    ) = getConnection2(device.address).flatMap(MtuRequest())
        .map(MtuOffsetMapper(device = device, subtractOverhead = subtractOverhead))

    /**
     * fromCallable runs ConnectionProvider on each subscription and turns anything it throws into
     * onError.
     */
    override fun getConnection2(macAddress: String) = Single.fromCallable(
        ConnectionProvider(
            manager = this,
            macAddress
        )
    )

    override fun requestConnectionPriority(
        device: BluetoothDevice,
        priority: BluetoothGattPriority,
    ) = getConnection2(device.address).flatMapCompletable(
        ConnectionPriorityRequest(priority)
    )

    @SuppressLint("MissingPermission")
    override fun establishConnection(
        device: BluetoothDevice,
        checkBond: Boolean,
        autoConnect: Boolean,
    ): Completable =
        Completable.create(
            DeviceConnector(
                manager = this,
                device,
                checkBond,
                autoConnect
            )
        )

    /**
     * The client creates the device object for any valid address.
     */
    override fun getDevice(macAddress: String): BluetoothDevice =
        getRxBleClient().getBleDevice(macAddress).bluetoothDevice

    @SuppressLint("CheckResult", "MissingPermission", "UnsafeOptInUsageError")
    override fun setPreferredPhy(
        device: BluetoothDevice,
        phy: BluetoothPhysicalLayer
    ) = getConnection2(device.address).flatMapCompletable(
        PreferredPhyRequest(phy)
    )
}
