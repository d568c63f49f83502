/*
 * Declares an empty deprecated interface; the IDE offers CLBluetoothDevice as its replacement.
 */
package com.torrodex.coach.sportstrackingdata.model2

@Deprecated(
    message = "Deprecated with CL 1.3.0",
    replaceWith = ReplaceWith("CLBluetoothDevice", "com.torrodex.connectedlocker.common.models.device.CLBluetoothDevice")
)
interface LegacyDevice
