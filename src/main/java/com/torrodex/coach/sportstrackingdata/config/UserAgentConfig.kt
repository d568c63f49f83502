/*
 * Holds the app id, app version name and code, and device system version.
 */
package com.torrodex.coach.sportstrackingdata.config

data class UserAgentConfig(
        val appId: String,
        val appVersionName : String,
        val appVersionCode : Int,
        val deviceSystemVersion: String)
