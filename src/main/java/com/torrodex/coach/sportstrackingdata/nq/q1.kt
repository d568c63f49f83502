package com.torrodex.coach.sportstrackingdata.nq

import android.os.Bundle
import com.google.android.exoplayer2.MediaItem

/**
 * A media item under the short name the code uses (q1), held as ExoPlayer's MediaItem.
 * n rebuilds one from its saved Bundle, g_3 is the empty item; f is an item's live
 * configuration, rebuilt by f.l.
 */
class q1(val mediaItem: MediaItem) {

    /** Rebuilds a value from its saved Bundle (c). */
    fun interface Creator<T> {
        fun c(bundle: Bundle): T
    }

    /** The live playback configuration of an item. */
    class f(val liveConfiguration: MediaItem.LiveConfiguration) {
        companion object {
            @JvmField
            val l: Creator<f> = Creator { f(MediaItem.LiveConfiguration.CREATOR.fromBundle(it)) }
        }
    }

    companion object {
        @JvmField
        val n: Creator<q1> = Creator { q1(MediaItem.CREATOR.fromBundle(it)) }

        @JvmField
        val g_3 = q1(MediaItem.EMPTY)
    }
}
