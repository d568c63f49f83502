/*
 * Casts the emitted value to StdProfile, throwing ClassCastException otherwise, and emits its id,
 * wrapped in Optional, on the account preference subject.
 */
package com.torrodex.coach.sportstrackingdata.profile

import com.torrodex.coach.sportstrackingdata.entities.user.StdProfile
import java.util.Optional

internal class ProfileIdSetter(private val accountIdProvider: AccountIdProvider)  : (Any?) -> Unit {
    override fun invoke(profile: Any?) {
        val std = profile as StdProfile
        with(accountIdProvider){
             userAccountPreference.subject.onNext(Optional.of(std.id))
        }
    }
}
