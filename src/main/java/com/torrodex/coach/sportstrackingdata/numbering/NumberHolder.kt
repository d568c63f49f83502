/*
 * A contract for types that expose one read-only integer number.
 */
package com.torrodex.coach.sportstrackingdata.numbering

interface NumberHolder {
    val number: Int
}
