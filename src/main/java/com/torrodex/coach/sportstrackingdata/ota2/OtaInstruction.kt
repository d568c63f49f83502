/*
 * Models one localized set of update instructions, read from JSON through Gson field names, with
 * texts for the title, the description, the progress screen and the success and error results.
 */
package com.torrodex.coach.sportstrackingdata.ota2

import com.google.gson.annotations.SerializedName

data class OtaInstruction(
    @SerializedName("locale")
    val locale: String,
    @SerializedName("is_default")
    val isDefault: Boolean,
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("instructions")
    val recommendations: ArrayList<String>,
    @SerializedName("progress_title")
    val progressTitle: String,
    @SerializedName("success_message")
    val successMessage: String,
    @SerializedName("error_message")
    val errorMessage: String,
) {
    /** The recommendations under their JSON name ("instructions"). */
    val instructions: List<String> get() = recommendations

    /**
     * Prints the list under the name recommendations, not under the JSON key instructions.
     */
    override fun toString(): String {
        return "DktIoTOTAUpdateInstructions(locale=$locale, isDefault=$isDefault, title=$title, description=$description, recommendations=$recommendations, progressTitle=$progressTitle, successMessage=$successMessage, errorMessage=$errorMessage)"
    }
}
