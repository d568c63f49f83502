/*
 * Collects radius, border, touch-size and shape tokens in one object, so callers read fixed tokens
 * from one place instead of naming enum entries directly.
 */
package com.torrodex.coach.sportstrackingdata.mo

import com.torrodex.coach.sportstrackingdata.cp.ShapeKind
import com.torrodex.coach.sportstrackingdata.sizing.ComponentSize
import com.torrodex.coach.sportstrackingdata.radius.BorderRadius
import com.torrodex.coach.sportstrackingdata.zo.Border

object ShapeTokens {
    val fullAccentRef: BorderRadius = BorderRadius.Full
    val mainAccentRef: BorderRadius = BorderRadius.Main
    val tokenBorder: Border = Border.S
    val touchTargetSize = ComponentSize._AccessibilityTouchSize
    val smallShape = ShapeKind.S
    /**
     * Each Alt name reads the one before it, so all three resolve to fullAccentRef, and the
     * mainAccent chain below resolves to mainAccentRef.
     */
    val fullAccentAlt = fullAccentRef
    val fullAccentAlt2 = fullAccentAlt
    val fullAccentAlt3 = fullAccentAlt2
    val mainAccentAlt = mainAccentRef
    val mainAccentAlt2 = mainAccentAlt
    val mainAccentAlt3 = mainAccentAlt2
}
