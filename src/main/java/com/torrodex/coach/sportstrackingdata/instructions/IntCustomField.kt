/*
 * Custom field holding an integer value under a caller-chosen id.
 */
package com.torrodex.coach.sportstrackingdata.instructions

data class IntCustomField(val cfId: Long, val value: Int) : CustomField(cfId) {

    override fun toString(): String = "ZendeskIntCustomField(cfId=$cfId, value=$value)"
}
