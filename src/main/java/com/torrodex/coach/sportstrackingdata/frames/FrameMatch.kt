package com.torrodex.coach.sportstrackingdata.frames

import com.torrodex.coach.sportstrackingdata.ble.matchesAny as listMatchesAny
import com.torrodex.csp.bluetoothmodules.bletransaction.utils.Comparator

/**
 * The frame check of ble/TextMatch in call form: true when no pattern of [patterns] matches the
 * frame [data] as [comparator] says (STRICT equality or CONTAIN), false at the first match.
 */
fun matchesAny(patterns: List<String>, data: ByteArray, comparator: Comparator): Boolean =
    patterns.listMatchesAny(data, comparator)
