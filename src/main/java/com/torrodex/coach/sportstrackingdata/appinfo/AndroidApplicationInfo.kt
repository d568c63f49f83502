package com.torrodex.coach.sportstrackingdata.appinfo

/**
 * currentProcessDetails holds the single running process; appProcessDetails lists the app's
 * processes.
 */
data class AndroidApplicationInfo(
    /**
     * Package name
     */
    val packageName: String,
    /**
     * Version name of the app
     */
    val versionName: String,
    /**
     * Build version of the app.
     */
    val appBuildVersion: String,
    /**
     * The manufacturer of the device.
     */
    val deviceManufacturer: String,
    /**
     *  Details of current process.
     */
    val currentProcessDetails: ProcessDetails,
    /**
     * Details of the processes which the app is consisting of.
     */
    val appProcessDetails: List<ProcessDetails>
)
