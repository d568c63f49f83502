/*
 * Holds two stream steps used around chunked transfers. One turns a raw response into an optional
 * parsed pair for a command, and the other sends the last packet of a request and yields one
 * parsed result.
 */
package com.torrodex.coach.sportstrackingdata.ble2

import android.bluetooth.BluetoothDevice
import com.torrodex.coach.sportstrackingdata.command.ConfigCommand
import com.torrodex.coach.sportstrackingdata.firmwareupgrade.UpgradeField
import io.reactivex.functions.Function
import io.reactivex.Single
import io.reactivex.Maybe
import com.torrodex.coach.sportstrackingdata.sendrequest.SendLastPacketRequest
import com.torrodex.coach.sportstrackingdata.transaction.SkipInvalidResponsesParameters
import com.torrodex.coach.sportstrackingdata.upgrade.UpgradeApiImpl

/**
 * Function for parsing a response with the command and skip settings
 */
internal class ChunkStepFunction(
    private val responseHandler: TransactionManagerImpl,
    private val writeConfig: ConfigCommand,
    private val skipInvalidResponsesParameters: SkipInvalidResponsesParameters,
    ) : Function<ByteArray, Maybe<Pair<String, Map<String, Any>>>> {
    override fun apply(response: ByteArray): Maybe<Pair<String, Map<String, Any>>> {
        // All parsing, including the handling of invalid responses, happens in the transaction
        // manager; this step only supplies the stored command and skip settings.
        return responseHandler.parseResponse(
            response,
            writeConfig,
            skipInvalidResponsesParameters
        )
    }
}

/**
 * Function for sending the last packet of a request with the given command
 */
internal class ChunkResponseParseFunction(
    private val sendLastPacketRequest: SendLastPacketRequest,
    private val dmUpgradeApi: UpgradeApiImpl,
    private val device: BluetoothDevice
) : Function<ConfigCommand, Single<Pair<String, Map<String, Any>>>> {
    
    override fun apply(sendLastPacketConfigCommand: ConfigCommand): Single<Pair<String, Map<String, Any>>> {
        // The request's index, length and packet are keyed by the upgrade field ids, so the
        // transaction manager receives them as named parameters for the given command.
        val parameters = mapOf(
            UpgradeField.PACKET_INDEX.id to sendLastPacketRequest.packetIndex,
            UpgradeField.PACKET_LENGTH.id to sendLastPacketRequest.packetLength,
            UpgradeField.PACKET.id to sendLastPacketRequest.packet
        )
        // The manager's publisher is adapted to a Single, so downstream gets exactly one pair. A
        // publisher that completes empty signals NoSuchElementException, and one that emits more
        // than one item signals IndexOutOfBoundsException.
        return Single.fromPublisher(dmUpgradeApi.transactionManager.connect(device, sendLastPacketConfigCommand, parameters))
    }
}
