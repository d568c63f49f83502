package com.torrodex.coach.sportstrackingdata.ble2

import android.bluetooth.BluetoothDevice
import com.torrodex.coach.sportstrackingdata.adapters.ActivitiesRequestMapper
import com.torrodex.coach.sportstrackingdata.adapters.ActivitySnapshotMapper
import com.torrodex.coach.sportstrackingdata.adapters.CreateSessionFlatMapFunction
import com.torrodex.coach.sportstrackingdata.adapters.DevicePostMapper
import com.torrodex.coach.sportstrackingdata.adapters.MetricMapFunction
import com.torrodex.coach.sportstrackingdata.adapters.StorageKeyMapFunction
import com.torrodex.coach.sportstrackingdata.bytes.joinBytes
import com.torrodex.coach.sportstrackingdata.command.ConfigCommand
import com.torrodex.coach.sportstrackingdata.commandtype.ReadTimeoutFunction
import com.torrodex.coach.sportstrackingdata.ble.RequestTypeModel
import com.torrodex.coach.sportstrackingdata.commandtype.commandTypeMap
import com.torrodex.coach.sportstrackingdata.common.LogHelper
import com.torrodex.coach.sportstrackingdata.e70.x0
import com.torrodex.coach.sportstrackingdata.e70.y0
import com.torrodex.coach.sportstrackingdata.errors.BleProtocolException
import com.torrodex.coach.sportstrackingdata.flow.withConfigCommand
import com.torrodex.coach.sportstrackingdata.payload.ConfigPayloadCodec
import com.torrodex.coach.sportstrackingdata.payload.ConfigPayloadCodecFunction
import com.torrodex.coach.sportstrackingdata.bleconnection.BleDeviceFactory
import com.torrodex.coach.sportstrackingdata.bleconnection.DeviceCommandSource
import com.torrodex.coach.sportstrackingdata.transaction.SkipInvalidResponsesParameters
import com.torrodex.coach.sportstrackingdata.ble2.CommandResponseFilter
import com.torrodex.coach.sportstrackingdata.wifi2.WifiNetworksCallback
import com.torrodex.csp.bluetoothmodules.bleprotocol.models.ConfigCommandType
import com.torrodex.csp.bluetoothmodules.bletransaction.utils.BleTransactionError
import java.util.concurrent.TimeUnit

/**
 * Builds one response stream per configuration command, choosing the pipeline from how the
 * command's request and response are configured.
 */
class TransactionManagerImpl constructor(
    bleTransaction: BleDeviceFactoryImpl,
    protocolValidator: ConfigPayloadCodec
) : DeviceCommandSource {

    @JvmField
    val bleTransaction: BleDeviceFactory = bleTransaction

    @JvmField
    val protocolValidator: ConfigPayloadCodec = protocolValidator

    /**
     * The returned stream always carries the WifiConfigFilter hooks added at the end, whichever
     * branch was chosen, including the misconfigured-command error.
     */
    override fun connect(
        device: BluetoothDevice,
        command: ConfigCommand,
        dataToSend: Map<String, Any>,
        skipInvalidResponses: SkipInvalidResponsesParameters
    ): com.torrodex.coach.sportstrackingdata.b70.e<Pair<String, Map<String, Any>>> {
        command.identifier
        device.toString()
        dataToSend.toString()
        skipInvalidResponses.toString()
        LogHelper.logError("TransactionManagerImpl")

        val t1 = command.request
        // True only when both the request and its payloads are present, so a request with no
        // payloads counts the same as no request.
        val t2 = if (t1 != null) command.request?.payloads != null else false
        val t3 = command.response != null
        // Null when the command has no response, so a response-less command looks up the key with
        // a null frame identifier.
        val t4 = command.response?.payloadFrameIdentifier
        val k1 = RequestTypeModel(t2, t3, t4)
        // A flag combination missing from commandTypeMap leaves no type to match, so it falls to
        // the else branch and fails as misconfigured.
        val type = commandTypeMap[k1]
        type.toString()
        LogHelper.logInfo("TransactionManagerImpl")

        val noOpConsumer = com.torrodex.coach.sportstrackingdata.x60.a.d
        val noOpAction = com.torrodex.coach.sportstrackingdata.x60.a.c
        // Fallback for every branch that reads command.response?.timeout, used when the response
        // or its timeout is null.
        val to = 0L
        val m3: com.torrodex.coach.sportstrackingdata.s60.g<Pair<String, Map<String, Any>>> = when (type) {
            ConfigCommandType.READ -> {
                readWithValidation(device, command, skipInvalidResponses)
            }
            ConfigCommandType.WRITE -> {
                writeData(device, command, dataToSend)
            }
            ConfigCommandType.NOTIFICATION -> {
                val logged = com.torrodex.coach.sportstrackingdata.b70.e(
                    bleTransaction.observeNotifications(device, command),
                    ResponseLogConsumer2(command),
                    noOpConsumer,
                    noOpAction
                )
                val filtered = com.torrodex.coach.sportstrackingdata.b70.j(
                    logged.d(command.response?.timeout?.toLong() ?: to),
                    CommandResponseFilter(command)
                )
                val mapped = com.torrodex.coach.sportstrackingdata.b70.j(filtered, DevicePostMapper(command))
                val resumed = com.torrodex.coach.sportstrackingdata.b70.e0(
                    mapped,
                    ResponseValidityPredicate(this, command)
                )
                val handled = com.torrodex.coach.sportstrackingdata.b70.f0(
                    resumed,
                    ResponseWriteSubscriber(this, command)
                )
                handled.withConfigCommand(command)
                    .c(ResponseLogConsumer(this, command, skipInvalidResponses))
            }
            ConfigCommandType.WRITE_AND_NOTIFY -> {
                val written = bleTransaction.createConnection(device, command)
                    .i(ResultMergeFunction(this, device, command, dataToSend))
                val logged = com.torrodex.coach.sportstrackingdata.e70.n(
                    written,
                    ResponseLogger(command),
                    noOpConsumer,
                    noOpAction
                )
                val filtered = com.torrodex.coach.sportstrackingdata.e70.u(
                    logged.n(command.response?.timeout?.toLong() ?: to),
                    ActivitySnapshotMapper(command)
                )
                val mapped = com.torrodex.coach.sportstrackingdata.e70.u(
                    filtered,
                    CreateSessionFlatMapFunction(command)
                )
                val resumed = x0(mapped, TransactionLogConsumer(this, command))
                val notifications = y0(resumed, ConfigStateFunction(this, command))
                    .t(com.torrodex.coach.sportstrackingdata.s60.a.BUFFER)
                notifications.withConfigCommand(command)
                    .c(ConfigResponseDecoder(this, command, skipInvalidResponses))
            }
            ConfigCommandType.WRITE_AND_INDICATE -> {
                val written = bleTransaction.createDeviceSession(device, command)
                    .i(
                        CharacteristicWriteFunction(
                            this, device, command, dataToSend
                        )
                    )
                val logged = com.torrodex.coach.sportstrackingdata.e70.n(
                    written,
                    AckPredicate(command),
                    noOpConsumer,
                    noOpAction
                )
                val filtered = com.torrodex.coach.sportstrackingdata.e70.u(
                    logged.n(command.response?.timeout?.toLong() ?: to),
                    MetricMapFunction(command, 1)
                )
                val mapped = com.torrodex.coach.sportstrackingdata.e70.u(
                    filtered,
                    StorageKeyMapFunction(command)
                )
                val resumed = x0(mapped, ResponseMatchPredicate(this, command))
                val indications = y0(resumed, ResponseParseFunction(this, command))
                    .t(com.torrodex.coach.sportstrackingdata.s60.a.BUFFER)
                indications.withConfigCommand(command)
                    .c(
                        TimeoutRetryFunction(
                            0,
                            this,
                            command,
                            skipInvalidResponses
                        )
                    )
            }
            ConfigCommandType.WRITE_AND_READ -> {
                // WRITE_AND_READ builds both streams the same way the WRITE and READ branches do,
                // so dataToSend and skipInvalidResponses apply to it exactly as they do there.
                com.torrodex.coach.sportstrackingdata.s60.g.b(
                    writeData(device, command, dataToSend),
                    readWithValidation(
                        device,
                        command,
                        skipInvalidResponses
                    )
                )
            }
            ConfigCommandType.INDICATION -> {
                val logged = com.torrodex.coach.sportstrackingdata.b70.e(
                    bleTransaction.observeIndications(device, command),
                    IndicationLogConsumer(command),
                    noOpConsumer,
                    noOpAction
                )
                val filtered = com.torrodex.coach.sportstrackingdata.b70.j(
                    logged.d(command.response?.timeout?.toLong() ?: to),
                    ActivitiesRequestMapper(command)
                )
                val mapped = com.torrodex.coach.sportstrackingdata.b70.j(filtered, WifiNetworksCallback(command))
                val resumed = com.torrodex.coach.sportstrackingdata.b70.e0(
                    mapped,
                    ResponsePredicate(
                        this,
                        command
                    )
                )
                val handled = com.torrodex.coach.sportstrackingdata.b70.f0(
                    resumed,
                    AckConsumerPredicate(this, command)
                )
                handled.withConfigCommand(command)
                    .c(
                        ResponseValidator(
                            0,
                            this,
                            command,
                            skipInvalidResponses
                        )
                    )
            }
            else -> {
                // Reached for any type not listed above, including one the map lookup did not
                // find; the error is emitted through the stream rather than thrown.
                val error = BleProtocolException(
                    BleTransactionError.BLE_TR_COMMAND_MISCONFIGURED,
                    "Incorrectly configured command !!"
                )
                com.torrodex.coach.sportstrackingdata.b70.i<Pair<String, Map<String, Any>>>(
                    com.torrodex.coach.sportstrackingdata.x60.a.h(error)
                )
            }
        }
        // One WifiConfigFilter instance backs all three hooks, so they all see the same device and
        // command.
        val logger = WifiConfigFilter(device, command)
        return com.torrodex.coach.sportstrackingdata.b70.e(
            m3,
            com.torrodex.coach.sportstrackingdata.x60.a.k(logger),
            com.torrodex.coach.sportstrackingdata.x60.a.j(logger),
            com.torrodex.coach.sportstrackingdata.x60.a.i(logger)
        )
    }

    /**
     * Reads the response and parses it through parseResponse, so skipInvalidResponses decides
     * which parse errors are dropped.
     */
    fun readWithValidation(
        device: BluetoothDevice,
        command: ConfigCommand,
        skipInvalidResponses: SkipInvalidResponsesParameters
    ): com.torrodex.coach.sportstrackingdata.b70.k<Pair<String, Map<String, Any>>> {
        var read: com.torrodex.coach.sportstrackingdata.s60.t<ByteArray> =
            com.torrodex.coach.sportstrackingdata.f70.j(
                bleTransaction.createBondedConnection(device, command),
                ReadResponseLogger(command)
            )
        // The read gets a time limit only when endFrame is set; that value is taken as
        // milliseconds, so 500 means 500 ms, and ReadTimeoutFunction gets the same value.
        command.response?.endFrame?.let { endFrame ->
            val timeout = endFrame.toLong()
            read = read.h(
                timeout, TimeUnit.MILLISECONDS,
                com.torrodex.coach.sportstrackingdata.p70.a.b, ReadTimeoutFunction(timeout)
            )
        }
        // The conversion depends on whether the read stream is a y60.b instance; both paths yield
        // the stream that the response parsing is attached to.
        val flowable = if (read is com.torrodex.coach.sportstrackingdata.y60.b<*>) {
            @Suppress("UNCHECKED_CAST")
            (read as com.torrodex.coach.sportstrackingdata.y60.b<ByteArray>).e()
        } else {
            com.torrodex.coach.sportstrackingdata.f70.w(read)
        }
        return flowable.c(
            ResponseParseErrorFunction(
                this,
                command,
                skipInvalidResponses
            )
        )
    }

    fun writeData(
        device: BluetoothDevice,
        command: ConfigCommand,
        dataToSend: Map<String, Any>
    ): com.torrodex.coach.sportstrackingdata.s60.g<Pair<String, Map<String, Any>>> {
        // Payloads are built from dataToSend by ConfigPayloadCodecFunction using
        // protocolValidator, then each is handed to ConfigPayloadWriter.
        val payloads = com.torrodex.coach.sportstrackingdata.f70.o(
            ConfigPayloadCodecFunction(
                protocolValidator,
                dataToSend,
                command
            )
        )
        val written = com.torrodex.coach.sportstrackingdata.f70.m(payloads, ConfigPayloadWriter(this, device, command))
        // Same type-dependent conversion as in readWithValidation, applied to the write result.
        return if ((written as Any) is com.torrodex.coach.sportstrackingdata.y60.b<*>) {
            @Suppress("UNCHECKED_CAST")
            ((written as Any) as com.torrodex.coach.sportstrackingdata.y60.b<Pair<String, Map<String, Any>>>).e()
        } else {
            com.torrodex.coach.sportstrackingdata.a70.m(written)
        }
    }

    fun parseResponse(
        response: ByteArray,
        command: ConfigCommand,
        skipInvalidResponses: SkipInvalidResponsesParameters
    ): com.torrodex.coach.sportstrackingdata.s60.i<Pair<String, Map<String, Any>>> {
        // Parse failures never leave this method as exceptions; each one becomes either an empty
        // result or an error result.
        return try {
            val data = protocolValidator.parseResponse(command, response)
            com.torrodex.coach.sportstrackingdata.c70.f(ParsedResponseCallable(data))
        } catch (t: Throwable) {
            // A failure is dropped only when all three hold: skipping is enabled, it is a
            // BleProtocolException, and its errorType is in errorTypesToSkip. Any other Throwable,
            // including other exception types, comes back as an error.
            if (skipInvalidResponses.skip && t is BleProtocolException &&
                skipInvalidResponses.errorTypesToSkip.contains(t.errorType)
            ) {
                @Suppress("UNCHECKED_CAST")
                (com.torrodex.coach.sportstrackingdata.c70.b.a
                    as com.torrodex.coach.sportstrackingdata.s60.i<Pair<String, Map<String, Any>>>)
            } else {
                com.torrodex.coach.sportstrackingdata.c70.c(t)
            }
        }
    }

    companion object {
        // Checks whether the response equals the expected one; single-frame responses always pass
        @JvmStatic
        fun isResponseMatch(commandSession: ConfigCommand, response: ByteArray): Boolean {
            // join response bytes into string for easy comparison
            val respString = joinBytes("", response)
            // responses of a single-frame command are always accepted
            val isMatched = commandSession.response
                ?.isMultipleResponseFrame == false
            // Spaces are stripped after trimming, so a configured " 01 02 " becomes "0102" before
            // comparison with the joined bytes.
            val expected = commandSession.response
                ?.characteristic
                ?.trim()
                ?.toString()
                ?.replace(" ", "")
            // With no response configured, isMatched is false and expected is null, so the
            // non-null respString never equals it and the result is false.
            return isMatched || respString == expected
        }

        // Checks whether the response differs from the expected one; single-frame responses always pass
        @JvmStatic
        fun isResponseMismatch(commandSession: ConfigCommand, response: ByteArray): Boolean {
            // join response bytes into string for easy comparison
            val respString = joinBytes("", response)
            // responses of a single-frame command are always accepted
            val isMatched = commandSession.response
                ?.isMultipleResponseFrame == false
            val expected = commandSession.response
                ?.characteristic
                ?.trim()
                ?.toString()
                ?.replace(" ", "")
            // With no response configured, respString differs from the null expected value, so the
            // result is true; this is the opposite of isResponseMatch for that case.
            return isMatched || respString != expected
        }
    }
}
