/*
 * Sorts the adapter's configure entry after all other rows; the others, null included, tie at 0,
 * so a stable sort keeps their order.
 */
package com.torrodex.coach.sportstrackingdata.networklist

import com.torrodex.coach.sportstrackingdata.wifi.WifiNetwork

internal class ConfiguredLastComparator(
    private val adapter: NetworkAdapter,
) : Comparator<WifiNetwork?> {

    override fun compare(t1: WifiNetwork?, t2: WifiNetwork?) =
        compareValues(
            selector(adapter, t1),
            selector(adapter, t2),
        )
}

/**
 * Matched by identity, not equality.
 */
private fun selector(adapter: NetworkAdapter, t1: WifiNetwork?) =
    if (t1 === adapter.configureItem) {
        Int.MAX_VALUE
    } else {
        0
    }
