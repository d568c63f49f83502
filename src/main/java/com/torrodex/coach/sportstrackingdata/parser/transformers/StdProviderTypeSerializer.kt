/*
 * Writes a StdProviderType as its rawValue string, the form the matching deserializer reads back
 * for DCM and PRISMIC.
 */
package com.torrodex.coach.sportstrackingdata.parser.transformers

import com.torrodex.coach.sportstrackingdata.entities.user.StdProviderType
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.SerializerProvider
import com.fasterxml.jackson.databind.ser.std.StdSerializer

internal class StdProviderTypeSerializer : StdSerializer<StdProviderType>(StdProviderType::class.java) {
    override fun serialize(providerType: StdProviderType?, generator: JsonGenerator, provider: SerializerProvider?) {
        // A null provider type produces JSON null rather than being skipped.
        providerType?.let {
            generator.writeString(providerType.rawValue)
        } ?: generator.writeNull()
    }
}
