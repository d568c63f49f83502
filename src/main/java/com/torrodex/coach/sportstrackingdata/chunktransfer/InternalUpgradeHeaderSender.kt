/*
 * Sends the upgrade header for a firmware file by computing a checksum of the whole file and
 * packing it with the chunk count, upgrade type value and target revision.
 */
package com.torrodex.coach.sportstrackingdata.chunktransfer

import android.bluetooth.BluetoothDevice
import com.torrodex.coach.sportstrackingdata.hashtable.HashTableSupport
import com.torrodex.coach.sportstrackingdata.upgrade.UpgradeApiImpl
import com.torrodex.coach.sportstrackingdata.commands.CommandValue
import com.torrodex.coach.sportstrackingdata.upgrade.UpgradeType
import com.torrodex.coach.sportstrackingdata.sendrequest.SendUpgradeHeaderRequest

class InternalUpgradeHeaderSender internal constructor(private val internalSdk: UpgradeApiImpl) : UpgradeHeaderSender {
    override fun sendUpgradeHeader(
        device: BluetoothDevice,
        fileContent: ByteArray,
        upgradeType: UpgradeType,
        targetRevision: String,
        nbOfChunks: Int
    ): CommandValue<UInt> {
        val checksum = HashTableSupport.computeChecksum(fileContent)

        // The chunk count is converted with toUInt, which keeps the bits, so a count of -1 becomes
        // 4294967295.
        val header = SendUpgradeHeaderRequest(
            nbOfChunks.toUInt(),
            checksum,
            upgradeType.value,
            targetRevision
        )
        // The device's reply is mapped to a CommandValue of UInt for the caller.
        return internalSdk.sendUpgradeHeader(device, header)
            .map(IdentityMapper())
    }
}
