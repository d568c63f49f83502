/*
 * Reads a JSON string field as an Android Uri.
 */
package com.torrodex.coach.sportstrackingdata.parser.transformers

import android.net.Uri
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.deser.std.StdDeserializer

/**
 * Deserialize a [Uri] from its [String] form.
 */
class UriDeserializer : StdDeserializer<Uri>(Uri::class.java) {

    /**
     * Uri.parse is lenient, so malformed text still gives a Uri instead of an exception.
     */
    override fun deserialize(p: JsonParser, ctxt: DeserializationContext?): Uri = Uri.parse(p.text)
}
