package com.torrodex.coach.sportstrackingdata.qc

import com.torrodex.coach.sportstrackingdata.oc.InternalLogger2

/**
 * The internal logger handed to features.
 */
typealias LoggerSource = InternalLogger2
