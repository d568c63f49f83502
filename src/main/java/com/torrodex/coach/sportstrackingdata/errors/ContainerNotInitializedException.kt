package com.torrodex.coach.sportstrackingdata.errors

/**
 * Thrown when an SDK component is used before the SDK's dependency container has been set up
 * (initialize has not run yet).
 */
class ContainerNotInitializedException : IllegalStateException("The SDK container has not been initialized")
