package com.torrodex.coach.sportstrackingdata.blebonding

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import com.polidea.rxandroidble2.RxBleCustomOperation
import com.polidea.rxandroidble2.internal.connection.RxBleGattCallback
import com.torrodex.csp.bluetoothmodules.bleconnector.models.BluetoothPhysicalLayer
import io.reactivex.Observable
import io.reactivex.Scheduler

/**
 * Queued GATT operation that asks for [phy] on both directions of the link; emits the requested
 * PHY mask once the request was handed to the stack.
 */
internal class PhysicalLayerHolder(private val phy: BluetoothPhysicalLayer) : RxBleCustomOperation<Int> {

    /**
     * Runs in the connection's operation queue. The suppressions cover the Bluetooth permission
     * and the API level that setPreferredPhy needs.
     */
    @SuppressLint("MissingPermission", "NewApi")
    override fun asObservable(
        bluetoothGatt: BluetoothGatt,
        rxBleGattCallback: RxBleGattCallback,
        scheduler: Scheduler
    ): Observable<Int> = Observable.fromCallable {
        // The same mask is used for transmit and receive; the emitted value confirms the request,
        // not the PHY the link settled on.
        bluetoothGatt.setPreferredPhy(phy.value, phy.value, BluetoothDevice.PHY_OPTION_NO_PREFERRED)
        phy.value
    }
}
