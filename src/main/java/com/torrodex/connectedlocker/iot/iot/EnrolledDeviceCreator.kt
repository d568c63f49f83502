/*
 * Builds an EnrolledDevice from seven values in constructor order. Its signature matches the
 * mapper argument of the cursor mappers, where epc alone may be null.
 */
package com.torrodex.connectedlocker.iot.iot

import com.torrodex.coach.sportstrackingdata.db.EnrolledDevice

internal object EnrolledDeviceCreator : Function7<String, String, String, String, String, String?, String, EnrolledDevice> {
  override operator fun invoke(
    userId_: String,
    thingName: String,
    certificateId: String,
    modelId: String,
    serialNumber: String,
    epc : String?,
    bluetoothUniqueId: String,
  ): EnrolledDevice = EnrolledDevice(userId_, thingName, certificateId, modelId,
      serialNumber, epc, bluetoothUniqueId)
}
