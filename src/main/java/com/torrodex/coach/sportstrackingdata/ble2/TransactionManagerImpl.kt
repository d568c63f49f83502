/*
 * Runs one configured BLE command as a Flowable of parsed pairs. connect builds a key from whether
 * the command has request payloads and a response, plus its response type, and looks up a
 * ConfigCommandType in commandTypeMap. It then picks a path by that type: a single read, a single
 * write, a write then a read, or a stream of notifications or indications. Stream frames are
 * logged, may get a millisecond time limit, are filtered and cut off at an end frame, and each
 * frame is then parsed. Parsing goes through parseResponse, which uses protocolValidator and can
 * turn listed protocol errors into dropped frames. The companion's match checks compare a frame
 * with the command's configured end frame.
 */
package com.torrodex.coach.sportstrackingdata.ble2

import android.bluetooth.BluetoothDevice
import com.torrodex.coach.sportstrackingdata.adapters.ActivitiesRequestMapper
import com.torrodex.coach.sportstrackingdata.adapters.ActivitySnapshotMapper
import com.torrodex.coach.sportstrackingdata.adapters.CreateSessionFlatMapFunction
import com.torrodex.coach.sportstrackingdata.adapters.DevicePostMapper
import com.torrodex.coach.sportstrackingdata.adapters.MetricMapFunction
import com.torrodex.coach.sportstrackingdata.adapters.StorageKeyMapFunction
import com.torrodex.coach.sportstrackingdata.hex.joinBytes
import com.torrodex.coach.sportstrackingdata.command.ConfigCommand
import com.torrodex.coach.sportstrackingdata.commandtype.ReadTimeoutFunction
import com.torrodex.coach.sportstrackingdata.ble.RequestTypeModel
import com.torrodex.coach.sportstrackingdata.ble.ConfigCommandMaps.commandTypeMap
import com.torrodex.coach.sportstrackingdata.common.LogHelper
import com.torrodex.coach.sportstrackingdata.errors2.BleProtocolException
import com.torrodex.coach.sportstrackingdata.payload.ConfigPayloadCodec
import com.torrodex.coach.sportstrackingdata.payload.FrameEncoder as ConfigPayloadCodecFunction
import com.torrodex.coach.sportstrackingdata.bleconnection.BleDeviceFactory
import com.torrodex.coach.sportstrackingdata.bleconnection.DeviceCommandSource
import com.torrodex.coach.sportstrackingdata.transaction.SkipInvalidResponsesParameters
import com.torrodex.coach.sportstrackingdata.adapters.ActivitiesRequestMapper as CommandResponseFilter
import com.torrodex.coach.sportstrackingdata.wifi2.WifiNetworksCallback
import com.torrodex.csp.bluetoothmodules.bleprotocol.models.ConfigCommandType
import com.torrodex.csp.bluetoothmodules.bletransaction.utils.BleTransactionError
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import com.torrodex.coach.sportstrackingdata.ble2.BleTransactionManager as BleDeviceFactoryImpl
import com.torrodex.coach.sportstrackingdata.ble2.CommandResponseConsumer as WifiConfigFilter
import com.torrodex.coach.sportstrackingdata.ble2.ResponseLogConsumer as ReadResponseLogger
import com.torrodex.coach.sportstrackingdata.ble2.ResponseTraceConsumer as IndicationLogConsumer
import com.torrodex.coach.sportstrackingdata.ble2.WriteWithConfigFunction as ConfigPayloadWriter
import com.torrodex.coach.sportstrackingdata.ble2.PairCallable as ParsedResponseCallable
import com.torrodex.coach.sportstrackingdata.ble2.SkipInvalidResponseFunction as ResponseParseErrorFunction

/**
 * The constructor takes a BleTransactionManager, so that type must be a BleDeviceFactory, the type
 * the field stores it as.
 */
class TransactionManagerImpl constructor(
    bleTransaction: BleDeviceFactoryImpl,
    protocolValidator: ConfigPayloadCodec
) : DeviceCommandSource {

    @JvmField
    val bleTransaction: BleDeviceFactory = bleTransaction

    /**
     * writeData encodes outgoing payloads with this codec, and parseResponse decodes replies with
     * it.
     */
    @JvmField
    val protocolValidator: ConfigPayloadCodec = protocolValidator

    /**
     * Commands with no mapped type, or a type with no branch, give a Flowable that fails at once
     * with BLE_TR_COMMAND_MISCONFIGURED rather than throwing here.
     */
    override fun connect(
        device: BluetoothDevice,
        command: ConfigCommand,
        dataToSend: Map<String, Any>,
        skipInvalidResponses: SkipInvalidResponsesParameters
    ): Flowable<Pair<String, Map<String, Any>>> {
        command.identifier
        device.toString()
        dataToSend.toString()
        skipInvalidResponses.toString()
        LogHelper.logError("TransactionManagerImpl")

        val t1 = command.request
        // This is true only when a request exists and its payloads are non-null, so a request with
        // null payloads counts the same as no request.
        val t2 = if (t1 != null) command.request?.payloads != null else false
        val t3 = command.response != null
        // Null when the command has no response, so a response-less command looks up the key with
        // a null response type.
        val t4 = command.response?.responseType
        // For example, a command with request payloads and a response gives RequestTypeModel(true,
        // true, responseType). A key with no entry in the map makes type null.
        val k1 = RequestTypeModel(t2, t3, t4)
        val type = commandTypeMap[k1]
        type.toString()
        LogHelper.logInfo("TransactionManagerImpl")

        // Fallback for every branch that reads command.response?.timeout, used when the response
        // or its timeout is null; the stream then gets no time limit.
        val to: Long? = null
        // A null type matches no constant and falls through to the else branch.
        val m3: Flowable<Pair<String, Map<String, Any>>> = when (type) {
            ConfigCommandType.READ -> {
                readWithValidation(device, command, skipInvalidResponses)
            }
            ConfigCommandType.WRITE -> {
                writeData(device, command, dataToSend)
            }
            ConfigCommandType.NOTIFICATION -> {
                // The withResponseTimeout for Flowable is used here because observeNotifications
                // yields a Flowable.
                val logged = bleTransaction.observeNotifications(device, command).doOnNext(
                    ResponseLogConsumer2(command)
                )
                val filtered = logged.withResponseTimeout(command.response?.timeout?.toLong() ?: to).filter(
                    CommandResponseFilter(command)
                )
                val mapped = filtered.filter(DevicePostMapper(command))
                // Frames pass while they are not the end frame, up to one that matches it: a single-frame
                // response gives one frame, a live stream with no end frame goes on.
                val resumed = mapped.takeWhile(
                    ResponseValidityPredicate(this, command)
                )
                val handled = resumed.takeUntil(
                    ResponseWriteSubscriber(this, command)
                )
                // flatMapMaybe turns each frame into at most one pair. An empty Maybe drops the
                // frame, and an error ends the whole stream.
                handled
                    .flatMapMaybe(ResponseParseErrorFunction(this, command, skipInvalidResponses))
            }
            ConfigCommandType.WRITE_AND_NOTIFY -> {
                // This branch and WRITE_AND_INDICATE start from an Observable, as the later
                // toFlowable call shows, so they use the Observable overload of
                // withResponseTimeout.
                val written = bleTransaction.setupNotification(device, command)
                    .flatMap(ResultMergeFunction(this, device, command, dataToSend))
                val logged = written.doOnNext(
                    ResponseLogger(command)
                )
                val filtered = logged.withResponseTimeout(command.response?.timeout?.toLong() ?: to).filter(
                    ActivitySnapshotMapper(command)
                )
                val mapped = filtered.filter(
                    CreateSessionFlatMapFunction(command)
                )
                val resumed = mapped.takeUntil(ConfigResponseValidator(this, command))
                val notifications = resumed
                    .toFlowable(BackpressureStrategy.BUFFER)
                notifications
                    .flatMapMaybe(ConfigResponseDecoder(this, command, skipInvalidResponses))
            }
            ConfigCommandType.WRITE_AND_INDICATE -> {
                val written = bleTransaction.setupIndication(device, command)
                    .flatMap(
                        ResultMergeFunction(
                            this, device, command, dataToSend
                        )
                    )
                val logged = written.doOnNext(
                    TransactionLogConsumer(command)
                )
                val filtered = logged.withResponseTimeout(command.response?.timeout?.toLong() ?: to).filter(
                    MetricMapFunction(command, 1)
                )
                val mapped = filtered.filter(
                    StorageKeyMapFunction(command)
                )
                val resumed = mapped.takeUntil(ResponseMatchPredicate(this, command))
                val indications = resumed
                    .toFlowable(BackpressureStrategy.BUFFER)
                indications
                    .flatMapMaybe(
                        ResponseParseFunction(
                            this,
                            command,
                            skipInvalidResponses
                        )
                    )
            }
            ConfigCommandType.WRITE_AND_READ -> {
                // concat subscribes to the read only after the write completes. A write error
                // skips the read. writeData emits no items, so all output comes from the read.
                Flowable.concat(
                    writeData(device, command, dataToSend),
                    readWithValidation(
                        device,
                        command,
                        skipInvalidResponses
                    )
                )
            }
            ConfigCommandType.INDICATION -> {
                val logged = bleTransaction.observeIndications(device, command).doOnNext(
                    IndicationLogConsumer(command)
                )
                val filtered = logged.withResponseTimeout(command.response?.timeout?.toLong() ?: to).filter(
                    ActivitiesRequestMapper(command)
                )
                val mapped = filtered.filter(WifiNetworksCallback(command)::test)
                val resumed = mapped.takeUntil(
                    ResponsePredicate(
                        this,
                        command
                    )
                )
                val handled = resumed.takeWhile(
                    AckConsumerPredicate(this, command)
                )
                handled
                    .flatMapMaybe(
                        ChunkStepFunction(
                            this,
                            command,
                            skipInvalidResponses
                        )
                    )
            }
            else -> {
                // This handles both a missing map entry (null type) and any mapped type not listed
                // above.
                val error = BleProtocolException(
                    BleTransactionError.BLE_TR_COMMAND_MISCONFIGURED,
                    "Incorrectly configured command !!"
                )
                Flowable.error<Pair<String, Map<String, Any>>>(
                    error
                )
            }
        }
        val logger = WifiConfigFilter(device, command)
        // doOnEach lets the logger see every item, error and completion of whichever branch was
        // built.
        return m3.doOnEach(
            logger
        )
    }

    /**
     * This performs one read, logs it on success, may add a time limit, and parses it into zero or
     * one pair.
     */
    fun readWithValidation(
        device: BluetoothDevice,
        command: ConfigCommand,
        skipInvalidResponses: SkipInvalidResponsesParameters
    ): Flowable<Pair<String, Map<String, Any>>> {
        var read: Single<ByteArray> =
            bleTransaction.createDeviceSession(device, command).doOnSuccess(
                ReadResponseLogger(command)
            )
        // The read gets a time limit only when timeout is set; that value is taken as
        // milliseconds, so 500 means 500 ms, and ReadTimeoutFunction gets the same value.
        command.response?.timeout?.let { responseTimeout ->
            val timeout = responseTimeout.toLong()
            // With the three-argument timeout, expiry switches to the source from
            // ReadTimeoutFunction instead of failing with a plain TimeoutException.
            read = read.timeout(
                timeout, TimeUnit.MILLISECONDS,
                ReadTimeoutFunction(timeout)
            )
        }
        val flowable = read.toFlowable()
        // The Single gives at most one byte array, so a skipped parse error leaves an empty
        // Flowable that still completes.
        return flowable.flatMapMaybe(
            ResponseParseErrorFunction(
                this,
                command,
                skipInvalidResponses
            )
        )
    }

    /**
     * This encodes dataToSend for the command and writes the result, giving a Flowable that only
     * completes or fails.
     */
    fun writeData(
        device: BluetoothDevice,
        command: ConfigCommand,
        dataToSend: Map<String, Any>
    ): Flowable<Pair<String, Map<String, Any>>> {
        // fromCallable delays encoding until subscription, so an encoding exception becomes a
        // stream error instead of being thrown from this method.
        val payloads = Single.fromCallable(
            ConfigPayloadCodecFunction(
                protocolValidator,
                dataToSend,
                command
            )
        )
        val written = payloads.flatMapCompletable(ConfigPayloadWriter(this, device, command))
        // A Completable turned into a Flowable emits no items, only completion or an error.
        return written.toFlowable()
    }

    /**
     * Decoding runs at once when this is called, not at subscription, so the try block catches
     * synchronous parse errors.
     */
    fun parseResponse(
        response: ByteArray,
        command: ConfigCommand,
        skipInvalidResponses: SkipInvalidResponsesParameters
    ): Maybe<Pair<String, Map<String, Any>>> {
        return try {
            val data = protocolValidator.parseResponse(command, response)
            Maybe.fromCallable(ParsedResponseCallable(data))
        } catch (t: Throwable) {
            // For example, with skip set and the exception's errorCode in errorTypesToSkip, the
            // frame is dropped. If skip is false, the error is emitted even when its code is
            // listed. Any exception that is not a BleProtocolException is always emitted.
            if (skipInvalidResponses.skip && t is BleProtocolException &&
                skipInvalidResponses.errorTypesToSkip.contains(t.errorCode)
            ) {
                Maybe.empty()
            } else {
                Maybe.error(t)
            }
        }
    }

    /**
     * A null timeout leaves the stream unchanged. Otherwise the stream fails with a
     * TimeoutException if the first item, or any later item, is more than timeout ms after the
     * previous event.
     */
    private fun <T> Flowable<T>.withResponseTimeout(timeout: Long?): Flowable<T> =
        if (timeout != null) timeout(timeout, TimeUnit.MILLISECONDS) else this

    private fun <T> Observable<T>.withResponseTimeout(timeout: Long?): Observable<T> =
        if (timeout != null) timeout(timeout, TimeUnit.MILLISECONDS) else this

    /** Instance form of [Companion.isResponseMatch], for the stream operators holding this manager. */
    fun isResponseMatch(commandSession: ConfigCommand, response: ByteArray): Boolean =
        Companion.isResponseMatch(commandSession, response)

    /** Instance form of [Companion.isResponseMismatch]. */
    fun isResponseMismatch(commandSession: ConfigCommand, response: ByteArray): Boolean =
        Companion.isResponseMismatch(commandSession, response)

    /**
     * These two are not negations of each other. When multipleResponseFrame is false, both return
     * true.
     */
    companion object {
        // Checks whether the response equals the expected one; single-frame responses always pass
        fun isResponseMatch(commandSession: ConfigCommand, response: ByteArray): Boolean {
            // join response bytes into string for easy comparison
            val respString = joinBytes("", response)
            // responses of a single-frame command are always accepted
            val isMatched = commandSession.response
                ?.multipleResponseFrame == false
            // The configured end frame is trimmed and loses all spaces: "01 02" becomes "0102". It
            // matches only if joinBytes gives exactly that text for the frame.
            val expected = commandSession.response
                ?.endFrame
                ?.trim()
                ?.toString()
                ?.replace(" ", "")
            // With no response configured, both sides are false and null, so the result is false,
            // assuming joinBytes gives a non-null string.
            return isMatched || respString == expected
        }

        // Checks whether the response differs from the expected one; single-frame responses always pass
        fun isResponseMismatch(commandSession: ConfigCommand, response: ByteArray): Boolean {
            // join response bytes into string for easy comparison
            val respString = joinBytes("", response)
            // responses of a single-frame command are always accepted
            val isMatched = commandSession.response
                ?.multipleResponseFrame == false
            val expected = commandSession.response
                ?.endFrame
                ?.trim()
                ?.toString()
                ?.replace(" ", "")
            // With no response configured, expected is null, so any frame counts as a mismatch and
            // the result is true.
            return isMatched || respString != expected
        }
    }
}
