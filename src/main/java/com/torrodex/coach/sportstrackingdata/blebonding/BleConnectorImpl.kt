package com.torrodex.coach.sportstrackingdata.blebonding

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.content.Context
import com.torrodex.coach.sportstrackingdata.bleconnector.BleConnector
import com.torrodex.coach.sportstrackingdata.bluetooth3.DeviceInfo
import com.torrodex.coach.sportstrackingdata.errors.BleProtocolException
import com.torrodex.coach.sportstrackingdata.p30.p0
import com.torrodex.coach.sportstrackingdata.p30.w0
import com.torrodex.coach.sportstrackingdata.scanfilter.ScanFilter
import com.torrodex.csp.bluetoothmodules.bleconnector.models.BluetoothGattPriority
import com.torrodex.csp.bluetoothmodules.bleconnector.models.BluetoothPhysicalLayer
import com.torrodex.csp.bluetoothmodules.bleconnector.utils.BleConnectorError
import java.util.Objects

class BleConnectorImpl(val context: Context) : BleConnector {

    val connectionsByAddress = mutableMapOf<String, Any>()
    val devicesByAddress = mutableMapOf<String, w0>()
    val notInitializedError = BleProtocolException(
        BleConnectorError.BLE_CO_NOT_INITIALIZED,
        "Call BleConnector.init(context: Context) method before use"
    )
    /**
     * Created on first use from the application context, so the client does not hold on to an
     * activity context.
     */
    private val rxBleClient = lazy{
        val applicationContext = context.applicationContext
        com.torrodex.coach.sportstrackingdata.p30.c0(applicationContext).E.get() as p0
    }

    fun getRxBleClient(): p0 = rxBleClient.value

    override fun scan(vararg filters: ScanFilter) =
        scanWithFilters(filters = filters.toList(), excluding = emptyList())

    fun scanWithFilters(
        filters: List<ScanFilter>,
        excluding: List<ScanFilter>,
    ) = com.torrodex.coach.sportstrackingdata.b70.v(
        createScanObservable(filters, excluding),
        com.torrodex.coach.sportstrackingdata.v60.e<DeviceInfo, BluetoothDevice> { it.bluetoothDevice }
    )

    fun createScanObservable(
        filters: List<ScanFilter>,
        excluding: List<ScanFilter>,
    ): com.torrodex.coach.sportstrackingdata.s60.g<DeviceInfo> {
        val rxBleClient = getRxBleClient()
        // The lazy value is cast to a non-null type, so this branch is always taken; the else
        // branch never runs.
        return if (rxBleClient != null) {
            // These scan settings are fixed here and do not depend on filters.
            val scanSettings =
                com.torrodex.coach.sportstrackingdata.z30.g(2, 0L, 1, 3, true, true)

            val scanFilter = com.torrodex.coach.sportstrackingdata.z30.d.b()
                .a()

            // Devices matching any filter in excluding are meant to be removed as well as
            // non-matches, per the parameter names.
            val scanResultFilter = ScanResultFilter(filters = filters, excluding = excluding)

            // BUFFER keeps every scan result when the consumer is slower than the scanner.
            val scanResults = rxBleClient.b(scanSettings, scanFilter)
                .t(com.torrodex.coach.sportstrackingdata.s60.a.BUFFER)
            val devices = com.torrodex.coach.sportstrackingdata.b70.v(
                com.torrodex.coach.sportstrackingdata.b70.v(
                    com.torrodex.coach.sportstrackingdata.b70.j(scanResults, scanResultFilter),
                    ScanResultToDeviceMapper()
                ),
                com.torrodex.coach.sportstrackingdata.x60.a.b(DeviceInfo::class.java)
            )
            // Drop repeated devices
            val keySelector = DistinctKeySelector(0)
            // The supplier is checked before use, so a null fails here with a clear message.
            val collectionSupplier = com.torrodex.coach.sportstrackingdata.x60.a.f.INSTANCE
            Objects.requireNonNull(collectionSupplier, "collectionSupplier is null")
            // Devices are deduplicated by the key from DistinctKeySelector, so each one is emitted
            // once per scan.
            com.torrodex.coach.sportstrackingdata.b70.d(devices, keySelector, collectionSupplier)
        } else {
            // The stream fails with notInitializedError instead of throwing at call time.
            Objects.requireNonNull(notInitializedError, "throwable is null")
            com.torrodex.coach.sportstrackingdata.b70.i(
                com.torrodex.coach.sportstrackingdata.x60.a.h(notInitializedError)
            )
        }
    }

    /**
     * Deferred, so connection state is looked up per subscriber instead of when this is called.
     */
    override fun observeConnectionState(device: BluetoothDevice) =
        com.torrodex.coach.sportstrackingdata.e70.i(StateObservableSupplier(mConnector = this, device))

    /**
     * Despite the name, the work is done by DisconnectAction when the completable runs.
     */
    override fun createBond(device: BluetoothDevice): com.torrodex.coach.sportstrackingdata.a70.b =
        com.torrodex.coach.sportstrackingdata.a70.b(DisconnectAction(this, device))

    /**
     * The MTU request runs on the cached connection for the address, and the result is then
     * adjusted by MtuOffsetMapper.
     */
    override fun connectAndRequestMtu(
        device: BluetoothDevice,
        subtractOverhead: Boolean
    ) = com.torrodex.coach.sportstrackingdata.f70.q(
        com.torrodex.coach.sportstrackingdata.f70.l(getConnection2(device.address), MtuRequest()),
        MtuOffsetMapper(device = device, subtractOverhead = subtractOverhead)
    )

    /**
     * Deferred, so the connection is looked up by address on each subscription.
     */
    override fun getConnection2(macAddress: String) = com.torrodex.coach.sportstrackingdata.f70.o(
        ConnectionProvider(
            mConnector = this,
            macAddress
        )
    )

    override fun requestConnectionPriority(
        device: BluetoothDevice,
        priority: BluetoothGattPriority,
    ) = com.torrodex.coach.sportstrackingdata.f70.m(
        getConnection2(device.address),
        ConnectionPriorityRequest(priority)
    )

    /**
     * Nothing connects until the completable is subscribed.
     */
    @SuppressLint("MissingPermission")
    override fun establishConnection(
        device: BluetoothDevice,
        autoConnect: Boolean,
        useLegacyConnection: Boolean,
    ): com.torrodex.coach.sportstrackingdata.a70.b =
        com.torrodex.coach.sportstrackingdata.a70.b(
            DeviceConnector(
                mConnector = this,
                device,
                autoConnect,
                useLegacyConnection
            )
        )

    /**
     * Returns null when the client does not know the address.
     */
    override fun getDevice(macAddress: String): BluetoothDevice? =
        getRxBleClient().a(macAddress)?.a()

    @SuppressLint("CheckResult", "MissingPermission", "UnsafeOptInUsageError")
    override fun setPreferredPhy(
        device: BluetoothDevice,
        phy: BluetoothPhysicalLayer
    ) = com.torrodex.coach.sportstrackingdata.f70.m(
        getConnection2(device.address),
        PreferredPhyRequest(phy)
    )
}
