package com.torrodex.coach.sportstrackingdata.livedisplay

import com.torrodex.coach.sportstrackingdata.connectivity.MetricsReporter
import com.torrodex.coach.sportstrackingdata.venture.LocalVentureRepository

/**
 * The venture repository of the pause use case, as pauseActivity() reads it: MetricsReporter keeps
 * the object it was built with private (as Any), so this package sees it through this property.
 */
internal val MetricsReporter.repository: LocalVentureRepository
    get() = localVentureRepository
