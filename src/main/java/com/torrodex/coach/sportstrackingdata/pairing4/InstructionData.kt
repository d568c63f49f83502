/*
 * Title and body text returned by the pairing instruction functions.
 */
package com.torrodex.coach.sportstrackingdata.pairing4

data class InstructionData(

    val title: String,
    val content: String

)
