/*
 * Error kinds for the BLE connector; each carries a numeric code, its constant name through Named,
 * and the shared prefix "BLE-CO".
 */
package com.torrodex.csp.bluetoothmodules.bleconnector.utils

import com.torrodex.coach.sportstrackingdata.common2.Named

/**
 * All Ble connector Errors
 *
 */
enum class BleConnectorError(val errorCode: Int) : Named {
    BLE_CO_NOT_INITIALIZED(1),
    BLE_CO_NO_CONNECTION_FOUND(2),
    BLE_CO_NO_DEVICE_FOUND(3);

    override fun getName(): String = name
    fun getPrefix(): String = PREFIX

    companion object {
        private const val PREFIX = "BLE-CO"
    }
}
