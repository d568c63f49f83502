/*
 * Turns JSON descriptions of BLE protocol commands into ConfigCommand lists, either from app asset
 * files or from a string. Both paths build a Gson with ConfigPayloadReadDirectionTypeAdapter
 * registered, so readDirection values are decoded through it. The asset path opens every file
 * before parsing any of them, then concatenates the results in the order of pathFiles.
 */
package com.torrodex.csp.bluetoothmodules.bleprotocol.managers

import android.content.Context
import com.torrodex.coach.sportstrackingdata.command.ConfigCommand
import com.torrodex.coach.sportstrackingdata.common.LogHelper
import com.torrodex.coach.sportstrackingdata.errors2.BleProtocolException
import com.torrodex.csp.bluetoothmodules.bleprotocol.models.BleProtocolError
import com.torrodex.csp.bluetoothmodules.bleprotocol.models.ConfigPayloadReadDirection
import com.torrodex.csp.bluetoothmodules.bleprotocol.models.json.ConfigPayloadReadDirectionTypeAdapter
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import java.io.IOException
import java.io.InputStreamReader

/**
 * ProtocolParser object.
 *
 * Use this object to parse the BLE protocol command descriptions from JSON.
 */
object ProtocolParser {

    /**
     * Parse all Json asset files
     *
     * @param pathFiles list of the device json files
     * @return A list of all parsed commands
     * @throws BleProtocolException if a json file cannot be opened
     */
    @Throws(BleProtocolException::class)
    fun parseAssetFiles(context: Context, pathFiles: List<String>): ArrayList<ConfigCommand> {
        // open asset files
        val readers = pathFiles.map { path ->
            try {
                // Paths are resolved inside the app's assets; an absent path makes open throw
                // IOException, handled below.
                val inputStream = context.assets.open(path)
                // Bytes are decoded as UTF-8 whatever the platform default charset is.
                JsonReader(InputStreamReader(inputStream, "UTF-8"))
            } catch (ioException: IOException) {
                LogHelper.logWarning("ProtocolManager", ioException.message)
                // Failing to open any one file aborts the whole call before parsing starts,
                // reporting BL_PROTO_FAIL_LOAD_JSON with the path, the IO message and the
                // IOException's stack trace.
                throw BleProtocolException(
                    BleProtocolError.BL_PROTO_FAIL_LOAD_JSON,
                    """
                    Could not open file and convert it to string... 
                    - path : $path}
                    error : ${ioException.message}
                    """, ioException.stackTrace
                )
            }
        }
        // parse
        return ArrayList<ConfigCommand>().apply {
            // Each file must hold a JSON array of commands; with files A then B, the result lists
            // A's commands followed by B's.
            for (reader in readers) {
                // Gson parse errors are not caught here, so they reach the caller unchanged.
                val parsedList = GsonBuilder()
                    .registerTypeAdapter(
                        ConfigPayloadReadDirection::class.java,
                        ConfigPayloadReadDirectionTypeAdapter()
                    )
                    .create()
                    .fromJson<List<ConfigCommand>>(reader, object : TypeToken<List<ConfigCommand>>() {}.type)
                addAll(parsedList)
            }
        }
    }

    /**
     * parse json string
     */
    fun parseJsonString(json: String) = GsonBuilder()
        .registerTypeAdapter(ConfigPayloadReadDirection::class.java, ConfigPayloadReadDirectionTypeAdapter())
        .create()
        .fromJson<List<ConfigCommand>>(json, object : TypeToken<List<ConfigCommand>>() {}.type)
}
