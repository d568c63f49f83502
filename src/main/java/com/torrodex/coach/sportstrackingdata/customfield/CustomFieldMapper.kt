package com.torrodex.coach.sportstrackingdata.customfield

import com.torrodex.coach.sportstrackingdata.instructions.BooleanCustomField
import com.torrodex.coach.sportstrackingdata.instructions.CustomField
import com.torrodex.coach.sportstrackingdata.instructions.IntCustomField
import com.torrodex.coach.sportstrackingdata.instructions.StringCustomField

/**
 * The Zendesk ticket field for this custom field: its id with its text, number or flag value.
 */
fun CustomField.toCustomField(): zendesk.support.CustomField = zendesk.support.CustomField(
    id,
    when (this) {
        is StringCustomField -> value
        is IntCustomField -> value
        is BooleanCustomField -> value
        else -> null
    }
)
