package com.torrodex.coach.sportstrackingdata.ui

import android.icu.text.MeasureFormat
import android.icu.util.Measure
import android.icu.util.TimeUnit
import java.util.Locale
import kotlin.time.DurationUnit

/**
 * Formats a [duration] value using the provided [unit], applying locale-aware measure formatting when available.
 *
 * @param duration The numeric duration to format.
 * @param unit The duration unit associated with [duration].
 * @return A duration string, localized when the unit is supported.
 */
internal fun formatDuration(duration: Int, unit: DurationUnit): String {
    val locale = Locale.getDefault()
    // WIDE width spells units out in the default locale, for example "5 minutes" rather than "5
    // min".
    val durationFormat = MeasureFormat.getInstance(locale, MeasureFormat.FormatWidth.WIDE)

    // Only the units with a matching ICU time unit get a Measure; microseconds and nanoseconds
    // fall through to null and use the plain text below.
    val unitMeasure = when (unit) {
        DurationUnit.MILLISECONDS -> TimeUnit.MILLISECOND
        DurationUnit.SECONDS -> TimeUnit.SECOND
        DurationUnit.MINUTES -> TimeUnit.MINUTE
        DurationUnit.HOURS -> TimeUnit.HOUR
        DurationUnit.DAYS -> TimeUnit.DAY
        else -> null
    }?.let { Measure(duration, it) }

    // When the unit has no ICU mapping, the enum name is lowercased and the plural "s" is dropped
    // for counts of 1 or less, so 1 gives "1 microsecond" but 0 and negatives also read as
    // singular.
    return unitMeasure?.let { durationFormat.formatMeasures(it) } ?: run {
        val durationUnit = unit.name.lowercase(locale)
        val durationDescriptor: String
        if (duration > 1) {
            durationDescriptor = "$duration $durationUnit"
        } else {
            durationDescriptor = "$duration ${durationUnit.removeSuffix("s")}"
        }
        durationDescriptor
    }
}
