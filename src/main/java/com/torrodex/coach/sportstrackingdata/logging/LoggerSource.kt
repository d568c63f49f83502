package com.torrodex.coach.sportstrackingdata.logging

import com.torrodex.coach.sportstrackingdata.core.InternalLogger

/**
 * The internal logger handed to writers.
 */
typealias LoggerSource = InternalLogger
