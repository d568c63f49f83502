package com.torrodex.coach.sportstrackingdata.support4

/**
 * The contact support screen's action: open a support request, once the support desk is set up
 * for the signed-in user.
 */
object OpenContactSupport
