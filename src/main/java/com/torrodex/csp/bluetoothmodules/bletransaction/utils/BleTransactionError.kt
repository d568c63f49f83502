package com.torrodex.csp.bluetoothmodules.bletransaction.utils

import com.torrodex.coach.sportstrackingdata.common2.Named

/**
 * Each constant carries a numeric code; the code shown in its doc is the prefix joined to that
 * number, so codes must stay unique.
 */
enum class BleTransactionError(val errorCode: Int) : Named {

    /** BLE-TR-100
     * No RxBle connection provided */
    BLE_TR_NO_RXBLECONNECTION_PROVIDED(100),

    /** BLE-TR-101
     * Error while discovering services */
    BLE_TR_DISCOVERSERVICES_ERROR(101),

    /** BLE-TR-102
     * Error whilst sending data.
     */
    BLE_TR_SEND_DATA_ERROR(102),

    /** BLE-TR-103
     * Notification cannot be set
     */
    BLE_TR__CANNOT_SET_NOTIFICATION(103),

    /** BLE-TR-104
     * A request command is missing
     */
    BLE_TR_COMMAND_NOT_FOUND(104),

    /** BLE-TR-105
     * A request command descriptor missing a UUID characteristic
     */
    BLE_TR_COMMAND_DESCRIPTOR_NO_UUID_CHARACTERISTIC(105),

    /** BLE-TR-106
     * A request command descriptor missing its response
     */
    BLE_TR_COMMAND_DESCRIPTOR_NO_RESPONSE(106),

    /** BLE-TR-107
     * A request command descriptor missing its request
     */
    BLE_TR_COMMAND_DESCRIPTOR_NO_REQUEST(107),

    /** BLE-TR-108
     * Time out when we do not receive response from bike
     */
    BLE_TR_TIMEOUT(108),

    /** BLE-TR-109
     * Some parameters are misconfigured in a command
     */
    BLE_TR_COMMAND_MISCONFIGURED(109);

    /**
     * Shared by every constant, so all codes of this enum read as BLE-TR-1xx.
     */
    val prefix: String
        get() = PREFIX

    override fun getName() = name

    companion object {
        private const val PREFIX = "BLE-TR"
    }
}
