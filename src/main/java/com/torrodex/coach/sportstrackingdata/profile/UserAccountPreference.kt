package com.torrodex.coach.sportstrackingdata.profile

import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.Optional

class UserAccountPreference {
    val subject: BehaviorSubject<Optional<String>>

    /** The account id as it changes; emits the current value first. */
    val updates: BehaviorSubject<Optional<String>>
        get() = subject

    init {
        // Starts empty, so readers see "no account" until a profile id arrives.
        subject = BehaviorSubject.createDefault(Optional.empty())
    }
}
