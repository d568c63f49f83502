package com.torrodex.coach.sportstrackingdata.profile

import io.reactivex.rxjava3.subjects.BehaviorSubject as ValueSubject
import java.util.Optional

class UserAccountPreference {
    val subject: ValueSubject<Optional<String>>

    /** The account id as it changes; emits the current value first. */
    val updates: ValueSubject<Optional<String>>
        get() = subject

    init {
        // Starts empty, so readers see "no account" until a profile id arrives.
        subject = ValueSubject.createDefault(Optional.empty())
    }
}
