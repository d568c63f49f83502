/*
 * Generic wrapper whose value is fixed at null, with no setter.
 */
package com.torrodex.coach.sportstrackingdata.auth

class Holder<T> {
    val value: T? = null
}
