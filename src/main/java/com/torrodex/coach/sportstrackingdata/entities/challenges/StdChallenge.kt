/*
 * Holds one challenge record bound from JSON by Jackson, with maps of translated texts, Joda
 * timestamps and two raw reference strings that become numeric ids only when first read.
 */
package com.torrodex.coach.sportstrackingdata.entities.challenges

import com.torrodex.coach.sportstrackingdata.getLastFragment
import com.fasterxml.jackson.annotation.JsonProperty
import org.joda.time.DateTime

/**
 * Equality and hashing cover every constructor property, including the private raw references, but
 * not the lazy ids.
 */
data class StdChallenge(
    @JsonProperty("id")
    val id: String,
    @JsonProperty("translatedNames")
    val translatedNames: Map<String, String>,
    @JsonProperty("translatedBeforeMessage")
    val translatedBeforeMessage: Map<String, String>,
    @JsonProperty("translatedCurrentMessage")
    val translatedCurrentMessage: Map<String, String>,
    @JsonProperty("translatedAfterMessage")
    val translatedAfterMessage: Map<String, String>,
    @JsonProperty("publishDate")
    val publishedAt: DateTime,
    @JsonProperty("startedAt")
    val startedAt: DateTime?,
    @JsonProperty("endedAt")
    val endedAt: DateTime?,
    @JsonProperty("target")
    val target: Long,
    @JsonProperty("imageUrl")
    val imageUrl: String,
    @JsonProperty("result")
    val result: Long,
    @JsonProperty("country")
    val country: String,
    @JsonProperty("active")
    val active: Boolean,
    @JsonProperty("createdAt")
    val createdAt: DateTime,
    @JsonProperty("updatedAt")
    val updatedAt: DateTime?,
    @JsonProperty("sport")
    private val _sport: String,
    @JsonProperty("targetDatatype")
    private val _dataType: String,
) {
    // Numeric id taken from the last fragment of the target datatype reference
    val metricId: Short by lazy {
        // Parsed on first access, so a non-numeric fragment or one outside −32768..32767 (say
        // "70000") throws NumberFormatException then, not during deserialization.
        _dataType.getLastFragment().toShort()
    }

    // Numeric id taken from the last fragment of the sport reference
    val sportId: Int by lazy {
        // The same lazy rule holds here with the wider Int range, so "70000" parses.
        _sport.getLastFragment().toInt()
    }
}
