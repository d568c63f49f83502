package com.torrodex.coach.sportstrackingdata.file

import java.io.File

/**
 * @return true if this path exists and is a directory; false also when the check is not allowed.
 */
fun File.isExistingDirectory(): Boolean =
    try {
        isDirectory
    } catch (e: SecurityException) {
        false
    }
