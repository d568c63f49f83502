package com.torrodex.coach.sportstrackingdata.tourdetail

/**
 * Pairs x and y by index; zip stops at the shorter list, so extra values in the longer list are
 * dropped.
 */
internal class LineSeriesLambda(
    private val xValues: List<Float>,
    private val yValues: List<Float>
) : (com.patrykandpatrick.vico.core.model.LineCartesianLayerModel.BuilderScope) -> Unit {
    override fun invoke(lineSeries: com.patrykandpatrick.vico.core.model.LineCartesianLayerModel.BuilderScope) {
        // series zips x and y into the entries of one new line.
        lineSeries.series(xValues, yValues)

    }
}
