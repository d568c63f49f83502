/*
 * Copies the connected profile's id into the user account preference: the returned Completable,
 * once subscribed, subscribes to the profile Single on the io scheduler, pushes the id through
 * ProfileIdSetter and completes; nothing runs before subscription.
 */
package com.torrodex.coach.sportstrackingdata.profile

import com.torrodex.coach.sportstrackingdata.StdManager
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromSingle
import io.reactivex.rxjava3.internal.operators.completable.CompletableSubscribeOn
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Keeps the user account preference in sync with the id of the connected profile.
 */
class AccountIdProvider(private val stdManager: StdManager,
                        internal val userAccountPreference: UserAccountPreference) {

    /**
     * Observe changes in account
     */

     fun observeProfileId(): CompletableSubscribeOn {
        val observable = stdManager.userInfo.profile
        val setter = ProfileIdSetter(this)
         return FunctionConsumer(setter).let {
             // doOnSuccess runs the setter before completion; a profile error ends the Completable
             // with that error and leaves the preference unchanged.
             val flow = CompletableFromSingle(observable.doOnSuccess(it))
             val scheduler = Schedulers.io() ?: throw NullPointerException("scheduler is null")
             CompletableSubscribeOn(flow, scheduler)
         }
    }

}
