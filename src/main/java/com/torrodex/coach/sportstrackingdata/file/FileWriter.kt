package com.torrodex.coach.sportstrackingdata.file

import java.io.File

/**
 * Writes bytes to a file.
 */
interface FileWriter {
    /**
     * Writes [data] to [file], after its current content when [append] is true, in its place
     * otherwise.
     *
     * @return true if all of [data] was written.
     */
    fun write(file: File, append: Boolean, data: ByteArray): Boolean
}
