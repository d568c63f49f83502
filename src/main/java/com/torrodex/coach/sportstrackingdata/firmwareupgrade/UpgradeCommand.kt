/*
 * Lists the firmware-upgrade command steps; each constant returns itself as its EnumIdentifiable
 * identifier.
 */
package com.torrodex.coach.sportstrackingdata.firmwareupgrade

import com.torrodex.coach.sportstrackingdata.identifier.EnumIdentifiable

enum class UpgradeCommand : EnumIdentifiable<UpgradeCommand> {
    SEND_UPGRADE_HEADER,
    SEND_CHUNK_HEADER,
    SEND_PACKET,
    SEND_PACKET_SAFE_MODE,
    SEND_LAST_PACKET;

    override val identifier get() = this
}
