package com.torrodex.coach.sportstrackingdata.util

import com.torrodex.coach.sportstrackingdata.screen.DialogFragmentHolder
import com.torrodex.coach.sportstrackingdata.screen.FragmentHolder
import com.torrodex.coach.sportstrackingdata.source.Source.UnnamedSource

/**
 * Returns a readable name for this object: the string itself, or its class name.
 */
fun Any.describeObject(): String = when (this) {
    is FragmentHolder -> throw IllegalStateException("Fragment class was not set")
    is DialogFragmentHolder -> throw IllegalStateException("DialogFragment class was not set")
    is UnnamedSource -> "Unknown"
    is String -> this
    else -> javaClass.canonicalName ?: javaClass.simpleName
}
