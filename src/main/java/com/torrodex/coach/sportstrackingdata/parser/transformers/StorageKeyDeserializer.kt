package com.torrodex.coach.sportstrackingdata.parser.transformers

import com.torrodex.coach.sportstrackingdata.getLastFragment
import com.torrodex.coach.sportstrackingdata.manager.param.StorageKey
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.deser.std.StdDeserializer

/**
 * Deserialize a [StorageKey] from its id, given as a number or as a referential path such as
 * "/v2/storage_keys/3"; an id without a matching key gives UNKNOWN.
 */
internal class StorageKeyDeserializer : StdDeserializer<StorageKey>(StorageKey::class.java) {

    /**
     * Both "3" and "/v2/storage_keys/3" give id 3. Non-numeric text, or an id findById has no key
     * for, ends as UNKNOWN.
     */
    override fun deserialize(p: JsonParser, ctxt: DeserializationContext?): StorageKey =
        p.text.getLastFragment().toIntOrNull()?.let { StorageKey.findById(it) } ?: StorageKey.UNKNOWN
}
