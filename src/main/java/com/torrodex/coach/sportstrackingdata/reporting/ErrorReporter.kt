package com.torrodex.coach.sportstrackingdata.reporting

/**
 * Collects validation messages into one text, one message per line, so a validator can report
 * every problem it finds in a single exception.
 */
internal object ErrorReporter {

    /**
     * Appends [message] to [errors] on a new line.
     */
    @JvmStatic
    fun report(message: String, errors: StringBuilder) {
        // The newline comes first, so the text starts with an empty line: "a" then "b" gives
        // "\na\nb".
        errors.append("\n")
        errors.append(message)
    }

    /**
     * Same as [report].
     */
    @JvmStatic
    fun appendError(message: String, errors: StringBuilder) = report(message, errors)
}
