/*
 * Chart value formatter that turns every value into an empty string.
 */
package com.torrodex.coach.sportstrackingdata.venture3

class EmptyLabelFormatter : com.github.mikephil.charting.formatter.ValueFormatter() {
    override fun getFormattedValue(value: Float): String = ""
}
