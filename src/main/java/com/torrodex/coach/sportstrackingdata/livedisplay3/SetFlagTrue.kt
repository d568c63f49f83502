/*
 * Callback that only raises the flag; it never sets it back to false.
 */
package com.torrodex.coach.sportstrackingdata.livedisplay3

import androidx.compose.runtime.MutableState

class SetFlagTrue(private val flag: MutableState<Boolean>) : () -> Unit {
    override fun invoke() { flag.value = true }
}
