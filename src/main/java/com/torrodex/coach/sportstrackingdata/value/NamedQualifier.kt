package com.torrodex.coach.sportstrackingdata.value

/**
 * Implementation of [KoinQualifier] backed by a string.
 *
 * @property value the qualifier value.
 */
class NamedQualifier(
    override val value: String
) : KoinQualifier {

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return value
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only another NamedQualifier can be equal; other KoinQualifier implementations with the
        // same value are not.
        if (other !is NamedQualifier) return false
        if (value != other.value) return false
        return true
    }
}
