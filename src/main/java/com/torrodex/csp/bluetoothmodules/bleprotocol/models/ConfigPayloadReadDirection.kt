/*
 * Byte reading order for a payload; JSON may give the camelCase value or the constant name.
 */
package com.torrodex.csp.bluetoothmodules.bleprotocol.models

import com.google.gson.annotations.SerializedName

enum class ConfigPayloadReadDirection {
    @SerializedName(value = "leftToRight", alternate = ["LEFT_TO_RIGHT"])
    LEFT_TO_RIGHT,
    @SerializedName(value = "rightToLeft", alternate = ["RIGHT_TO_LEFT"])
    RIGHT_TO_LEFT
}
