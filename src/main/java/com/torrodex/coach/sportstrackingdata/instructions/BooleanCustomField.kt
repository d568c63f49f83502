package com.torrodex.coach.sportstrackingdata.instructions

/**
 * The private constructor stops callers from choosing another id; only the value can be set.
 */
data class BooleanCustomField private constructor(val cfId: Long, val value: Boolean) : CustomField(cfId) {

    // The boolean custom field always uses the same field id
    constructor(value: Boolean) : this(16093592942097, value)

    override fun toString(): String = "ZendeskBooleanCustomField(cfId=$cfId, value=$value)"
}
