/*
 * Agreement states and their wire strings; UNKNOWN carries none.
 */
package com.torrodex.coach.sportstrackingdata.entities.user.agreement

enum class StdAgreementState(val rawValue: String?){
    ACCEPTED("accepted"),
    PENDING("pending"),
    REJECTED("rejected"),
    UNKNOWN(null)
}
