package com.torrodex.coach.sportstrackingdata.throttle

/**
 * Empty public class with no members or behaviour of its own.
 */
public class ThrottleSupport
