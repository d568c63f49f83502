/*
 * Names the fields of firmware-upgrade messages. Each id string matches its constant's name
 * exactly, so renaming a constant without changing its id breaks that match.
 */
package com.torrodex.coach.sportstrackingdata.firmwareupgrade

enum class UpgradeField(val id: String) {
    CHUNK_CRC("CHUNK_CRC"),
    CHUNK_INDEX("CHUNK_INDEX"),
    CHUNK_STATUS("CHUNK_STATUS"),
    COMMAND_ID("COMMAND_ID"),
    FILE_CRC("FILE_CRC"),
    FIRMWARE_REVISION("FIRMWARE_REVISION"),
    FRAME_ID("FRAME_ID"),
    NB_OF_CHUNKS("NB_OF_CHUNKS"),
    NUMBER_OF_PACKETS("NUMBER_OF_PACKETS"),
    PACKET("PACKET"),
    PACKET_INDEX("PACKET_INDEX"),
    PACKET_LENGTH("PACKET_LENGTH"),
    SUBROUTINE("SUBROUTINE"),
    UPGRADE_TYPE("UPGRADE_TYPE")
}
