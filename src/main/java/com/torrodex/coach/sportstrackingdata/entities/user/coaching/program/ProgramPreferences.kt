/*
 * Carries a program's chosen week days, which Jackson maps to the week_days JSON key.
 */
package com.torrodex.coach.sportstrackingdata.entities.user.coaching.program

import com.torrodex.coach.sportstrackingdata.entities.WeekDays
import com.fasterxml.jackson.annotation.JsonProperty

data class ProgramPreferences(
    @JsonProperty("week_days") val weekDays: List<WeekDays>
)
