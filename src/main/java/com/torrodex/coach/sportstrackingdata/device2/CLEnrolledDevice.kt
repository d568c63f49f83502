/*
 * Ties a user id to a device's thing name, model, serial number and optional epc.
 */
package com.torrodex.coach.sportstrackingdata.device2

data class CLEnrolledDevice(val userId: String,
                            val thingName: String,
                            val modelId: String,
                            val serialNumber: String,
                            val epc: String?)
