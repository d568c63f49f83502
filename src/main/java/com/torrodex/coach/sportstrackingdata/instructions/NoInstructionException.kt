package com.torrodex.coach.sportstrackingdata.instructions

/**
 * Thrown when a firmware update has no instruction for the user's locale, its language or by
 * default.
 */
class NoInstructionException : IllegalStateException("The update has no instruction to show")
