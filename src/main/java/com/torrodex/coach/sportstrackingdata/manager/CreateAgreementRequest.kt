/*
 * Holds the fields of a new agreement and, once given a user id, builds a StdAgreementPost and
 * sends it through the manager's stdUserApi, returning the created agreement as a Single.
 */
package com.torrodex.coach.sportstrackingdata.manager

import com.torrodex.coach.sportstrackingdata.entities.user.agreement.StdAgreement
import com.torrodex.coach.sportstrackingdata.entities.user.agreement.StdAgreementPost
import com.torrodex.coach.sportstrackingdata.entities.user.agreement.StdAgreementState
import io.reactivex.rxjava3.core.Single
import org.joda.time.DateTime

/**
 * Every field except manager is nullable and is forwarded as given, with no checks here; the user
 * id arrives only at invocation.
 */
internal class CreateAgreementRequest(
        private val serviceKey: String?,
        private val state: StdAgreementState?,
        private val dateAccept: DateTime?,
        private val dateRepudiation: DateTime?,
        private val filename: String?,
        private val manager: StdUserManager
) : (String) -> Single<out StdAgreement> {
    /**
     * The user id goes last in the StdAgreementPost argument order.
     */
    override fun invoke(userId: String) = manager.stdUserApi.createAgreement(StdAgreementPost(serviceKey, state, dateAccept, dateRepudiation, filename, userId))
}
