package com.torrodex.coach.sportstrackingdata.tourdetail

/**
 * Pairs x and y by index; zip stops at the shorter list, so extra values in the longer list are
 * dropped.
 */
internal class LineSeriesLambda(
    private val xValues: List<Float>,
    private val yValues: List<Float>
) : (com.torrodex.coach.sportstrackingdata.f30.h.a) -> Unit {
    override fun invoke(lineSeries: com.torrodex.coach.sportstrackingdata.f30.h.a) {
        lineSeries.a.add(
            xValues.zip(yValues) { x, y ->
                com.torrodex.coach.sportstrackingdata.f30.h.b(x, y)
            }
        )

    }
}
