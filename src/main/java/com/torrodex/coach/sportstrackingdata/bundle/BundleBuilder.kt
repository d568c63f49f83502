package com.torrodex.coach.sportstrackingdata.bundle

import android.os.Bundle

/**
 * Fills a [Bundle] of event parameters, value first and key second.
 */
class BundleBuilder {

    val bundle = Bundle()

    /**
     * The value comes before the key, the reverse of Bundle's own put methods.
     */
    fun put(value: Long, key: String) {
        bundle.putLong(key, value)
    }

    fun put(value: Int, key: String) {
        bundle.putInt(key, value)
    }

    fun put(value: String, key: String) {
        bundle.putString(key, value)
    }
}
