package com.torrodex.coach.sportstrackingdata.interpolation

/**
 * A chart series as it is drawn: one map of x value to point value per group, read as a list.
 * [interpolate] builds the series between a start series and this one for an animation step.
 */
abstract class SeriesData<T : SeriesData.PointValue>(pointInfo: List<Map<Float, T>>) :
    List<Map<Float, T>> by pointInfo {

    /**
     * The series holding the given, already interpolated points, at [step] (0..1) of the way from
     * [seriesData] (the start series, or null) to this one.
     */
    abstract fun interpolate(
        drawingInfo: ArrayList<Map<Float, T>>,
        seriesData: SeriesData<*>?,
        step: Float
    ): SeriesData<T>

    abstract override fun equals(other: Any?): Boolean

    abstract override fun hashCode(): Int

    /** The value drawn at one point of a series. */
    interface PointValue {
        /** The value at [step] (0..1) of the way from [other] (or nothing) to this one. */
        fun interpolate(other: PointValue?, step: Float): PointValue
    }
}
