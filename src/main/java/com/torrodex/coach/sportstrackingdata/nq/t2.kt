package com.torrodex.coach.sportstrackingdata.nq

/**
 * The player's playback information under the short name the code uses (t2); only m, the reason
 * playback is suppressed (a Player.PLAYBACK_SUPPRESSION_REASON_* value), is read.
 */
class t2(@JvmField val m: Int)
