package com.torrodex.coach.sportstrackingdata.store

/**
 * The replaceable store an SDK state holds.
 */
interface Store
