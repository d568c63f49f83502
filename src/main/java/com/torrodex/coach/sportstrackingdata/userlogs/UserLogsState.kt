/*
 * Holds a replaceable log writer, DefaultLogWriter by default, and a flag for a running upload.
 */
package com.torrodex.coach.sportstrackingdata.userlogs

import com.torrodex.coach.sportstrackingdata.logging.DefaultLogWriter
import com.torrodex.coach.sportstrackingdata.storage.ElementWriter
import com.google.gson.JsonObject
import java.util.concurrent.atomic.AtomicBoolean

internal class UserLogsState {

    var userLogsWriter : ElementWriter<JsonObject> = DefaultLogWriter()
    /**
     * An AtomicBoolean can be checked and set in one atomic step across threads.
     */
    val uploadInProgress = AtomicBoolean(false)
}
