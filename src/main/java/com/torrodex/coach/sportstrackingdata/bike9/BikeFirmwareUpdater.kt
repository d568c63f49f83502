/*
 * Enrolls a Bluetooth bike by creating one FirmwareUpdateTask on the first enroll call and
 * starting it, then starting the same task again on each later call. Later calls ignore their new
 * zip path and version. reset asks that task's version reader to fetch the firmware version, with
 * fixed callbacks to save the result or report an error. reset does nothing until enroll has
 * created the task.
 */
package com.torrodex.coach.sportstrackingdata.bike9

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.content.Context
import com.torrodex.coach.sportstrackingdata.device2.DeviceEnroller
import com.torrodex.coach.sportstrackingdata.firmware.FirmwareUpdateTask
import com.torrodex.coach.sportstrackingdata.firmware.ReportFirmwareErrorLambda
import com.torrodex.coach.sportstrackingdata.firmware.SaveFirmwareVersionLambda
import com.torrodex.coach.sportstrackingdata.model2.RevisionType

@Deprecated("Use CLLtsDevice instead", replaceWith = ReplaceWith("CLLtsDevice(context, eBikeDevice, CLFirmwareVersionCharacteristic.FIRMWARE_REVISION)", "com.torrodex.connectedlocker.common.models.CLFirmwareVersionCharacteristic"))
class BikeFirmwareUpdater(
    private val context: Context,
    eBikeDevice: BluetoothDevice
) : DeviceEnroller {

    private val device: BluetoothDevice = eBikeDevice
    private val characteristic = RevisionType.FIRMWARE_REVISION
    private var updater: FirmwareUpdateTask? = null
    /**
     * The device's Bluetooth address serves as the enroller's id.
     */
    override val uuid: String = device.address

    /**
     * Reading the name needs Bluetooth permission. It is read once at construction, and a null
     * name becomes an empty string.
     */
    @SuppressLint("MissingPermission")
    override val name: String = device.name.orEmpty()

    override fun reset() {
        // Reads the firmware version through the device held by the current update task
        updater?.let { updater ->
            updater.versionReader.fetchFirmwareVersion(
                updater.device,
                SaveFirmwareVersionLambda,
                ReportFirmwareErrorLambda
            )
        }
    }

    override fun enroll(zipFilePath: String, firmwareVersion: String) {
        if (updater == null) {
            updater = FirmwareUpdateTask(context, device, zipFilePath, firmwareVersion, characteristic)
        }
        updater?.start()
    }
}
