package com.torrodex.coach.sportstrackingdata.appinfo

/**
 * One process of the app: its name, pid and importance (an ActivityManager.RunningAppProcessInfo
 * IMPORTANCE_* value), and whether it is the app's default process (named after the package).
 */
data class ProcessDetails(
    val processName: String,
    val pid: Int,
    val importance: Int,
    val isDefaultProcess: Boolean,
)
