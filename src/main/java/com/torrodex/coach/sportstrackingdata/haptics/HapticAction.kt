/*
 * Single-method callback that triggers one haptic effect, usable as a lambda.
 */
package com.torrodex.coach.sportstrackingdata.haptics

fun interface HapticAction {
    fun perform()
}
