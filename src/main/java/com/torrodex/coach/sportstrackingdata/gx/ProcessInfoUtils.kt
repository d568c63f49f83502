package com.torrodex.coach.sportstrackingdata.gx

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process

import com.torrodex.coach.sportstrackingdata.lx.f0
import com.torrodex.coach.sportstrackingdata.lx.t

internal object ProcessInfoUtils {

    /**
     * Builds a process details object from the given parameters.
     */
    fun buildProcessInfo(
        processName: String,
        pid: Int = 0,
        importance: Int = 0
    ): t {
        val builder = t.a()
        builder.a = processName
        builder.b = pid
        builder.c = importance
        // d is always false here, so a process built this way is never marked as the app's main
        // process. pid and importance default to 0.
        builder.d = false
        return builder.a()
    }

    /**
     * Obtains from the Android API the application's process details.
     */
    fun getAppProcesses(context: Context): ArrayList<t> {
        val myUid = context.applicationInfo.uid
        val myProcess = context.applicationInfo.processName
        // A failed cast or a null process list yields an empty result rather than an exception.
        val manager = context.getSystemService("activity") as? ActivityManager
        return (manager?.runningAppProcesses ?: emptyList())
            .filterNotNull()
            .filter { it.uid == myUid }
            .map { processInfo: ActivityManager.RunningAppProcessInfo ->
                val builder = t.a()
                // A single entry with a null processName throws and aborts the whole list.
                builder.a = processInfo.processName ?: throw NullPointerException("Null processName")
                builder.b = processInfo.pid
                builder.c = processInfo.importance
                // d is true only for the entry whose name equals the application's main process
                // name.
                builder.d = processInfo.processName == myProcess
                builder.a()
            } as ArrayList<t>
    }

    /**
     * From the available processes list obtained from the Android API, determine which one is running the current
     * application process.
     * While iterating the list to find the main process of the running one, the value of the importance attribute is
     * either obtained from the available processes list or defined as 0 if not found.
     *
     * @see getAppProcesses
     *
     * @param context The context of the current application.
     * @return The process details of the current application running processes.
     */
    @Suppress("DEPRECATION")
    fun getCurrentProcessInfo(context: Context): f0.e.d.a.c {
        val currentProcId = Process.myPid()
        // If no entry matches this process id, a fallback is built with this pid and importance 0.
        // On API 28 and above its name comes from the platform, with null mapped to an empty
        // string; on older versions the name is empty.
        return getAppProcesses(context)
            .firstOrNull { processes -> processes.b() == currentProcId }
            ?: buildProcessInfo(
                processName = when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> Process.myProcessName()
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> Application.getProcessName() ?: ""
                    else -> ""
                },
                pid = currentProcId
            )
    }

}
