package com.torrodex.coach.sportstrackingdata.bikedetail2

/**
 * dismiss and error are independent flags; every field must be given, since none has a default.
 */
data class EditBikeNameState(
    val newName: String,
    val dismiss: Boolean,
    val error: Boolean
) {
    companion object {
        /**
         * The popup state as the bike name popup view model builds it, with the same meaning as
         * the venture rename popup: isError asks the popup to close (dismiss) and btnEnabled marks
         * the name as rejected (error).
         */
        operator fun invoke(bikeName: String, isError: Boolean, btnEnabled: Boolean) =
            EditBikeNameState(newName = bikeName, dismiss = isError, error = btnEnabled)
    }
}
