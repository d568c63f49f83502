/*
 * Starts a firmware upgrade over BLE by first tuning the link to the device, then deriving a
 * payload size and a chunk plan for the file. It hands the rest to an upgrade flow that receives
 * this upgrader. The header sender and chunk sender are kept here so that flow can reach them.
 */
package com.torrodex.coach.sportstrackingdata.chunktransfer

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import com.torrodex.csp.bluetoothmodules.bleconnector.models.BluetoothGattPriority
import com.torrodex.csp.bluetoothmodules.bleconnector.models.BluetoothPhysicalLayer
import com.torrodex.coach.sportstrackingdata.common.LogHelper
import io.reactivex.Observable
import com.torrodex.coach.sportstrackingdata.upgrade.UpgradeType
import com.torrodex.coach.sportstrackingdata.connector.BleConnector

class FirmwareUpgrader(
    private val bleConnector: BleConnector,
    upgradeHeaderSender: InternalUpgradeHeaderSender,
    internal val chunkSender: ChunkSender
) : UpgradeStarter {
    /**
     * Takes the concrete sender but exposes it only through the UpgradeHeaderSender interface.
     */
    internal val upgradeHeaderSender: UpgradeHeaderSender = upgradeHeaderSender

    internal data class ResumeInfo(val resumeChunkIndex: Int, val packetSize: Int)

    @SuppressLint("MissingPermission")
    override fun startUpgrade(
        device: BluetoothDevice,
        fileContent: ByteArray,
        upgradeType: UpgradeType,
        targetRevision: String
    ): Observable<*> {
        LogHelper.instance.logInfo("SDK", "Upgrading device ${device.address}. target: $upgradeType")
        // Set up the BLE link before the transfer starts
        val builder = bleConnector.setPhysicalLayer(device, BluetoothPhysicalLayer.PHY_2M)
            .andThen(bleConnector.setPriority(device, BluetoothGattPriority.HIGH))
            .andThen(
                bleConnector.setAutoConnect(
                    device,
                    false
                )
            )

        /**
         * Each map step runs on the value from the step before, and the file content goes to both
         * the planner and the flow.
         */
        return builder.map(PayloadSizeMapper())
            .map(ChunkPlanner(fileContent))
            .flatMapObservable(UpgradeFlow(this, device, fileContent, upgradeType, targetRevision))
    }
}
