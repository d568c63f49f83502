/*
 * Requires implementers to expose one enum value as their identifier.
 */
package com.torrodex.coach.sportstrackingdata.identifier

interface Identifiable<T : Enum<*>> {
    val identifier: T
}
