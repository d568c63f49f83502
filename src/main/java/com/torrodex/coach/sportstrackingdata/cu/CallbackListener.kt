package com.torrodex.coach.sportstrackingdata.cu

/**
 * Told once the work it waits on is complete.
 */
fun interface CallbackListener {
    /**
     * Called once the awaited work finishes; carries no result or error.
     */
    fun complete()
}
