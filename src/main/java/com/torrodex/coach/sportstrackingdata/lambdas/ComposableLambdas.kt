package com.torrodex.coach.sportstrackingdata.lambdas

import androidx.compose.runtime.Composer

/**
 * Makes composable lambdas inside a composition, as the Compose compiler does for lambdas that
 * capture values.
 */
object ComposableLambdas {
    /**
     * The lambda kept in composer's slot under key; later passes reuse it with block swapped in,
     * so its readers recompose only when block changes.
     */
    fun composableLambda(composer: Composer, key: Int, block: Any): ComposableLambda =
        androidx.compose.runtime.internal.composableLambda(composer, key, true, block)
}
