package com.torrodex.coach.sportstrackingdata.interpolation

import com.torrodex.coach.sportstrackingdata.chart.ChartContext

/**
 * An interface for interpolating between two [SeriesData] objects at various steps.
 * @param T The type of [SeriesData.PointValue].
 * @param R The type of [SeriesData].
 */
interface SeriesInterpolator<T : SeriesData.PointValue, R : SeriesData<T>> {
    /**
     * Interpolates between the start and end series at a given step.
     *
     * @param step The step as a value between 0 and 1 (0 = fully start series, 1 = fully end series).
     * @param chartContext The chart context.
     * @return The interpolated series.
     */
    fun interpolate(step: Float, chartContext: ChartContext): SeriesData<*>?

    /**
     * Sets the "start" and "end" [SeriesData] to interpolate between.
     *
     * @param start The start series (can be null).
     * @param end The end series.
     */
    fun setSeries(start: SeriesData<*>?, end: InterpolatedSeries?)
}
