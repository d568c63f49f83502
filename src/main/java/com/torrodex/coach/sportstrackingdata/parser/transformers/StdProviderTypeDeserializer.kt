/*
 * Reads a StdProviderType from the current token's text and recognises the DCM and PRISMIC raw
 * values by exact comparison.
 */
package com.torrodex.coach.sportstrackingdata.parser.transformers

import com.torrodex.coach.sportstrackingdata.entities.user.StdProviderType
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.deser.std.StdDeserializer

internal class StdProviderTypeDeserializer : StdDeserializer<StdProviderType>(StdProviderType::class.java) {
    override fun deserialize(parser: JsonParser, context: DeserializationContext?): StdProviderType {
        // Any other text becomes UNKNOWN, so an unlisted provider does not stop deserialisation.
        val value = parser.text
        return when (value) {
            StdProviderType.DCM.rawValue -> StdProviderType.DCM
            StdProviderType.PRISMIC.rawValue -> StdProviderType.PRISMIC
            else -> StdProviderType.UNKNOWN
        }
    }
}
