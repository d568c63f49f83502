/*
 * Reads a JSON integer and maps it to a StdGender by comparing it with the rawValue of each listed
 * constant.
 */
package com.torrodex.coach.sportstrackingdata.parser.transformers

import com.torrodex.coach.sportstrackingdata.entities.user.StdGender
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.deser.std.StdDeserializer

/**
 * Deserialize a [StdGender] from a [Int] value
 */
class GenderDeserializer : StdDeserializer<StdGender>(StdGender::class.java) {

    override fun deserialize(p: JsonParser, ctxt: DeserializationContext?): StdGender {
        // intValue reads the current numeric token, and any number equal to neither the MALE nor
        // the FEMALE rawValue falls through to UNKNOWN instead of failing.
        val value = p.intValue
        return when (value) {
            StdGender.MALE.rawValue -> StdGender.MALE
            StdGender.FEMALE.rawValue -> StdGender.FEMALE
            else -> StdGender.UNKNOWN
        }
    }
}
