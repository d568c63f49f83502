/*
 * Groups the typed custom fields into one value. Each field carries its own id, and memberId and
 * modelId accept any CustomField subtype rather than a fixed one.
 */
package com.torrodex.coach.sportstrackingdata.instructions

data class ZendeskConfiguration(
    val appPackage: StringCustomField,
    val appVersion: StringCustomField,
    val clVersion: StringCustomField,
    val discoveredDevices: IntCustomField,
    val networkType: StringCustomField,
    val bluetooth: BooleanCustomField,
    val batteryLevel: IntCustomField,
    val firstReadingDuration: IntCustomField,
    val averageReadingDuration: IntCustomField,
    val userRetryCount: IntCustomField,
    val scanTimeout: IntCustomField,
    val memberId: CustomField,
    val modelId: CustomField,
    val androidVersion: StringCustomField
)
