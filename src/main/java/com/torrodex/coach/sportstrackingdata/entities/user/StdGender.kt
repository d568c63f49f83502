/*
 * Gender values paired with numeric codes; UNKNOWN carries no code.
 */
package com.torrodex.coach.sportstrackingdata.entities.user

enum class StdGender(val rawValue: Int?) {
    MALE(1),
    FEMALE(2),
    UNKNOWN(null);
}
