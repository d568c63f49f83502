/*
 * Lists the two ways values can be compared: strict or containment.
 */
package com.torrodex.csp.bluetoothmodules.bletransaction.utils

enum class Comparator {
    STRICT,
    CONTAIN
}
