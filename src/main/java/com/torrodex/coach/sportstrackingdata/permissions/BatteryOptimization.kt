/*
 * Reports whether the system exempts this app's package from battery optimizations.
 */
package com.torrodex.coach.sportstrackingdata.permissions

import android.content.Context
import android.os.PowerManager
import androidx.core.content.ContextCompat

internal fun Context.isIgnoringBatteryOptimizations(): Boolean {
    val powerManager = ContextCompat.getSystemService(this, PowerManager::class.java)
    // A missing PowerManager turns the comparison into null == true, so the result is false rather
    // than an exception.
    return powerManager?.isIgnoringBatteryOptimizations(packageName) == true
}

/** Same check as [Context.isIgnoringBatteryOptimizations], for callers holding the context. */
@JvmName("isIgnoringBatteryOptimizationsOf")
internal fun isIgnoringBatteryOptimizations(context: Context): Boolean = context.isIgnoringBatteryOptimizations()
