package com.torrodex.coach.sportstrackingdata.nl

/**
 * Run once an identity update has signed the user in with the new profile.
 */
typealias OnLoggedInCallback = () -> Unit
