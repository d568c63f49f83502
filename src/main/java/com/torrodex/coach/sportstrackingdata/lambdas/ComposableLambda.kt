package com.torrodex.coach.sportstrackingdata.lambdas

import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Compose runtime's composable lambda (the object the Compose compiler makes of a composable
 * lambda), under the name the sheet and close-button singletons use.
 */
typealias ComposableLambda = androidx.compose.runtime.internal.ComposableLambda

/**
 * A composable lambda made outside a composition, as the Compose compiler makes its singletons:
 * block is the lowered body (composer and change mask, plus any parameters first) and key keeps
 * its slot stable; tracked asks the runtime to recompose it when block is replaced.
 */
fun ComposableLambda(tracked: Boolean, key: Int, block: Any): ComposableLambda =
    composableLambdaInstance(key, tracked, block)
