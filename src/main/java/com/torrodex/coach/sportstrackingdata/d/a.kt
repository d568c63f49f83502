package com.torrodex.coach.sportstrackingdata.d

/**
 * The base of support4.SharedInstance, the one class that names it; no caller uses a member of it.
 */
open class a
