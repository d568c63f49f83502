package com.torrodex.coach.sportstrackingdata.storage

import com.torrodex.coach.sportstrackingdata.file.FileWriter
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Writes bytes to a file through a file stream, appending or replacing its content.
 */
class DataFileWriter : FileWriter {
    override fun write(file: File, append: Boolean, data: ByteArray): Boolean =
        try {
            // use closes the stream even when write throws.
            FileOutputStream(file, append).use { it.write(data) }
            true
        } catch (e: IOException) {
            false
        } catch (e: SecurityException) {
            false
        }
}
