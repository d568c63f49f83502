// Stand-in for the Mapbox Maps SDK v11 style Expression (com.mapbox.maps:android 11.x, not served by the
// Maven registry here). Builds a style expression as the JSON array the map style language uses, e.g.
// ["interpolate", ["linear"], ["zoom"], 0.0, 0.6, 20.0, 1.0].
package com.mapbox.maps.extension.style.expressions.generated

import org.json.JSONArray

class Expression private constructor(private val operator: String, private val arguments: List<Any>) {

    /** Collects the arguments of one operator. */
    open class Builder internal constructor(private val operator: String) {
        internal val arguments = ArrayList<Any>()

        fun literal(value: Double) {
            arguments.add(value)
        }

        fun build() = Expression(operator, ArrayList(arguments))
    }

    open class ExpressionBuilder(operator: String) : Builder(operator)

    class InterpolatorBuilder(operator: String) : ExpressionBuilder(operator) {
        fun linear() {
            arguments.add(Expression("linear", emptyList()))
        }

        fun zoom() {
            arguments.add(Expression("zoom", emptyList()))
        }

        /** One stop: the input value and the output value that [block] adds, in that order. */
        fun stop(block: ExpressionBuilder.() -> Unit) {
            arguments.addAll(ExpressionBuilder("stop").apply(block).arguments)
        }
    }

    fun toJson(): String = toJsonArray().toString()

    private fun toJsonArray(): JSONArray = JSONArray().also { array ->
        array.put(operator)
        arguments.forEach { array.put(if (it is Expression) it.toJsonArray() else it) }
    }

    override fun toString() = toJson()

    companion object {
        @JvmStatic
        fun interpolate(block: InterpolatorBuilder.() -> Unit): Expression =
            InterpolatorBuilder("interpolate").apply(block).build()
    }
}
