package com.torrodex.coach.sportstrackingdata.nq

import com.google.android.exoplayer2.Player

/** The player under the short name the code uses (v2); c is its listener. */
object v2 {
    /** ExoPlayer's player listener; w reports a new playback suppression reason to it. */
    interface c : Player.Listener {
        /**
         * w only forwards to onPlaybackSuppressionReasonChanged, so implementers override that
         * method, not w.
         */
        fun w(playbackSuppressionReason: Int) = onPlaybackSuppressionReasonChanged(playbackSuppressionReason)
    }
}
