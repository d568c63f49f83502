/*
 * Builds fourteen text styles, one per activity. Each is a copy of the shared base style with
 * weight, size, letter spacing, font style and family replaced from ProfileValues. Every other
 * attribute, including the platform style and line height style, comes from
 * BaseProfiles.defaultProfile, so a change to the base reaches all of them. All values are read
 * once, when the object is first accessed, and that access also initialises BaseProfiles.
 */
package com.torrodex.coach.sportstrackingdata.styles

/**
 * Reading any one profile initialises all fourteen, since they are properties of one object.
 */
object SportProfiles {

    /**
     * The copy leaves the base untouched; only these five attributes differ from it.
     */
    val walkingProfile = BaseProfiles.defaultProfile.copy(
        fontWeight = ProfileValues.walkingFontWeight,
        fontSize = ProfileValues.walkingFontSize,
        letterSpacing = ProfileValues.walkingLetterSpacing,
        fontStyle = ProfileValues.walkingFontStyle,
        fontFamily = ProfileValues.walkingFontFamily
    )

    /**
     * Compares equal to another profile only when all five overrides match.
     */
    val runningProfile = BaseProfiles.defaultProfile.copy(
        fontWeight = ProfileValues.runningFontWeight,
        fontSize = ProfileValues.runningFontSize,
        letterSpacing = ProfileValues.runningLetterSpacing,
        fontStyle = ProfileValues.runningFontStyle,
        fontFamily = ProfileValues.runningFontFamily
    )

    /**
     * Attributes not named here, such as color, keep their TextStyle.Default values.
     */
    val cyclingProfile = BaseProfiles.defaultProfile.copy(
        fontWeight = ProfileValues.cyclingFontWeight,
        fontSize = ProfileValues.cyclingFontSize,
        letterSpacing = ProfileValues.cyclingLetterSpacing,
        fontStyle = ProfileValues.cyclingFontStyle,
        fontFamily = ProfileValues.cyclingFontFamily
    )

    /**
     * Properties are initialised in declaration order, so this one is built after the profiles
     * above.
     */
    val swimmingProfile = BaseProfiles.defaultProfile.copy(
        fontWeight = ProfileValues.swimmingFontWeight,
        fontSize = ProfileValues.swimmingFontSize,
        letterSpacing = ProfileValues.swimmingLetterSpacing,
        fontStyle = ProfileValues.swimmingFontStyle,
        fontFamily = ProfileValues.swimmingFontFamily
    )

    /**
     * Carries the base platformStyle, so platform text handling matches the other profiles.
     */
    val hikingProfile = BaseProfiles.defaultProfile.copy(
        fontWeight = ProfileValues.hikingFontWeight,
        fontSize = ProfileValues.hikingFontSize,
        letterSpacing = ProfileValues.hikingLetterSpacing,
        fontStyle = ProfileValues.hikingFontStyle,
        fontFamily = ProfileValues.hikingFontFamily
    )

    /**
     * The LineStyle built in BaseProfiles applies here unchanged.
     */
    val yogaProfile = BaseProfiles.defaultProfile.copy(
        fontWeight = ProfileValues.yogaFontWeight,
        fontSize = ProfileValues.yogaFontSize,
        letterSpacing = ProfileValues.yogaLetterSpacing,
        fontStyle = ProfileValues.yogaFontStyle,
        fontFamily = ProfileValues.yogaFontFamily
    )

    /**
     * Reads its own trail-prefixed entries, separate from the running and hiking values.
     */
    val trailProfile = BaseProfiles.defaultProfile.copy(
        fontWeight = ProfileValues.trailFontWeight,
        fontSize = ProfileValues.trailFontSize,
        letterSpacing = ProfileValues.trailLetterSpacing,
        fontStyle = ProfileValues.trailFontStyle,
        fontFamily = ProfileValues.trailFontFamily
    )

    /**
     * Adding a sport means adding five matching ProfileValues entries and a block like this one.
     */
    val treadmillProfile = BaseProfiles.defaultProfile.copy(
        fontWeight = ProfileValues.treadmillFontWeight,
        fontSize = ProfileValues.treadmillFontSize,
        letterSpacing = ProfileValues.treadmillLetterSpacing,
        fontStyle = ProfileValues.treadmillFontStyle,
        fontFamily = ProfileValues.treadmillFontFamily
    )

    /**
     * letterSpacing here replaces the base spacing rather than adding to it.
     */
    val indoorProfile = BaseProfiles.defaultProfile.copy(
        fontWeight = ProfileValues.indoorFontWeight,
        fontSize = ProfileValues.indoorFontSize,
        letterSpacing = ProfileValues.indoorLetterSpacing,
        fontStyle = ProfileValues.indoorFontStyle,
        fontFamily = ProfileValues.indoorFontFamily
    )

    /**
     * fontSize is used as given, with no scaling relative to the base size.
     */
    val rowingProfile = BaseProfiles.defaultProfile.copy(
        fontWeight = ProfileValues.rowingFontWeight,
        fontSize = ProfileValues.rowingFontSize,
        letterSpacing = ProfileValues.rowingLetterSpacing,
        fontStyle = ProfileValues.rowingFontStyle,
        fontFamily = ProfileValues.rowingFontFamily
    )

    /**
     * fontStyle replaces the base style value in this copy.
     */
    val skiingProfile = BaseProfiles.defaultProfile.copy(
        fontWeight = ProfileValues.skiingFontWeight,
        fontSize = ProfileValues.skiingFontSize,
        letterSpacing = ProfileValues.skiingLetterSpacing,
        fontStyle = ProfileValues.skiingFontStyle,
        fontFamily = ProfileValues.skiingFontFamily
    )

    /**
     * TextStyle is immutable, so one instance can be passed to many text elements.
     */
    val climbingProfile = BaseProfiles.defaultProfile.copy(
        fontWeight = ProfileValues.climbingFontWeight,
        fontSize = ProfileValues.climbingFontSize,
        letterSpacing = ProfileValues.climbingLetterSpacing,
        fontStyle = ProfileValues.climbingFontStyle,
        fontFamily = ProfileValues.climbingFontFamily
    )

    /**
     * fontWeight from ProfileValues replaces the base weight in this copy.
     */
    val golfProfile = BaseProfiles.defaultProfile.copy(
        fontWeight = ProfileValues.golfFontWeight,
        fontSize = ProfileValues.golfFontSize,
        letterSpacing = ProfileValues.golfLetterSpacing,
        fontStyle = ProfileValues.golfFontStyle,
        fontFamily = ProfileValues.golfFontFamily
    )

    /**
     * Overrides the same five attributes as every other profile in this object.
     */
    val tennisProfile = BaseProfiles.defaultProfile.copy(
        fontWeight = ProfileValues.tennisFontWeight,
        fontSize = ProfileValues.tennisFontSize,
        letterSpacing = ProfileValues.tennisLetterSpacing,
        fontStyle = ProfileValues.tennisFontStyle,
        fontFamily = ProfileValues.tennisFontFamily
    )

    /**
     * Initialised last, so every earlier profile already exists once this one does.
     */
    val sailingProfile = BaseProfiles.defaultProfile.copy(
        fontWeight = ProfileValues.sailingFontWeight,
        fontSize = ProfileValues.sailingFontSize,
        letterSpacing = ProfileValues.sailingLetterSpacing,
        fontStyle = ProfileValues.sailingFontStyle,
        fontFamily = ProfileValues.sailingFontFamily
    )
}
