package com.torrodex.coach.sportstrackingdata.auth

/**
 * The holder of the signed-in state (its LiveData and StateFlow, and the login service), under the
 * name the sign-in callbacks use.
 */
typealias AuthViewModel = AuthViewModel2
