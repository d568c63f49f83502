package com.torrodex.coach.sportstrackingdata.charcodes

/**
 * A one-character status code read from a stored configuration value; [UNINITIALIZED] when no
 * single character was stored.
 */
data class CharCode(val code: Char?) {
    companion object {
        /**
         * Every CharCode(null) equals this, because data class equality compares code.
         */
        val UNINITIALIZED = CharCode(null)
    }
}
