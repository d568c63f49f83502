/*
 * Gson-mapped device entry holding a device name and its list of protocols, both private lateinit
 * fields that Gson sets by reflection.
 */
package com.torrodex.coach.sportstrackingdata.command

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

internal class DeviceDescriptor {
    @SerializedName("deviceName")
    @Expose
    private lateinit var deviceName: String

    @SerializedName("protocols")
    private lateinit var protocols: List<ConfigProtocol>
}
