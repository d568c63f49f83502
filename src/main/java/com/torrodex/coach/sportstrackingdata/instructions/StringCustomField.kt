/*
 * Custom field holding a string value under a caller-chosen id; toString shows both.
 */
package com.torrodex.coach.sportstrackingdata.instructions

data class StringCustomField(val cfId: Long, val value: String) : CustomField(cfId) {

    override fun toString(): String = "ZendeskStringCustomField(cfId=$cfId, value=$value)"
}
