/*
 * Maps the current JSON token's text to a StdAgreementState by matching it against the rawValue of
 * ACCEPTED, REJECTED and PENDING.
 */
package com.torrodex.coach.sportstrackingdata.parser.transformers

import com.torrodex.coach.sportstrackingdata.entities.user.agreement.StdAgreementState
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.deser.std.StdDeserializer

/**
 * Deserialize a [StdAgreementState] from a [String] value
 */
class StdAgreementStateDeserializer : StdDeserializer<StdAgreementState>(StdAgreementState::class.java) {

    override fun deserialize(p: JsonParser, ctxt: DeserializationContext?): StdAgreementState {
        // Matching is exact string equality, so any other text, including a difference in letter
        // case, yields UNKNOWN rather than an error.
        val value = p.text
        return when (value) {
            StdAgreementState.ACCEPTED.rawValue -> StdAgreementState.ACCEPTED
            StdAgreementState.REJECTED.rawValue -> StdAgreementState.REJECTED
            StdAgreementState.PENDING.rawValue -> StdAgreementState.PENDING
            else -> StdAgreementState.UNKNOWN
        }
    }
}
