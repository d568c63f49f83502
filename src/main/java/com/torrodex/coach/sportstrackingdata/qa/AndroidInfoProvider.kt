/*
 * Every member is a getter with no arguments and a non-null result; all of them return text except
 * getDeviceType, which returns a DeviceType.
 */
package com.torrodex.coach.sportstrackingdata.qa

import com.torrodex.coach.sportstrackingdata.pc.DeviceType

/**
 * Gives the device and operating system details.
 */
interface AndroidInfoProvider {
    fun getArchitecture(): String

    fun getDeviceName(): String

    fun getDeviceBrand(): String

    fun getDeviceType(): DeviceType

    fun getDeviceModel(): String

    fun getOsName(): String

    fun getOsVersion(): String

    fun getOsMajorVersion(): String

    fun getSerialNumber(): String
}
