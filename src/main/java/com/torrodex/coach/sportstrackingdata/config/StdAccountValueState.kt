/*
 * A sealed pair of cases: one shared invalid singleton, or a valid string value.
 */
package com.torrodex.coach.sportstrackingdata.config

sealed class StdAccountValueState {
    object InvalidState: StdAccountValueState()
    data class ValidState(val value: String): StdAccountValueState()
}
