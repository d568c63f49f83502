package com.torrodex.ebike.ui.liveDisplayv2

/**
 * The live performance tiles, built under the names the tracking code uses: each one is the
 * [LabelItem] the live screens draw (a label resource plus a value, a value and unit, or an
 * image).
 */
object LivePerformanceItem {
    /**
     * Each builder only renames its arguments. labelRes becomes the label, so callers pass
     * resource ids here, not resolved strings.
     */
    fun LabelValue(labelRes: Int, value: String) = LabelItem.LabelValue(label = labelRes, value = value)

    /**
     * The argument order is not LabelItem.LabelValueUnit's: unit comes before value here.
     * Positional calls must keep that order.
     */
    fun LabelValueUnit(labelRes: Int, unitRes: Int, value: String) =
        LabelItem.LabelValueUnit(label = labelRes, value = value, unit = unitRes)

    /** The assistance tile: the label stays the assistance title. */
    fun LabelImage(iconRes: Int) = LabelItem.LabelImage(drawable = iconRes)
}

/**
 * Copy of the live display state under the field names the tracking updates use:
 * isBikeDisconnected is isBikeConnectionLost, isConnecting is bikeConnectionInProgress,
 * batteryPercentage is batteryStatus, averageSpeed is avgSpeed, autonomyDistance is autonomy and
 * dayTime is timeOfTheDay.
 */
fun LiveDisplayState.copy(
    isBikeDisconnected: Boolean = isBikeConnectionLost,
    isConnecting: Boolean? = bikeConnectionInProgress,
    isInAutoPause: Boolean = this.isInAutoPause,
    batteryPercentage: LabelItem.LabelValue? = batteryStatus,
    speed: LabelItem.LabelValueUnit? = this.speed,
    assistance: LabelItem.LabelImage? = this.assistance,
    distance: LabelItem.LabelValueUnit? = this.distance,
    averageSpeed: LabelItem.LabelValueUnit? = avgSpeed,
    autonomyDistance: LabelItem.LabelValueUnit? = autonomy,
    movingTime: LabelItem.LabelValue? = this.movingTime,
    dayTime: LabelItem.LabelValue? = timeOfTheDay,
): LiveDisplayState = copy(
    isBikeConnectionLost = isBikeDisconnected,
    bikeConnectionInProgress = isConnecting,
    isInAutoPause = isInAutoPause,
    batteryStatus = batteryPercentage,
    speed = speed,
    assistance = assistance,
    distance = distance,
    avgSpeed = averageSpeed,
    autonomy = autonomyDistance,
    movingTime = movingTime,
    timeOfTheDay = dayTime,
)
