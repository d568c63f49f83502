package com.torrodex.coach.sportstrackingdata.contextservice

/**
 * The Android context the IoT SDK runs in, as its container provides it.
 */
interface ContextService
