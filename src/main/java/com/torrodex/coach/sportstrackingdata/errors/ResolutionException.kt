package com.torrodex.coach.sportstrackingdata.errors

/** Thrown when a dependency the login SDK needs (the application Context) cannot be resolved. */
class ResolutionException : IllegalStateException("Unable to resolve a dependency of the login SDK")
