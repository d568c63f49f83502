package com.torrodex.coach.sportstrackingdata.commands

import io.reactivex.Single

/** A device command that answers with one value: the Rx Single it runs as. */
typealias CommandValue<T> = Single<T>
