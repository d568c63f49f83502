package com.torrodex.coach.sportstrackingdata.support4

import com.torrodex.coach.sportstrackingdata.d.a

/**
 * Shared singleton instance.
 */
object SharedInstance : a()
