/*
 * Maps each combination of request presence, response presence and response type name to a
 * ConfigCommandType. The keys are RequestTypeModel data-class instances, so a lookup matches on
 * all three fields, and the response type is compared as the enum constant's name string. Seven
 * combinations are listed; any other combination, such as a request with no response and a
 * non-null type, or neither request nor response, gives null from get.
 */
package com.torrodex.coach.sportstrackingdata.ble

import com.torrodex.csp.bluetoothmodules.bleprotocol.models.ConfigCommandResponseType
import com.torrodex.csp.bluetoothmodules.bleprotocol.models.ConfigCommandType

internal object ConfigCommandMaps {

    /**
     * The map is built on first access and then reused.
     */
    val commandTypeMap by lazy {
        // For example, RequestTypeModel(true, true, "NOTIFY") gives WRITE_AND_NOTIFY, while
        // (false, true, "NOTIFY") gives NOTIFICATION. Only WRITE is keyed with a null
        // responseType.
        mapOf(
            RequestTypeModel(
                hasRequest = false,
                hasResponse = true,
                responseType = ConfigCommandResponseType.READ.name
            ) to ConfigCommandType.READ,
            RequestTypeModel(
                hasRequest = true,
                hasResponse = false,
                responseType = null
            ) to ConfigCommandType.WRITE,
            RequestTypeModel(
                hasRequest = false,
                hasResponse = true,
                responseType = ConfigCommandResponseType.NOTIFY.name
            ) to ConfigCommandType.NOTIFICATION,
            RequestTypeModel(
                hasRequest = true,
                hasResponse = true,
                responseType = ConfigCommandResponseType.NOTIFY.name
            ) to ConfigCommandType.WRITE_AND_NOTIFY,
            RequestTypeModel(
                hasRequest = false,
                hasResponse = true,
                responseType = ConfigCommandResponseType.INDICATE.name
            ) to ConfigCommandType.INDICATION,
            RequestTypeModel(
                hasRequest = true,
                hasResponse = true,
                responseType = ConfigCommandResponseType.INDICATE.name
            ) to ConfigCommandType.WRITE_AND_INDICATE,
            RequestTypeModel(
                hasRequest = true,
                hasResponse = true,
                responseType = ConfigCommandResponseType.READ.name
            ) to ConfigCommandType.WRITE_AND_READ
        )
    }
}
