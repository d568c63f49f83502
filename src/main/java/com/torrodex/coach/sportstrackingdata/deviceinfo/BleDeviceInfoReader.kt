package com.torrodex.coach.sportstrackingdata.deviceinfo

import android.bluetooth.BluetoothDevice
import com.torrodex.coach.sportstrackingdata.b70.g
import com.torrodex.coach.sportstrackingdata.bleconnection.DeviceCommandSource
import com.torrodex.coach.sportstrackingdata.ble2.TransactionManagerImpl
import com.torrodex.coach.sportstrackingdata.command.ConfigCommand
import com.torrodex.coach.sportstrackingdata.deviceinfo2.DeviceInfoRequest
import com.torrodex.coach.sportstrackingdata.f70.l
import com.torrodex.coach.sportstrackingdata.f70.q
import com.torrodex.coach.sportstrackingdata.payload.CommandCache
import com.torrodex.coach.sportstrackingdata.s60.t

// Each read runs the provided command on the device, then picks the value out of the response map.
class BleDeviceInfoReader(
    transactionManager: TransactionManagerImpl,
    cmdProvider: CommandCache
) : DeviceInfoReader {

    /**
     * Held as DeviceCommandSource, so only connect is used here, not the wider
     * TransactionManagerImpl type.
     */
    val transactionManager: DeviceCommandSource = transactionManager

    val commandProvider: CommandCache = cmdProvider

    /**
     * The command is resolved first; only then does l pass it on to open the device transaction,
     * and q applies the extractor to that transaction's result.
     */
    override fun getFirmwareRevisionRaw(device: BluetoothDevice): t<ByteArray> {
        return q(
            l(
                commandProvider.provideCommand(DeviceInfoRequest.GET_FIRMWARE_REVISION_RAW),
                FirmwareRevisionMapper {
                    // The provider must yield a ConfigCommand, or this cast throws inside the
                    // chain.
                    val configCommand = it as ConfigCommand
                    g(
                        transactionManager.connect(
                            device,
                            configCommand
                        )
                    )
                }
            ),
            FirmwareRevisionBytesMapper(FirmwareRevisionExtractor))
    }

    /**
     * Same shape as the firmware read; only the request and the extractor's key differ.
     */
    override fun getHardwareRevisionRaw(device: BluetoothDevice): t<ByteArray> {
        return q(
            l(
                commandProvider.provideCommand(DeviceInfoRequest.GET_HARDWARE_REVISION_RAW),
                HardwareRevisionMapper {
                    val configCommand = it as ConfigCommand
                    g(
                        transactionManager.connect(
                            device,
                            configCommand
                        )
                    )
                }
            ),
            HardwareRevisionBytesMapper(HardwareRevisionExtractor)
        )
    }

    /**
     * Same shape as the firmware read, keyed by SERIAL_NUMBER in the result map.
     */
    override fun getSerialNumberRaw(device: BluetoothDevice): t<ByteArray> {
        return q(
            l(
                commandProvider.provideCommand(DeviceInfoRequest.GET_SERIAL_NUMBER_RAW),
                SerialNumberMapper {
                    val configCommand = it as ConfigCommand
                    g(
                        transactionManager.connect(
                            device,
                            configCommand
                        )
                    )
                }
            ),
            SerialNumberBytesMapper(SerialNumberExtractor))
    }

    /**
     * The extractor casts the map entry to Int, so the battery characteristic must already be
     * decoded to a number in that map.
     */
    override fun getBatteryLevel(device: BluetoothDevice): t<Int> {
        return q(
            l(
                commandProvider.provideCommand(DeviceInfoRequest.GET_BATTERY_LEVEL),
                BatteryLevelMapper {
                    val configCommand = it as ConfigCommand
                    g(
                        transactionManager.connect(
                            device,
                            configCommand
                        )
                    )
                }
            ),
            BatteryLevelValueMapper(BatteryLevelExtractor))
    }

    /**
     * Same shape as the firmware read, keyed by SOFTWARE_REVISION in the result map.
     */
    override fun getSoftwareRevisionRaw(device: BluetoothDevice): t<ByteArray> {
        return q(
            l(
                commandProvider.provideCommand(DeviceInfoRequest.GET_SOFTWARE_REVISION_RAW),
                SoftwareRevisionMapper {
                    val configCommand = it as ConfigCommand
                    g(
                        transactionManager.connect(
                            device,
                            configCommand
                        )
                    )
                }
            ),
            SoftwareRevisionBytesMapper(SoftwareRevisionExtractor))
    }
}
