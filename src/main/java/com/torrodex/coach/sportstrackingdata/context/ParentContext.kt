package com.torrodex.coach.sportstrackingdata.context

/**
 * The context a transaction provider belongs to.
 */
interface ParentContext
