/*
 * Builds a StdStatisticsBySport from a JSON object whose fields are nested objects. Each nested
 * object becomes a StdMetricStatistics keyed by its field name read as an Int, and it holds its
 * integer fields keyed by their names read as a Short. Tokens are read with nextValue until the
 * END_OBJECT that reports the name current on entry, which closes the outer object.
 */
package com.torrodex.coach.sportstrackingdata.parser.transformers

import com.torrodex.coach.sportstrackingdata.entities.user.stats.StdMetricStatistics
import com.torrodex.coach.sportstrackingdata.entities.user.stats.StdStatisticsBySport
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.deser.std.StdDeserializer

class SportStatisticsDeserializer : StdDeserializer<StdStatisticsBySport>(StdStatisticsBySport::class.java) {

    @Suppress("NestedBlockDepth")
    override fun deserialize(jp: JsonParser, ctxt: DeserializationContext): StdStatisticsBySport {
        val stats: MutableMap<Int, StdMetricStatistics> = mutableMapOf()
        var metricStat: MutableMap<Short, Int>? = null
        val stopKey = jp.currentName
        var token = jp.nextValue()

        while (token != null) {
            when (token) {
                JsonToken.START_OBJECT -> metricStat = mutableMapOf()
                JsonToken.END_OBJECT -> {
                    if (stopKey == jp.currentName) {
                        break // stop deserialization since we arrive at the end of the stats Object
                    } else {
                        metricStat?.let {
                            // At the close of a nested object the current name is that object's
                            // own key, so {"1": {"5": 30}} stores stats[1] holding {5: 30}; a
                            // non-numeric key throws NumberFormatException.
                            stats[jp.currentName.toInt()] = StdMetricStatistics(it)
                            metricStat = null
                        }
                    }
                }
                JsonToken.VALUE_NUMBER_INT -> {
                    val statValue = jp.intValue
                    // Zero values are dropped, so a metric reported as 0 is absent from the map
                    // rather than stored.
                    if (statValue != 0) metricStat?.set(jp.currentName.toShort(), statValue)
                }
                else -> Unit
            }
            token = jp.nextValue()
        }
        return StdStatisticsBySport(stats)
    }
}
