package com.torrodex.coach.sportstrackingdata.chart

import kotlin.coroutines.CoroutineContext

/**
 * What a chart animation step runs in: the coroutine context of the job that draws it, so a step
 * can stop once that job is cancelled.
 */
class ChartContext(val context: CoroutineContext)
