/*
 * Parses the protocol description into ConfigCommand objects when a Single subscribes. It reads
 * either a JSON string or asset files through ProtocolParser, then emits the list or a
 * BleProtocolException.
 */
package com.torrodex.coach.sportstrackingdata.payload

import com.torrodex.coach.sportstrackingdata.common.LogHelper
import com.torrodex.coach.sportstrackingdata.configvalidation.ConfigSource
import com.torrodex.coach.sportstrackingdata.errors2.BleProtocolException
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.plugins.RxJavaPlugins
import com.torrodex.coach.sportstrackingdata.command.ConfigCommand
import com.torrodex.csp.bluetoothmodules.bleprotocol.managers.ProtocolParser
import com.torrodex.csp.bluetoothmodules.bleprotocol.models.BleProtocolError
import com.google.gson.JsonSyntaxException

internal class ProtocolParseTask(private val protocolSource: ConfigSource) : SingleOnSubscribe<List<ConfigCommand>> {
    override fun subscribe(callback: SingleEmitter<List<ConfigCommand>>) {
        try {
            val protocolVO = when (protocolSource) {
                is ConfigSource.StringSource -> {
                    ProtocolParser.parseJsonString(protocolSource.source)
                }
                is ConfigSource.ContextPaths -> {
                    ProtocolParser.parseAssetFiles(protocolSource.context, protocolSource.paths)
                }
            }
            callback.onSuccess(protocolVO)
        } catch (syntaxException: JsonSyntaxException) {
            LogHelper.logParseError(syntaxException)
            // Malformed JSON is caught ahead of the general handler so that it gets its own syntax
            // error code.
            val exception = BleProtocolException(BleProtocolError.BL_PROTO_PARSING_FAILED_SYNTAX_ERROR, "Syntax error for protocol", syntaxException.stackTrace)
            // tryOnError returns false once the subscriber has disposed. The error then goes to
            // RxJavaPlugins rather than being dropped.
            if (!callback.tryOnError(exception)) {
                RxJavaPlugins.onError(exception)
            }
        } catch (exception: Exception) {
            LogHelper.logParseError(exception)
            // Any other exception from either parser maps to the unknown parsing error code,
            // carrying the original stack trace.
            val protocolParseException = BleProtocolException(BleProtocolError.BL_PROTO_PARSING_FAILED_UNKNOWN_ERROR, "Parsing fail for protocol", exception.stackTrace)
            if (!callback.tryOnError(protocolParseException)) {
                RxJavaPlugins.onError(protocolParseException)
            }
        }
    }
}
