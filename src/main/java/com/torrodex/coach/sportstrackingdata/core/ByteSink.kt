package com.torrodex.coach.sportstrackingdata.core

/**
 * Where serialized elements go, e.g. the batch file currently being filled.
 */
interface ByteSink {
    /**
     * Stores [data] as one element.
     *
     * @return true if the data was stored, false if it was refused or could not be written.
     */
    fun write(data: ByteArray): Boolean
}
