package com.torrodex.coach.sportstrackingdata.user

/**
 * A signed-in user, as the app's sign-in state model holds one: the authorized state with the
 * user's access and ID tokens.
 */
typealias User = com.torrodex.coach.sportstrackingdata.auth2.AuthState.AuthorizedState
