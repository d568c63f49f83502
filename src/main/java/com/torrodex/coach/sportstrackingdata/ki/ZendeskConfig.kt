package com.torrodex.coach.sportstrackingdata.ki

import zendesk.support.CustomField

/**
 * Pairs a ticket form id with the custom fields sent along with every support request.
 */
data class ZendeskConfig(
    val ticketFormId: Long,
    val customFieldsList: List<CustomField>
) {
    // The ticket form is always the same fixed Zendesk form
    constructor(customFieldsList: List<CustomField>) : this(15894604593937, customFieldsList)
}
