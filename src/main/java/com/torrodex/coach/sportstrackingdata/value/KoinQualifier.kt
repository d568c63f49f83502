package com.torrodex.coach.sportstrackingdata.value

/**
 * Qualifier giving access to its [value].
 *
 * @property value the qualifier value.
 */
interface KoinQualifier {
    /**
     * NamedQualifier bases equality, hashing and toString on this string alone.
     */
    val value: String
}
