/*
 * Error kinds raised by the BLE protocol layer, such as BL_PROTO_FAIL_LOAD_JSON when
 * ProtocolParser cannot open an asset. Each pairs a numeric code from 1 to 13 with its constant
 * name through Named and the shared "BLE-PROTO" prefix.
 */
package com.torrodex.csp.bluetoothmodules.bleprotocol.models

import com.torrodex.coach.sportstrackingdata.common2.Named

enum class BleProtocolError(val errorCode: Int) : Named {
    BL_PROTO_FAIL_LOAD_JSON(1),
    BL_PROTO_PARSING_FAILED_SYNTAX_ERROR(2),
    BL_PROTO_PARSING_FAILED_UNKNOWN_ERROR(3),
    BL_PROTO_FORMAT_PAYLOAD(4),
    BL_PROTO_PAYLOAD_OUT_OF_BOUNDARY(5),

    BL_PROTO_WRONG_PAYLOAD_DESCRIPTION(6),
    BL_PROTO_MISSING_FRAME_ID_PAYLOAD(7),
    BL_PROTO_PAYLOAD_NO_IDENTIFIER(8),
    BL_PROTO_COMMAND_DESCRIPTOR_NO_REQUEST(9),
    BL_TR_COMMAND_DESCRIPTOR_NO_RESPONSE(10),
    BL_PROTO_VALIDATOR_ERROR(11),
    BL_PROTO_MISSING_END_BYTE(12),
    BL_PROTO_INVALID_RESOLUTION(13);

    override fun getName(): String = name
    fun getPrefix(): String = PREFIX

    companion object {
        private const val PREFIX = "BLE-PROTO"
    }
}
