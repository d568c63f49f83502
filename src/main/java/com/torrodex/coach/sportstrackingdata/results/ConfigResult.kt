package com.torrodex.coach.sportstrackingdata.results

import com.torrodex.coach.sportstrackingdata.response.ResponseCommand

/**
 * The result side of a configuration command: it is handed the response the command got.
 * config.ConfigResult is the same type under that package's name.
 */
fun interface ConfigResult {
    /**
     * As a fun interface, the response handler can be given as a lambda.
     */
    fun onResponse(response: ResponseCommand)
}
