package com.torrodex.coach.sportstrackingdata.firmware

import android.bluetooth.BluetoothDevice
import android.content.Context
import com.torrodex.coach.sportstrackingdata.bluetooth.SdkFactory
import com.torrodex.coach.sportstrackingdata.components.AppComponents
import com.torrodex.coach.sportstrackingdata.errors.UpdateException
import com.torrodex.coach.sportstrackingdata.model2.RevisionType
import com.torrodex.coach.sportstrackingdata.ota2.UpdateState
import com.torrodex.connectedlocker.common.ota.UpdateBus
import com.torrodex.connectedlocker.common.utils.CLLogger

/**
 * One firmware update of a bike: the firmware file at zipFilePath is to be sent to the bike over
 * BLE, with progress and outcome published on UpdateBus; afterwards versionReader checks, on the
 * given revision characteristic, that the bike runs firmwareVersion.
 */
class FirmwareUpdateTask(
    context: Context,
    val device: BluetoothDevice,
    private val zipFilePath: String,
    private val firmwareVersion: String,
    characteristic: RevisionType,
) {

    /**
     * Built with the task, from the context's BLE connector and SDK, before start runs.
     */
    val versionReader = FirmwareVersionReader(
        AppComponents.provideBleConnector(context),
        SdkFactory.createSdk(context),
        characteristic,
        firmwareVersion
    )

    /**
     * Starts the update. The BLE chunk transfer (chunktransfer.FirmwareUpgrader) and the bike's
     * upgrade commands are not part of this build, so the update is reported as started and then
     * failed at once, with an UpdateException saying why.
     */
    fun start() {
        // Started goes out first, so listeners see the usual started-then-failed sequence.
        UpdateBus.publish(UpdateState.UpdateStarted)
        val message = "Firmware transfer over BLE is not available in this build (firmware $firmwareVersion, $zipFilePath)"
        // Logged against the device's address, with no throwable attached.
        CLLogger.logError(CLLogger.Domain(CLLogger.ModuleName.OTAEBIKE, CLLogger.DomainName.UPDATE), device.address, message, null)
        // The exception has no cause, and its message names the firmware version and file path.
        UpdateBus.publish(UpdateState.UpdateFailed(UpdateException(message, null)))
    }
}
