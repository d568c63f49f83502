/*
 * Contract for sending the upgrade header: given the device, file content, upgrade type, target
 * revision and chunk count, it returns a command value holding a UInt.
 */
package com.torrodex.coach.sportstrackingdata.chunktransfer

import android.bluetooth.BluetoothDevice
import com.torrodex.coach.sportstrackingdata.commands.CommandValue
import com.torrodex.coach.sportstrackingdata.upgrade.UpgradeType

interface UpgradeHeaderSender {
    fun sendUpgradeHeader(
        device: BluetoothDevice,
        fileContent: ByteArray,
        upgradeType: UpgradeType,
        targetRevision: String,
        nbOfChunks: Int
    ) : CommandValue<UInt>
}
