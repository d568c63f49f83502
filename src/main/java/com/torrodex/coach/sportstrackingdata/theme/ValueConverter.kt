/*
 * Scales a Long-encoded value by a factor, and turns text into a Mapbox Visibility after a null
 * check and upper-casing.
 */
package com.torrodex.coach.sportstrackingdata.theme

import com.torrodex.coach.sportstrackingdata.color.ColorUtils
import com.torrodex.coach.sportstrackingdata.color.ColorValidator
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility
import java.util.Locale

/**
 * Returns ColorValidator.create(valueOf(color) × factor, fallback); a value of 16 with factor
 * -0.03 gives -0.48.
 */
fun scale(color: Long, factor: Float, fallback: Long): Long {
    val brightness = ColorUtils.valueOf(color) * factor
    return ColorValidator.create(brightness, fallback)
}

// The expression texts name the checked values in null-check messages; the upper-cased text is never null.
fun toVisibility(
    locale: Locale?,
    localeExpression: String,
    value: String,
    targetLocale: Locale,
    uppercaseExpression: String,
    old: Char,
    new: Char,
    companion: Visibility.Companion,
): Visibility {
    if (locale == null) throw NullPointerException("$localeExpression must not be null")
    val upper = value.uppercase(targetLocale)
    // locale is only null-checked; targetLocale drives upper-casing, so "visible" under
    // Locale.ROOT becomes "VISIBLE" before the replace.
    return companion.valueOf(upper.replace(old, new))
}
