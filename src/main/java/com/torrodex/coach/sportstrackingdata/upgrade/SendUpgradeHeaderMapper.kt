/*
 * Starts a firmware upgrade by sending the header fields: number of chunks, file CRC, upgrade type
 * and firmware revision. Unlike the packet and chunk-header mappers, it keeps a reply and returns
 * a Single of the transaction's first emission.
 */
package com.torrodex.coach.sportstrackingdata.upgrade

import android.bluetooth.BluetoothDevice
import com.torrodex.coach.sportstrackingdata.command.ConfigCommand
import com.torrodex.coach.sportstrackingdata.sendrequest.SendUpgradeHeaderRequest
import com.torrodex.coach.sportstrackingdata.firmwareupgrade.UpgradeField
import io.reactivex.functions.Function

internal class SendUpgradeHeaderMapper(
    private val request: SendUpgradeHeaderRequest,
    private val api: UpgradeApiImpl,
    private val device: BluetoothDevice,
) : Function<Any, Any> {
    override fun apply(t1: Any): Any {
        val command = t1 as ConfigCommand
        val payload: Map<String, Any> =
            mutableMapOf(
                UpgradeField.NB_OF_CHUNKS.id to request.nbOfChunks,
                UpgradeField.FILE_CRC.id to request.fileCrc,
                UpgradeField.UPGRADE_TYPE.id to request.upgradeType,
                UpgradeField.FIRMWARE_REVISION.id to request.firmwareRevision,
            )
        // firstOrError fails the Single if the transaction completes without emitting;
        // UpgradeApiImpl later reads the chunk index from this emission.
        return api.transactionManager.connect(device, command, payload).firstOrError()
    }
}
