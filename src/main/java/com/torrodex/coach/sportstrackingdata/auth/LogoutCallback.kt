package com.torrodex.coach.sportstrackingdata.auth

import com.torrodex.coach.sportstrackingdata.auth2.AuthState

/** Receives the end state of a logout: anonymous, with the error when the logout failed. */
typealias LogoutCallback = (AuthState.AnonymousState) -> Unit
