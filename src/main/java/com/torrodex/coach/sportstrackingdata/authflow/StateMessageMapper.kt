package com.torrodex.coach.sportstrackingdata.authflow

import com.torrodex.coach.sportstrackingdata.auth2.AuthState
import kotlin.jvm.internal.Ref

/**
 * Writes into the shared ref rather than returning, so the caller reads the token after
 * invocation; anonymous clears it to null.
 */
fun StateMessageMapper(message: Ref.ObjectRef<String?>): (AuthState) -> Unit = {
    message.element = when (it) {
        is AuthState.AnonymousState -> null
        is AuthState.AuthorizedState -> it.token
        is AuthState.ConnectedState -> it.token
    }
}

/** The observer function [StateMessageMapper] makes: it records the token of each state. */
typealias StateMessageMapper = (AuthState) -> Unit
