/*
 * Holds one animation frame of a chart series: groups of x-to-value maps plus a base level and a
 * top level. When this series is the end of a transition, interpolate receives points already
 * blended elsewhere and only blends the two levels, moving them linearly from the start series
 * toward this one. Equality and hashing cover the points and both levels.
 */
package com.torrodex.coach.sportstrackingdata.interpolation

class InterpolatedSeries(pointInfo: ArrayList<Map<Float, InterpolatedValue>>, val baseLevel: Float, val topLevel: Float) :
        SeriesData<InterpolatedSeries.InterpolatedValue>(pointInfo) {

    private val points: List<Map<Float, InterpolatedValue>> = pointInfo

    override fun interpolate(
            drawingInfo: ArrayList<Map<Float, InterpolatedValue>>,
            seriesData: SeriesData<*>?,
            step: Float
    ): InterpolatedSeries {
        // A start series of any other SeriesData type throws ClassCastException here, while a null
        // start makes the top grow from 0 and the base stay put.
        val start = seriesData as InterpolatedSeries?
        val startTop = start?.topLevel ?: 0f
        val startBase = start?.baseLevel ?: baseLevel
        // With baseLevel 10, startBase 4 and step 0.5 this yields 7.
        val newBase = (baseLevel - startBase) * step + startBase
        val newTop = (topLevel - startTop) * step + startTop
        return InterpolatedSeries(drawingInfo, newBase, newTop)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InterpolatedSeries) return false
        return points == other.points
                && baseLevel == other.baseLevel
                && topLevel == other.topLevel
    }

    /**
     * Combines the same three fields equals compares, so equal series hash alike.
     */
    override fun hashCode(): Int {
        var result = points.hashCode()
        result = result.times(31) + baseLevel.hashCode()
        result = result.times(31) + topLevel.hashCode()
        return result
    }

    class InterpolatedValue(val value: Float) : PointValue {
        override fun interpolate(other: PointValue?, step: Float): InterpolatedValue {
            // A missing or foreign start value interpolates from zero
            val otherValue = (other as? InterpolatedValue)?.value ?: 0f
            // With value 8, a start of 2 and step 0.25 this gives 3.5.
            val newValue = (value - otherValue) * step + otherValue
            return InterpolatedValue(newValue)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is InterpolatedValue) return false
            return value == other.value
        }

        override fun hashCode(): Int = value.hashCode()
    }
}
