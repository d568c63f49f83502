/*
 * Exposes type values as flat read-only properties, so callers read them without building a
 * TextStyle. For each sport, a private getter picks its scale step and five public getters read
 * fields off that style. Two of those getters add fallbacks for unset fields. Every read goes
 * through the one scale held by the object.
 */
package com.torrodex.coach.sportstrackingdata.styles

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

/**
 * The five values each sport profile sets, taken from Material3's type scale: one scale step per
 * sport, in the scale's order (body, display, headline, label, title; large, medium, small). The
 * font style is upright and the family the default one wherever the scale leaves them unset.
 */
object ProfileValues {
    /**
     * Built once with Material3's defaults, so the values here do not follow any typography a
     * theme passes to MaterialTheme.
     */
    private val scale = Typography()

    /**
     * This getter has no backing field, so each public read looks the step up again. The scale is
     * fixed, so repeated reads return the same values.
     */
    private val walking: TextStyle get() = scale.bodyLarge
    /**
     * Passed through unchanged, so it stays nullable: a step with no weight yields null, and the
     * caller picks a default.
     */
    val walkingFontWeight: FontWeight? get() = walking.fontWeight
    /**
     * Not nullable, so there is no fallback: a step with no size returns TextUnit.Unspecified
     * rather than null.
     */
    val walkingFontSize: TextUnit get() = walking.fontSize
    val walkingLetterSpacing: TextUnit get() = walking.letterSpacing
    /**
     * A step with a null style reads as FontStyle.Normal, while a style the step sets is returned
     * as is.
     */
    val walkingFontStyle: FontStyle get() = walking.fontStyle ?: FontStyle.Normal
    /**
     * A step with a null family reads as FontFamily.Default, while a family the step sets is
     * returned as is.
     */
    val walkingFontFamily: FontFamily get() = walking.fontFamily ?: FontFamily.Default

    /**
     * Repeats walking's five getters one body step smaller. A new field must be added to every
     * sport block in the same way.
     */
    private val running: TextStyle get() = scale.bodyMedium
    val runningFontWeight: FontWeight? get() = running.fontWeight
    val runningFontSize: TextUnit get() = running.fontSize
    val runningLetterSpacing: TextUnit get() = running.letterSpacing
    val runningFontStyle: FontStyle get() = running.fontStyle ?: FontStyle.Normal
    val runningFontFamily: FontFamily get() = running.fontFamily ?: FontFamily.Default

    private val cycling: TextStyle get() = scale.bodySmall
    val cyclingFontWeight: FontWeight? get() = cycling.fontWeight
    val cyclingFontSize: TextUnit get() = cycling.fontSize
    val cyclingLetterSpacing: TextUnit get() = cycling.letterSpacing
    val cyclingFontStyle: FontStyle get() = cycling.fontStyle ?: FontStyle.Normal
    val cyclingFontFamily: FontFamily get() = cycling.fontFamily ?: FontFamily.Default

    /**
     * Swimming opens the display group, the scale's largest styles, so its size jumps well above
     * the body-based sports before it.
     */
    private val swimming: TextStyle get() = scale.displayLarge
    val swimmingFontWeight: FontWeight? get() = swimming.fontWeight
    val swimmingFontSize: TextUnit get() = swimming.fontSize
    val swimmingLetterSpacing: TextUnit get() = swimming.letterSpacing
    val swimmingFontStyle: FontStyle get() = swimming.fontStyle ?: FontStyle.Normal
    val swimmingFontFamily: FontFamily get() = swimming.fontFamily ?: FontFamily.Default

    private val hiking: TextStyle get() = scale.displayMedium
    val hikingFontWeight: FontWeight? get() = hiking.fontWeight
    val hikingFontSize: TextUnit get() = hiking.fontSize
    val hikingLetterSpacing: TextUnit get() = hiking.letterSpacing
    val hikingFontStyle: FontStyle get() = hiking.fontStyle ?: FontStyle.Normal
    val hikingFontFamily: FontFamily get() = hiking.fontFamily ?: FontFamily.Default

    private val yoga: TextStyle get() = scale.displaySmall
    val yogaFontWeight: FontWeight? get() = yoga.fontWeight
    val yogaFontSize: TextUnit get() = yoga.fontSize
    val yogaLetterSpacing: TextUnit get() = yoga.letterSpacing
    val yogaFontStyle: FontStyle get() = yoga.fontStyle ?: FontStyle.Normal
    val yogaFontFamily: FontFamily get() = yoga.fontFamily ?: FontFamily.Default

    /**
     * Trail opens the headline group. Only the order of these getters ties a sport to its step, so
     * reordering them changes which sport gets which size.
     */
    private val trail: TextStyle get() = scale.headlineLarge
    val trailFontWeight: FontWeight? get() = trail.fontWeight
    val trailFontSize: TextUnit get() = trail.fontSize
    val trailLetterSpacing: TextUnit get() = trail.letterSpacing
    val trailFontStyle: FontStyle get() = trail.fontStyle ?: FontStyle.Normal
    val trailFontFamily: FontFamily get() = trail.fontFamily ?: FontFamily.Default

    private val treadmill: TextStyle get() = scale.headlineMedium
    val treadmillFontWeight: FontWeight? get() = treadmill.fontWeight
    val treadmillFontSize: TextUnit get() = treadmill.fontSize
    val treadmillLetterSpacing: TextUnit get() = treadmill.letterSpacing
    val treadmillFontStyle: FontStyle get() = treadmill.fontStyle ?: FontStyle.Normal
    val treadmillFontFamily: FontFamily get() = treadmill.fontFamily ?: FontFamily.Default

    private val indoor: TextStyle get() = scale.headlineSmall
    val indoorFontWeight: FontWeight? get() = indoor.fontWeight
    val indoorFontSize: TextUnit get() = indoor.fontSize
    val indoorLetterSpacing: TextUnit get() = indoor.letterSpacing
    val indoorFontStyle: FontStyle get() = indoor.fontStyle ?: FontStyle.Normal
    val indoorFontFamily: FontFamily get() = indoor.fontFamily ?: FontFamily.Default

    /**
     * Rowing opens the label group, the scale's smallest steps, so sizes drop back below the
     * headline sports.
     */
    private val rowing: TextStyle get() = scale.labelLarge
    val rowingFontWeight: FontWeight? get() = rowing.fontWeight
    val rowingFontSize: TextUnit get() = rowing.fontSize
    val rowingLetterSpacing: TextUnit get() = rowing.letterSpacing
    val rowingFontStyle: FontStyle get() = rowing.fontStyle ?: FontStyle.Normal
    val rowingFontFamily: FontFamily get() = rowing.fontFamily ?: FontFamily.Default

    private val skiing: TextStyle get() = scale.labelMedium
    val skiingFontWeight: FontWeight? get() = skiing.fontWeight
    val skiingFontSize: TextUnit get() = skiing.fontSize
    val skiingLetterSpacing: TextUnit get() = skiing.letterSpacing
    val skiingFontStyle: FontStyle get() = skiing.fontStyle ?: FontStyle.Normal
    val skiingFontFamily: FontFamily get() = skiing.fontFamily ?: FontFamily.Default

    private val climbing: TextStyle get() = scale.labelSmall
    val climbingFontWeight: FontWeight? get() = climbing.fontWeight
    val climbingFontSize: TextUnit get() = climbing.fontSize
    val climbingLetterSpacing: TextUnit get() = climbing.letterSpacing
    val climbingFontStyle: FontStyle get() = climbing.fontStyle ?: FontStyle.Normal
    val climbingFontFamily: FontFamily get() = climbing.fontFamily ?: FontFamily.Default

    /**
     * Golf opens the title group, which sits between the headline and body sizes.
     */
    private val golf: TextStyle get() = scale.titleLarge
    val golfFontWeight: FontWeight? get() = golf.fontWeight
    val golfFontSize: TextUnit get() = golf.fontSize
    val golfLetterSpacing: TextUnit get() = golf.letterSpacing
    val golfFontStyle: FontStyle get() = golf.fontStyle ?: FontStyle.Normal
    val golfFontFamily: FontFamily get() = golf.fontFamily ?: FontFamily.Default

    private val tennis: TextStyle get() = scale.titleMedium
    val tennisFontWeight: FontWeight? get() = tennis.fontWeight
    val tennisFontSize: TextUnit get() = tennis.fontSize
    val tennisLetterSpacing: TextUnit get() = tennis.letterSpacing
    val tennisFontStyle: FontStyle get() = tennis.fontStyle ?: FontStyle.Normal
    val tennisFontFamily: FontFamily get() = tennis.fontFamily ?: FontFamily.Default

    /**
     * Sailing takes the last of the fifteen steps, so every step is now used by one sport.
     */
    private val sailing: TextStyle get() = scale.titleSmall
    val sailingFontWeight: FontWeight? get() = sailing.fontWeight
    val sailingFontSize: TextUnit get() = sailing.fontSize
    val sailingLetterSpacing: TextUnit get() = sailing.letterSpacing
    val sailingFontStyle: FontStyle get() = sailing.fontStyle ?: FontStyle.Normal
    val sailingFontFamily: FontFamily get() = sailing.fontFamily ?: FontFamily.Default
}
