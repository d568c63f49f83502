package com.torrodex.coach.sportstrackingdata.response

/**
 * A response to a command, with the status code it carries.
 */
class ResponseCommand(val code: Int)
