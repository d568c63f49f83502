/*
 * Sends one firmware packet. From the resolved config command it builds a map of the request's
 * packet index, length and packet data, then runs a transaction with the device and returns a
 * Completable that carries only success or failure.
 */
package com.torrodex.coach.sportstrackingdata.upgrade

import android.bluetooth.BluetoothDevice
import com.torrodex.coach.sportstrackingdata.command.ConfigCommand
import com.torrodex.coach.sportstrackingdata.sendrequest.SendPacketRequest
import com.torrodex.coach.sportstrackingdata.firmwareupgrade.UpgradeField
import io.reactivex.functions.Function

internal class PacketMapper(
    private val packetRequest: SendPacketRequest,
    private val api: UpgradeApiImpl,
    private val device: BluetoothDevice,

    ) : Function<Any, Any> {
    override fun apply(t1: Any): Any {
        val command = t1 as ConfigCommand
        val payload: Map<String, Any> =
            mutableMapOf(
                UpgradeField.PACKET_INDEX.id to packetRequest.packetIndex,
                UpgradeField.PACKET_LENGTH.id to packetRequest.packetLength,
                UpgradeField.PACKET.id to packetRequest.packet
            )

        // Replies are discarded by ignoreElements, so nothing from the device reaches the caller.
        return api.transactionManager.connect(device, command, payload).ignoreElements()
    }



}
