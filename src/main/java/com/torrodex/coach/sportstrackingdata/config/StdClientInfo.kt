/*
 * Holds the device's firmware, model and manufacturer details together with the app version code.
 */
package com.torrodex.coach.sportstrackingdata.config

data class StdClientInfo @JvmOverloads constructor(
        val firmware: Int,
        val model : Int,
        val manufacturer: String,
        val modelName: String,
        val appVersionCode: Int
)
