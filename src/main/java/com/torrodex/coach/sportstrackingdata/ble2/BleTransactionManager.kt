package com.torrodex.coach.sportstrackingdata.ble2

import android.bluetooth.BluetoothDevice
import com.torrodex.coach.sportstrackingdata.bleconnection.BleDeviceFactory
import com.torrodex.coach.sportstrackingdata.command.ConfigCommand
import com.torrodex.coach.sportstrackingdata.connector.BleConnector
import com.torrodex.coach.sportstrackingdata.d70.e
import com.torrodex.coach.sportstrackingdata.errors.BleProtocolException
import com.torrodex.coach.sportstrackingdata.f70.l
import com.torrodex.coach.sportstrackingdata.f70.m
import com.torrodex.coach.sportstrackingdata.f70.o
import com.torrodex.coach.sportstrackingdata.s60.a
import com.torrodex.coach.sportstrackingdata.s60.g
import com.torrodex.coach.sportstrackingdata.s60.t
import com.torrodex.csp.bluetoothmodules.bletransaction.utils.BleTransactionError
import java.util.UUID

class BleTransactionManager(val bleConnector: BleConnector) : BleDeviceFactory {
    override fun setupIndication(device: BluetoothDevice, configCommand: ConfigCommand): e<*> {
        return bleConnector.getConnection(device.address)
            .f(ConnectAndSetupFunction(this, device, configCommand))
            .s(ConnectionPairSelector())
    }

    override fun setupNotification(device: BluetoothDevice, configCommand: ConfigCommand): e<*> {
        return bleConnector.getConnection(device.address)
            .f(ConnectAndConfigureFunction(this, device, configCommand))
            .s(BondedPairSelector())
    }

    override fun createSecureSession(device: BluetoothDevice, configCommand: ConfigCommand, data: ByteArray, notifyEnabled: Boolean?): m<*> {
        return bleConnector.getConnection(device.address)
            .f(DeviceSetupFunction(this, device, configCommand))
            .h(CharacteristicWriteFunction(this,notifyEnabled, data))
    }

    override fun createDeviceSession(device: BluetoothDevice, configCommand: ConfigCommand): l<*> {
        return bleConnector.getConnection(device.address)
            .f(ConnectionStepsBuilder(this, device, configCommand))
            .f(ConnectionSelector())
    }

    override fun observeNotifications(device: BluetoothDevice, configCommand: ConfigCommand): g<ByteArray> {
        return setupNotification(device, configCommand).i(ResponseBytesMapper())
            .t(a.BUFFER)
    }

    override fun observeIndications(device: BluetoothDevice, configCommand: ConfigCommand): g<ByteArray> {
        return setupIndication(device, configCommand).i(ResponseBytesMapper())
            .t(a.BUFFER)
    }


    fun awaitConnection(device: BluetoothDevice, configCommand: ConfigCommand): l<*> {
        return bleConnector.getConnection(device.address)
            .f(DiscoverServicesFunction(this, configCommand))
    }

    companion object {
        @JvmStatic
        fun uuidTransaction(service: String?): t<*> {
            val uuid: UUID? = if (service != null) UUID.fromString(service) else null
            return uuid?.let {
                o(UuidCallable(it))
            } ?: t.f(BleProtocolException(BleTransactionError.BLE_TR_COMMAND_DESCRIPTOR_NO_UUID_CHARACTERISTIC, "Cannot get UUID for characteristic characteristic or service"))
        }
    }
}
