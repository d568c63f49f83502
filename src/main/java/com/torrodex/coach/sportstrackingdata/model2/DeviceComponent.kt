/*
 * Holds a component's type and firmware version under snake_case JSON keys. Both fields are
 * private with no accessors, so only Gson reflection reads or writes them.
 */
package com.torrodex.coach.sportstrackingdata.model2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DeviceComponent{

    @Expose
    @SerializedName("component_type")
    private var componentType: ComponentType? = null

    @Expose
    @SerializedName("component_firmware_version")
    private var firmwareVersion: String? = null

    /**
     * JSON values are lowercase, for example "engine" maps to ENGINE.
     */
    enum class ComponentType {
        @Expose
        @SerializedName("bluetooth")
        BLUETOOTH,

        @Expose
        @SerializedName("engine")
        ENGINE,

        @Expose
        @SerializedName("console")
        CONSOLE
    }
}
