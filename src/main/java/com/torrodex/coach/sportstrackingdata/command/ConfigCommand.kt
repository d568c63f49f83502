/*
 * Holds one Gson-mapped command, made of an identifier plus its request and expected response;
 * private setters leave all three to deserialization.
 */
package com.torrodex.coach.sportstrackingdata.command

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ConfigCommand {
    @Expose
    @SerializedName("identifier")
    var identifier: String? = null
        private set

    @Expose
    @SerializedName("request")
    var request: ConfigCommandRequest? = null
        private set

    @Expose
    @SerializedName("response")
    var response: ConfigCommandResponse? = null
        private set

    /**
     * trimIndent removes the indent and the blank first and last lines, so the summary is left
     * with one newline before it and one after.
     */
    override fun toString(): String {
        return """
            
            ConfigCommand{identifier=$identifier, request=$request, response=$response}
            
            """.trimIndent()
    }
}
