/*
 * Performs the same packet send as the plain packet mapper, but for the safe-mode request, filling
 * the same index, length and packet fields. The two sends differ only in the request type and in
 * the command the caller passes in.
 */
package com.torrodex.coach.sportstrackingdata.upgrade

import android.bluetooth.BluetoothDevice
import com.torrodex.coach.sportstrackingdata.command.ConfigCommand
import com.torrodex.coach.sportstrackingdata.sendrequest.SendPacketSafeModeRequest
import com.torrodex.coach.sportstrackingdata.firmwareupgrade.UpgradeField
import io.reactivex.functions.Function

internal class PacketSafeModeMapper(
    private val packetSafeModeRequest: SendPacketSafeModeRequest,
    private val api: UpgradeApiImpl,
    private val device: BluetoothDevice,

    ) : Function<Any, Any> {
    override fun apply(t1: Any): Any {
        val command = t1 as ConfigCommand
        val payload: Map<String, Any> =
            mutableMapOf(
                UpgradeField.PACKET_INDEX.id to packetSafeModeRequest.packetIndex,
                UpgradeField.PACKET_LENGTH.id to packetSafeModeRequest.packetLength,
                UpgradeField.PACKET.id to packetSafeModeRequest.packet
            )

        // Completes when the transaction stream completes, and every reply is dropped.
        return api.transactionManager.connect(device, command, payload).ignoreElements()
    }



}
