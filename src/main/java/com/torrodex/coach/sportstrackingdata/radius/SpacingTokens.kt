/*
 * Holds four radius values built by ModelRestorer.ofFloat from SpacingValues, from minValue up to
 * maxValue. BorderRadiusLocal reads each one's value for its matching BorderRadius entry.
 */
package com.torrodex.coach.sportstrackingdata.radius

import com.torrodex.coach.sportstrackingdata.constants.SpacingValues
import com.torrodex.coach.sportstrackingdata.sizing.DpStates as ModelRestorer

internal class SpacingTokens {
    val mainRadius =
        ModelRestorer.ofFloat(SpacingValues.minValue)
    
    val smallRadius =
        ModelRestorer.ofFloat(SpacingValues.defaultValue)
    
    val mediumRadius =
        ModelRestorer.ofFloat(SpacingValues.mediumValue)
    
    val fullRadius =
        ModelRestorer.ofFloat(SpacingValues.maxValue)
}
