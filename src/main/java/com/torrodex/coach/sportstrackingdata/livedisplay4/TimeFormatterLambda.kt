/*
 * Supplies a formatter with unpadded hours and padded minutes and seconds, so 01:02:05 prints as
 * 1:02:05.
 */
package com.torrodex.coach.sportstrackingdata.livedisplay4

import java.time.format.DateTimeFormatter

/**
 * Time formatter instance.
 */
object TimeFormatterLambda : () -> DateTimeFormatter {
    override fun invoke(): DateTimeFormatter {
        return DateTimeFormatter.ofPattern("H:mm:ss")
    }
}
