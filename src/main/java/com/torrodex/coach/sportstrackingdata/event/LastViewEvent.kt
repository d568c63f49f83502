package com.torrodex.coach.sportstrackingdata.event

/**
 * The last view event of a session, kept in its own file so it can be sent after a crash.
 */
class LastViewEvent
