package com.torrodex.coach.sportstrackingdata.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Runs content in composer, for the composables written in the compiler's lowered form (an
 * explicit composer and change mask): a composable lambda is, once compiled, a function of the
 * composer and the change mask. The mask is 0, so content decides for itself what changed.
 */
internal fun composeIn(composer: Composer, content: @Composable () -> Unit) {
    // The cast is unchecked: a lambda of another shape fails only when called, with
    // ClassCastException.
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, 0)
}
