package com.torrodex.coach.sportstrackingdata.enrollment

import com.torrodex.connectedlocker.common.utils.CLLogger

class ProgressReporter(private val percent: Int) {
    suspend fun report() {
        // The value is logged with a percent sign appended.
        CLLogger.instance.log(CLLogger.Domain(CLLogger.ModuleName.DKTIoT, CLLogger.Feature.AUTONOMOUS_ENROLLMENT), null, "Progression", "$percent%")
    }
}
