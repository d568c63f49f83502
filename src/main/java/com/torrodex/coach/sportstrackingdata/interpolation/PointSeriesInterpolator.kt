package com.torrodex.coach.sportstrackingdata.interpolation

import com.torrodex.coach.sportstrackingdata.chart.ChartContext
import com.torrodex.coach.sportstrackingdata.util.ContextHelper

/**
 * An implementation of [SeriesInterpolator] that operates on [SeriesData].
 * It interpolates between two [SeriesData] objects by grouping their corresponding points by their x-axis value.
 *
 * @param T The type of [SeriesData.PointValue].
 * @param R The type of [SeriesData].
 */
internal class PointSeriesInterpolator<T : SeriesData.PointValue, R : SeriesData<T>> : SeriesInterpolator<T, R> {

    /**
     * Both series are written together under the lock in setSeries; interpolate reads them without
     * it.
     */
    private var startSeries: R? = null
    private var endSeries: R? = null
    private var steps: List<Map<Float, ValuePair<T>>> = listOf()

    /**
     * Interpolates between the start and end series at a given step.
     * @param step The step as a value between 0 and 1 (0 = fully start series, 1 = fully end series).
     * @param chartContext The chart context.
     * @return The interpolated series, or null if no end series is set.
     */
    override fun interpolate(step: Float, chartContext: ChartContext): SeriesData<T>? {
        val endSeries = endSeries ?: return null
        // Groups whose points all have no end value are dropped, so the result can hold fewer
        // groups than steps.
        val interpolatedData: ArrayList<Map<Float, T>> = steps.mapNotNullTo(ArrayList()) { allValues ->
            val points = allValues.mapNotNull { (x, values) ->
                ContextHelper.checkContext(chartContext.context)
                // A point present only in the start series has no end value and is skipped rather
                // than faded out.
                values.end?.interpolate(values.start, step)?.let { x to it as T }
            }
            if (points.isNotEmpty()) points.toMap() else null
        }
        return endSeries.interpolate(interpolatedData, startSeries, step)
    }

    /**
     * Sets the "start" and "end" [SeriesData] to interpolate between.
     * CAN BE CALLED FROM ANY THREAD
     * @param start The start series (can be null)
     * @param end The end series
     */
    override fun setSeries(start: SeriesData<*>?, end: InterpolatedSeries?) {
        // The start and end series and the steps rebuilt from them are swapped in one locked
        // block, so another caller of setSeries cannot leave them mismatched.
        synchronized(this) {
            this.startSeries = start as R?
            this.endSeries = end as R?
            rebuild()
        }
    }

    /**
     * Rebuilds the interpolation steps. Called when the base series are updated.
     */
    private fun rebuild() {
        val steps = mutableListOf<Map<Float, ValuePair<T>>>()
        // A series shorter than the other contributes nothing past its end, e.g. sizes 2 and 3
        // give 3 groups with the last built from the end series alone.
        val maxSize = maxOf(startSeries?.size ?: 0, endSeries?.size ?: 0)

        for (i in 0 until maxSize) {
            val allPoints = mutableMapOf<Float, ValuePair<T>>()

            startSeries?.getOrNull(i)?.forEach { (x, v) ->
                allPoints[x] = ValuePair(start = v, end = null)
            }
            // Keeps any start value already stored under the same x, so matching x values pair up;
            // a duplicate x within one group keeps only the last value.
            endSeries?.getOrNull(i)?.forEach { (x, v) ->
                allPoints[x] = ValuePair(start = allPoints[x]?.start, end = v)
            }

            steps.add(allPoints)
        }

        // Assigned once fully built, so a reader never sees a half-filled list.
        this.steps = steps
    }

    /**
     * A simple data class to hold a pair of values for interpolation.
     * @param start The starting point value (can be null).
     * @param end The ending point value (can be null).
     */
    private class ValuePair<T : SeriesData.PointValue>(val start: T?, val end: T?)
}
