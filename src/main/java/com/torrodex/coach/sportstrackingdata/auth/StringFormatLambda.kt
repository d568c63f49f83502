package com.torrodex.coach.sportstrackingdata.auth

import com.torrodex.coach.sportstrackingdata.formatting.StringFormatter

internal class StringFormatLambda : () -> Any? {
    /**
     * Formats with a null argument.
     */
    override fun invoke() = StringFormatter.format(null)
}
