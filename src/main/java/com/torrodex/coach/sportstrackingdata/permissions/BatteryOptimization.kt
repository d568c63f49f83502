package com.torrodex.coach.sportstrackingdata.permissions

import android.content.Context
import android.os.PowerManager
import com.torrodex.coach.sportstrackingdata.compat.SystemServices

/**
 * Returns false when the PowerManager service cannot be obtained, so a missing service reads as
 * "not exempt".
 */
internal fun Context.isIgnoringBatteryOptimizations(): Boolean {
    val powerManager = SystemServices.Lookup.getSystemService(this, PowerManager::class.java)
    return powerManager?.isIgnoringBatteryOptimizations(packageName) == true
}
