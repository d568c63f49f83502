/*
 * Gson adapter for ConfigPayloadReadDirection that accepts only JSON strings. It hands name
 * mapping to Gson's default enum handling, so the @SerializedName values and alternates apply both
 * when reading and when writing.
 */
package com.torrodex.csp.bluetoothmodules.bleprotocol.models.json

import com.torrodex.csp.bluetoothmodules.bleprotocol.models.ConfigPayloadReadDirection
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class ConfigPayloadReadDirectionTypeAdapter : TypeAdapter<ConfigPayloadReadDirection>() {

    /**
     * Taken from a plain Gson rather than the one this adapter is registered on, so delegating
     * never loops back into this class.
     */
    private val directionAdapter = Gson().getAdapter(ConfigPayloadReadDirection::class.java)

    override fun write(out: JsonWriter, value: ConfigPayloadReadDirection?) {
        if (value == null) {
            out.nullValue()
        } else {
            // toJson gives a quoted literal such as "leftToRight", written raw, so output uses the
            // SerializedName value.
            out.jsonValue(directionAdapter.toJson(value))
        }
    }

    override fun read(reader: JsonReader): ConfigPayloadReadDirection? {
        return when (reader.peek()) {
            JsonToken.NULL -> null
            // Re-quoting turns the raw text back into a JSON string literal for the delegate, so
            // RIGHT_TO_LEFT resolves through its alternate. Unknown text yields null and raises
            // JsonSyntaxException with the reader path, as does any non-string token.
            JsonToken.STRING -> "\"${reader.nextString()}\"".let {
                directionAdapter.fromJson(it) ?: throw JsonSyntaxException("Invalid readDirection at ${reader.path}")
            }
            else -> throw JsonSyntaxException("Invalid readDirection at ${reader.path}")
        }
    }
}
