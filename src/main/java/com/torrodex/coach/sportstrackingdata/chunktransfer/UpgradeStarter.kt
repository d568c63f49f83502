package com.torrodex.coach.sportstrackingdata.chunktransfer

import android.bluetooth.BluetoothDevice
import com.torrodex.coach.sportstrackingdata.model.UpgradeType
import io.reactivex.Observable

/**
 * Uploads the file content to the device in chunks
 */
internal interface UpgradeStarter
{
    /**
     * Subscribe to the returned observable to start upload process.
     */
    fun startUpgrade( device: BluetoothDevice, fileContent: ByteArray, upgradeType: UpgradeType, targetRevision: String ): Observable<*>
}
