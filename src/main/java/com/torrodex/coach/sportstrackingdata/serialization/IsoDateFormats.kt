/*
 * Shares one yyyy-MM-dd formatter in the French locale, used by the birthdate serializer.
 */
package com.torrodex.coach.sportstrackingdata.serialization

import java.text.SimpleDateFormat
import java.util.Locale

object IsoDateFormats {
    val format: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.FRANCE)
}
