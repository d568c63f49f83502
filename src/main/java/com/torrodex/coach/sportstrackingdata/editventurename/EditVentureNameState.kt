/*
 * Immutable snapshot holding the target venture, the entered name, and the dismiss and error
 * flags.
 */
package com.torrodex.coach.sportstrackingdata.editventurename

data class EditVentureNameState(
    val ventureId: String,
    val newName: String,
    val dismiss: Boolean,
    val error: Boolean
)
