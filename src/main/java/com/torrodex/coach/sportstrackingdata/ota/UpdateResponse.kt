package com.torrodex.coach.sportstrackingdata.ota

/**
 * Empty typed interface used to discriminate the variety of responses received during an update.
 */
interface UpdateResponse
