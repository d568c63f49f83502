package com.torrodex.coach.sportstrackingdata.profile

import com.torrodex.coach.sportstrackingdata.subjects.ValueSubject
import java.util.Optional

class UserAccountPreference {
    val subject: ValueSubject<Optional<String>>

    init {
        // Starts empty, so readers see "no account" until a profile id arrives.
        subject = ValueSubject.createDefault(Optional.empty())
    }
}
