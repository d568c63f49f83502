/*
 * Exception pairing a Named error code with a description, reported as "description -> name"; the
 * second constructor also installs a given stack trace.
 */
package com.torrodex.coach.sportstrackingdata.errors2

import com.torrodex.coach.sportstrackingdata.common2.Named

class BleProtocolException(
    val errorCode: Named,
    val description: String
) : Exception() {

    constructor(errorCode: Named, description: String, stackTrace: Array<StackTraceElement>) : this(errorCode, description) {
        setStackTrace(stackTrace)
    }

    override val message: String
        get() = "$description -> ${errorCode.getName()}"
}
