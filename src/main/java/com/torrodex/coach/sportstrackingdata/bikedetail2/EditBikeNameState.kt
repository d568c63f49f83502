package com.torrodex.coach.sportstrackingdata.bikedetail2

/**
 * dismiss and error are independent flags; every field must be given, since none has a default.
 */
data class EditBikeNameState(
    val newName: String,
    val dismiss: Boolean,
    val error: Boolean
)
