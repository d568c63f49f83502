/*
 * Reads device information over BLE. Each of the five getters runs the same chain: it asks the
 * command cache for the command matching one DeviceInfoRequest, passes that command with the
 * device to connect, keeps the first response, and pulls one characteristic out of it with an
 * extractor object. The Mapper and BytesMapper or ValueMapper classes adapt those untyped lambdas
 * to RxJava Functions by casting. Both fields are set once and shared by every read, and any
 * failed cast or lookup becomes the returned Single's error.
 */
package com.torrodex.coach.sportstrackingdata.deviceinfo

import android.bluetooth.BluetoothDevice
import com.torrodex.coach.sportstrackingdata.bleconnection.DeviceCommandSource
import com.torrodex.coach.sportstrackingdata.ble2.TransactionManagerImpl
import com.torrodex.coach.sportstrackingdata.command.ConfigCommand
import com.torrodex.coach.sportstrackingdata.deviceinfo2.DeviceInfoRequest
import com.torrodex.coach.sportstrackingdata.payload.CommandCache
import io.reactivex.Single

// Each read runs the provided command on the device, then picks the value out of the response map.
class BleDeviceInfoReader(
    transactionManager: TransactionManagerImpl,
    cmdProvider: CommandCache
) : DeviceInfoReader {

    /**
     * Stored under the interface type, so only connect is used here, even though the constructor
     * requires the concrete TransactionManagerImpl.
     */
    val transactionManager: DeviceCommandSource = transactionManager

    /**
     * Supplies the ready-built command for each DeviceInfoRequest, which is the first step of
     * every read.
     */
    val commandProvider: CommandCache = cmdProvider

    /**
     * The command is resolved first; only then does flatMap pass it on to open the device
     * transaction, and map applies the extractor to that transaction's result.
     */
    override fun getFirmwareRevisionRaw(device: BluetoothDevice): Single<ByteArray> {
        return commandProvider.provideCommand(DeviceInfoRequest.GET_FIRMWARE_REVISION_RAW)
            .flatMap(
                FirmwareRevisionMapper {
                    // If the cache emits anything other than a ConfigCommand, this cast throws
                    // inside flatMap and RxJava delivers it as the Single's error.
                    val configCommand = it as ConfigCommand
                    // firstOrError keeps only the first response and fails with
                    // NoSuchElementException if the stream completes without one.
                    transactionManager.connect(
                            device,
                            configCommand
                        ).firstOrError()
                }
            )
            .map(FirmwareRevisionBytesMapper(FirmwareRevisionExtractor))
    }

    /**
     * Same chain as the firmware read, changing only the request and the characteristic the
     * extractor picks.
     */
    override fun getHardwareRevisionRaw(device: BluetoothDevice): Single<ByteArray> {
        return commandProvider.provideCommand(DeviceInfoRequest.GET_HARDWARE_REVISION_RAW)
            .flatMap(
                HardwareRevisionMapper {
                    val configCommand = it as ConfigCommand
                    transactionManager.connect(
                            device,
                            configCommand
                        ).firstOrError()
                }
            )
            .map(HardwareRevisionBytesMapper(HardwareRevisionExtractor))
    }

    /**
     * Same chain again; the serial number is returned as raw bytes and is not decoded here.
     */
    override fun getSerialNumberRaw(device: BluetoothDevice): Single<ByteArray> {
        return commandProvider.provideCommand(DeviceInfoRequest.GET_SERIAL_NUMBER_RAW)
            .flatMap(
                SerialNumberMapper {
                    val configCommand = it as ConfigCommand
                    transactionManager.connect(
                            device,
                            configCommand
                        ).firstOrError()
                }
            )
            .map(SerialNumberBytesMapper(SerialNumberExtractor))
    }

    /**
     * The only read that yields an Int, because BatteryLevelExtractor casts the map value to Int
     * rather than ByteArray.
     */
    override fun getBatteryLevel(device: BluetoothDevice): Single<Int> {
        return commandProvider.provideCommand(DeviceInfoRequest.GET_BATTERY_LEVEL)
            .flatMap(
                BatteryLevelMapper {
                    val configCommand = it as ConfigCommand
                    transactionManager.connect(
                            device,
                            configCommand
                        ).firstOrError()
                }
            )
            .map(BatteryLevelValueMapper(BatteryLevelExtractor))
    }

    override fun getSoftwareRevisionRaw(device: BluetoothDevice): Single<ByteArray> {
        return commandProvider.provideCommand(DeviceInfoRequest.GET_SOFTWARE_REVISION_RAW)
            .flatMap(
                SoftwareRevisionMapper {
                    val configCommand = it as ConfigCommand
                    transactionManager.connect(
                            device,
                            configCommand
                        ).firstOrError()
                }
            )
            .map(SoftwareRevisionBytesMapper(SoftwareRevisionExtractor))
    }
}
