/*
 * Builds a PairedDevice from six row values. As a Function6 object, it can be assigned wherever a
 * six-argument mapper lambda is expected.
 */
package com.torrodex.coach.sportstrackingdata.paireddevice

import com.torrodex.coach.sportstrackingdata.pairing2.PairedDevice as Device

object DeviceRowFactory : Function6<String, String, String, String, Boolean, Boolean, Device> {
  override fun invoke(
    macAddress_: String,
    productName: String,
    modelId: String,
    serialNumber: String,
    bonding: Boolean,
    virtual: Boolean
  ): Device = Device(macAddress_, productName, modelId, serialNumber, bonding, virtual)
}
