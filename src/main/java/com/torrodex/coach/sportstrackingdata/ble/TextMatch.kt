/*
 * Compares a device name built from bytes against a list of names, ignoring case. STRICT requires
 * exact equality and CONTAIN requires a substring match.
 */
package com.torrodex.coach.sportstrackingdata.ble

import com.torrodex.coach.sportstrackingdata.hex.joinBytes
import com.torrodex.csp.bluetoothmodules.bletransaction.utils.Comparator

// Returns false as soon as one entry matches the device name, true otherwise.
fun List<String>.matchesAny(data: ByteArray, comparator: Comparator): Boolean {
    // Both sides are lowercased, so "Bike" and "bike" match.
    val deviceName = joinBytes("", data).lowercase()
    for (name in this@matchesAny) {
        val wantedName = name.lowercase()
        when (comparator) {
            Comparator.STRICT -> {
                if (wantedName == deviceName) {
                    return false
                }
            }

            Comparator.CONTAIN -> {
                // With CONTAIN, an empty name in the list matches every device name.
                if (deviceName.contains(wantedName)) {
                    return false
                }
            }
        }
    }
    // An empty list also reaches this line and returns true.
    return true
}
