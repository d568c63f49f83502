/*
 * Immutable row for a device enrolled to a user. It links the device's model and serial number to
 * its thing name, certificate and Bluetooth identifier.
 */
package com.torrodex.coach.sportstrackingdata.db

data class EnrolledDevice(
    val userId: String,
    val thingName: String,
    val certificateId: String,
    val modelId: String,
    val serialNumber: String,
    val epc: String?,
    val bluetoothUniqueId: String
) {
    override fun toString(): String = """
  |EnrolledDevice [
  |  userId: $userId
  |  thingName: $thingName
  |  certificateId: $certificateId
  |  modelId: $modelId
  |  serialNumber: $serialNumber
  |  epc: $epc
  |  bluetoothUniqueId: $bluetoothUniqueId
  |]
  """.trimMargin()
}
