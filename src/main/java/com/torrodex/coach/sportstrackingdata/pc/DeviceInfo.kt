package com.torrodex.coach.sportstrackingdata.pc

/**
 * The device and operating system a context snapshot was taken on.
 */
data class DeviceInfo(
    val architecture: String,
    val deviceName: String,
    val deviceBrand: String,
    val deviceType: DeviceType,
    val deviceModel: String,
    val osName: String,
    val osVersion: String,
    val osMajorVersion: String,
    val serialNumber: String
)
