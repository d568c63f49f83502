/*
 * Describes one field of a BLE protocol frame as read from JSON through Gson: where it sits in the
 * frame (startByte to endByte, optional bits), its data type, and optional bounds, charset and
 * resolution. The derived properties build on each other. byteRange needs endByte, byteLength
 * counts byteRange, and typeMaxValue and typeMinValue pick type limits from byteLength. So an
 * integer payload without endByte, or with a length other than 1, 2 or 4, throws
 * BleProtocolException there. requiredEndByte and getReadDirection turn missing values into an
 * error or a default.
 */
package com.torrodex.coach.sportstrackingdata.command

import com.torrodex.coach.sportstrackingdata.errors2.BleProtocolException
import com.torrodex.csp.bluetoothmodules.bleprotocol.models.BleProtocolError
import com.torrodex.csp.bluetoothmodules.bleprotocol.models.ConfigCharset
import com.torrodex.csp.bluetoothmodules.bleprotocol.models.ConfigDataType
import com.torrodex.csp.bluetoothmodules.bleprotocol.models.ConfigPayloadReadDirection
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ConfigPayload(

    @SerializedName("identifier")
    @Expose
    val identifier: String,

    @SerializedName("readDirection")
    @Expose
    private val rawReadDirection: ConfigPayloadReadDirection? = null,

    @SerializedName("fixedValue")
    @Expose
    val fixedValue: String? = null,

    @SerializedName("startByte")
    @Expose
    val startByte: Int = 0,

    @SerializedName("endByte")
    @Expose
    var endByte: Int? = null,

    @SerializedName("minValue")
    @Expose
    val minValue: Long? = null,

    @SerializedName("maxValue")
    @Expose
    val maxValue: Long? = null,

    @Expose
    @SerializedName("type")
    val type: ConfigDataType,

    @SerializedName("startBit")
    @Expose
    val startBit: Int? = null,

    @SerializedName("endBit")
    @Expose
    val endBit: Int? = null,

    @SerializedName("lengthPayloadId")
    @Expose
    val lengthPayloadId: String? =null,

    @SerializedName("charset")
    @Expose
    val charset: ConfigCharset? = null,

    @SerializedName("resolution")
    @Expose
    val resolution: Double? = null
) {

    /**
     * Returns [endByte], or [endByteDefault] when no [endByte] is set.
     */
    fun endByteOrDefault(endByteDefault: Int) = endByte ?: endByteDefault

    /**
     * Inclusive at both ends: startByte 2 and endByte 5 give 2..5. It is null when endByte is
     * unset, and empty when endByte is below startByte.
     */
    val byteRange : IntRange? get() {
        return if (endByte != null) {
            IntRange(startByte, endByte!!)
        } else {
            null
        }
    }

    /**
     * Counts the bytes in byteRange, so 2..5 gives 4; an empty range gives 0 and a missing endByte
     * gives null.
     */
    val byteLength : Int? get() {
        return byteRange?.let{
            it.count()
        }
    }
    /**
     * The result type depends on the case: UInt for unsigned, Int for integer and for the four
     * types with no numeric limit (0), and Long or Double otherwise, so callers must compare
     * against a value of the matching type.
     */
    @get:Throws(BleProtocolException::class)
    val typeMaxValue : Comparable<*> get(){
        return when(type){
            ConfigDataType.UNSIGNED_INTEGER -> {
                // Largest unsigned value that fits in the payload's byte length
                when (byteLength) {
                    // All bits set is 0xFFFFFFFF; shifting right by 24 leaves 255, the one-byte
                    // maximum.
                    1 -> (0u.inv()) shr 24
                    // Shifting right by 16 leaves 65535, the two-byte maximum.
                    2 -> (0u.inv()) shr 16
                    4 -> 0u.inv()
                    else -> {
                        // Also reached when byteLength is null, in which case the message shows
                        // "null" as the length.
                        throw BleProtocolException(
                            BleProtocolError.BL_PROTO_PAYLOAD_OUT_OF_BOUNDARY,
                            "Payload $identifier byteLength must be 1, 2 or 4. Actual length: $byteLength"
                        )
                    }
                }

            }
            ConfigDataType.INTEGER -> {

                when (byteLength) {
                    // Signed limits are widened to Int so every branch here yields one type: 127
                    // for one byte and 32767 for two.
                    1 -> Byte.MAX_VALUE.toInt()
                    2 -> Short.MAX_VALUE.toInt()
                    4 -> Int.MAX_VALUE
                    else -> {
                        throw BleProtocolException(
                            BleProtocolError.BL_PROTO_PAYLOAD_OUT_OF_BOUNDARY,
                            "Payload $identifier byteLength must be 1, 2 or 4. Actual length: $byteLength"
                        )
                    }
                }
            }
            ConfigDataType.BOOLEAN -> 0
            ConfigDataType.HEXA_STRING -> 0
            ConfigDataType.STRING -> 0
            ConfigDataType.BYTE_ARRAY -> 0
            ConfigDataType.LONG -> Long.MAX_VALUE
            ConfigDataType.DOUBLE -> Double.MAX_VALUE
        }
    }
  /**
   * Mirrors typeMaxValue, with the same length checks and the same result type for each data type.
   */
  @get:Throws(BleProtocolException::class)
  val typeMinValue: Comparable<*>
        get() {
            return when (type) {
                ConfigDataType.UNSIGNED_INTEGER -> {
                    when (byteLength) {
                        // Shifting zero leaves zero, so the minimum is 0u for 1, 2 and 4 bytes
                        // alike.
                        1 -> 0u shl 24
                        2 -> 0u shl 16
                        4 -> 0u shl 0
                        else -> {
                            throw BleProtocolException(
                                BleProtocolError.BL_PROTO_PAYLOAD_OUT_OF_BOUNDARY,
                                "Payload $identifier byteLength must be 1, 2 or 4. Actual length: $byteLength"
                            )
                        }
                    }

                }
                ConfigDataType.INTEGER -> {

                    when (byteLength) {
                        // Gives -128 for one byte and -32768 for two.
                        1 -> Byte.MIN_VALUE.toInt()
                        2 -> Short.MIN_VALUE.toInt()
                        4 -> Int.MIN_VALUE
                        else -> {
                            throw BleProtocolException(
                                BleProtocolError.BL_PROTO_PAYLOAD_OUT_OF_BOUNDARY,
                                "Payload $identifier byteLength must be 1, 2 or 4. Actual length: $byteLength"
                            )
                        }
                    }
                }
                ConfigDataType.BOOLEAN -> 0
                ConfigDataType.HEXA_STRING -> 0
                ConfigDataType.STRING -> 0
                ConfigDataType.BYTE_ARRAY -> 0
                ConfigDataType.LONG -> Long.MIN_VALUE
                // Double.MIN_VALUE is the smallest positive double, so the negated maximum serves
                // as the lowest finite value.
                ConfigDataType.DOUBLE -> -Double.MAX_VALUE
            }
        }

    /**
     * Used by callers that cannot go on without an end position; it throws
     * BL_PROTO_MISSING_END_BYTE instead of returning null.
     */
    val requiredEndByte: Int get() = endByte ?: throw BleProtocolException(BleProtocolError.BL_PROTO_MISSING_END_BYTE,"Payload $identifier does not have endByte value")

    /**
     * JSON that omits readDirection reads as LEFT_TO_RIGHT.
     */
    val getReadDirection: ConfigPayloadReadDirection get() = rawReadDirection ?: ConfigPayloadReadDirection.LEFT_TO_RIGHT


    /** Same as [getReadDirection], under the name the parser and encoder use. */
    val readDirection: ConfigPayloadReadDirection get() = getReadDirection

    /** Bounds under the short names used in range messages. */
    val min: Long? get() = minValue
    val max: Long? get() = maxValue
}
