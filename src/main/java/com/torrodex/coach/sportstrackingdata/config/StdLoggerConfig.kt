/*
 * Pairs a logger with the StdLogLevel that sets how much gets logged.
 */
package com.torrodex.coach.sportstrackingdata.config

import com.torrodex.coach.sportstrackingdata.logging.LoggerDefaults

data class StdLoggerConfig(val logger: LoggerDefaults, val level: StdLogLevel)
