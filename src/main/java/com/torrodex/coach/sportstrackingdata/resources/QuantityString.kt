/*
 * Maps each plural category to its text, plus the isText flag.
 */
package com.torrodex.coach.sportstrackingdata.resources

import com.torrodex.coach.sportstrackingdata.plural.PluralCategory

internal data class QuantityString(val value: Map<PluralCategory, CharSequence>, val isText: Boolean)
