/*
 * Logs a given percentage, with a percent sign appended, as enrollment progress under the
 * autonomous enrollment log domain.
 */
package com.torrodex.coach.sportstrackingdata.enrollment

import com.torrodex.connectedlocker.common.utils.CLLogger

class ProgressReporter(private val percent: Int) {
    suspend fun report() {
        CLLogger.log(CLLogger.Domain(CLLogger.ModuleName.DKTIoT, CLLogger.DomainName.AUTONOMOUS_ENROLLMENT), null, "Progression", "$percent%")
    }
}
