/*
 * Contract for uploading one prepared chunk to a Bluetooth device as a single reactive operation.
 */
package com.torrodex.coach.sportstrackingdata.chunktransfer

import android.bluetooth.BluetoothDevice
import com.torrodex.coach.sportstrackingdata.model.ChunkInfo
import io.reactivex.Single

/**
 * Sends chunk data to device
 */
interface ChunkSender
{
    fun sendChunk( device: BluetoothDevice, chunk: ChunkInfo ): Single<*>
}
