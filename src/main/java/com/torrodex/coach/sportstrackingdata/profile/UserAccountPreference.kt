package com.torrodex.coach.sportstrackingdata.profile

import io.reactivex.rxjava3.subjects.BehaviorSubject as ValueSubject
import java.util.Optional

class UserAccountPreference {
    val subject: ValueSubject<Optional<String>>

    init {
        // Starts empty, so readers see "no account" until a profile id arrives.
        subject = ValueSubject.createDefault(Optional.empty())
    }
}
