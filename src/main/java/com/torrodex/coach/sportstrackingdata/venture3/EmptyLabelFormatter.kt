package com.torrodex.coach.sportstrackingdata.venture3

/**
 * Formats every value as an empty string so pie slices carry no value text.
 */
class EmptyLabelFormatter : com.torrodex.coach.sportstrackingdata.sp.c() {
    override fun a(value: Float): String = ""
}
