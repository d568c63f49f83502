package com.torrodex.coach.sportstrackingdata.nq

import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.util.Util

/**
 * A playback timeline under the short name the code uses (n3); only its window (d) is used.
 */
object n3 {

    /**
     * One window of the timeline, held as ExoPlayer's Timeline.Window. The constants are the keys
     * its fields are saved under (the same keys ExoPlayer saves a window with); z is the uid a
     * window restored from a Bundle gets.
     */
    class d : RestoredModel {
        /**
         * Every accessor reads or writes this one Window instance, and b changes it in place.
         */
        val window = Timeline.Window()

        /** Whether the window is a placeholder for one not known yet. */
        var l: Boolean
            get() = window.isPlaceholder
            set(value) {
                window.isPlaceholder = value
            }

        /** Sets every field of the window, in the order of ExoPlayer's Window.set. */
        fun b(
            uid: Any,
            mediaItem: q1,
            manifest: Any?,
            presentationStartTimeMs: Long,
            windowStartTimeMs: Long,
            elapsedRealtimeEpochOffsetMs: Long,
            isSeekable: Boolean,
            isDynamic: Boolean,
            liveConfiguration: q1.f?,
            defaultPositionUs: Long,
            durationUs: Long,
            firstPeriodIndex: Int,
            lastPeriodIndex: Int,
            positionInFirstPeriodUs: Long
        ): d {
            // Arguments go in the exact order of Window.set; many neighbours are Longs, so
            // swapping two of them still compiles but stores the wrong values.
            window.set(
                uid, mediaItem.mediaItem, manifest, presentationStartTimeMs, windowStartTimeMs,
                elapsedRealtimeEpochOffsetMs, isSeekable, isDynamic, liveConfiguration?.liveConfiguration,
                defaultPositionUs, durationUs, firstPeriodIndex, lastPeriodIndex, positionInFirstPeriodUs
            )
            // Returns this so the call can be chained.
            return this
        }

        companion object {
            @JvmField
            val z = Any()

            /**
             * Each key is built from its int; changing a number changes the key, and Bundles saved
             * with the old key no longer read back into that field.
             */
            @JvmField val B: String = Util.intToStringMaxRadix(1)
            @JvmField val H: String = Util.intToStringMaxRadix(2)
            @JvmField val I: String = Util.intToStringMaxRadix(3)
            @JvmField val L: String = Util.intToStringMaxRadix(4)
            @JvmField val M: String = Util.intToStringMaxRadix(5)
            @JvmField val P: String = Util.intToStringMaxRadix(6)
            @JvmField val Q: String = Util.intToStringMaxRadix(7)
            @JvmField val S: String = Util.intToStringMaxRadix(8)
            @JvmField val U: String = Util.intToStringMaxRadix(9)
            @JvmField val X: String = Util.intToStringMaxRadix(10)
            @JvmField val Y: String = Util.intToStringMaxRadix(11)
            @JvmField val Z: String = Util.intToStringMaxRadix(12)
            @JvmField val b0: String = Util.intToStringMaxRadix(13)
        }
    }
}
