/*
 * Holds the protocol version, minimum firmware version and protocol file names read from JSON; the
 * fields are private and have no accessors here.
 */
package com.torrodex.coach.sportstrackingdata.command

import com.google.gson.annotations.SerializedName

class ConfigProtocol  {


    @SerializedName("protocolVersion")
    private var mProtocolVersion: Int? = null

    @SerializedName("minFirmwareVersion")
    private var mMinFirmwareVersion: Int? = null

    @SerializedName("JSONProtocolFile")
    private var mProtocolFiles = arrayOf<String>()

}
