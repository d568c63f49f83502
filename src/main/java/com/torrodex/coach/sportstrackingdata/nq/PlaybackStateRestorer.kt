/*
 * Rebuilds a restored model from a saved Bundle: it reads each stored field with a fallback for
 * missing keys, then passes them in one call to a fresh n3.d instance; it never reports snapshots
 * as changed.
 */
package com.torrodex.coach.sportstrackingdata.nq

import android.os.Bundle
import com.torrodex.coach.sportstrackingdata.f30.ModelSnapshot
import com.torrodex.coach.sportstrackingdata.h30.ModelListener

class PlaybackStateRestorer : RestoredModel.Restorer, ModelListener {
    override fun isChanged(newModel: ModelSnapshot, oldModel: ModelSnapshot?): Boolean {
        return false
    }

    override fun restore(bundle: Bundle): RestoredModel? {
        val extras = bundle.getBundle(n3.d.B)
        // A missing extras bundle yields q1.g_3, and a missing config bundle yields null.
        val playlist = if (extras != null) q1.n.c(extras) as q1 else q1.g_3
        // durationUs, bufferedPositionUs, contentPositionUs and currentMediaItemIndex share one
        // fallback value, while currentWindowIndex and positionMs default to 0.
        val durationUs = bundle.getLong(n3.d.H, -9223372036854775807L)
        val bufferedPositionUs = bundle.getLong(n3.d.I, -9223372036854775807L)
        val contentPositionUs = bundle.getLong(n3.d.L, -9223372036854775807L)
        val isPlaying = bundle.getBoolean(n3.d.M, false)
        val repeatMode = bundle.getBoolean(n3.d.P, false)
        val configBundle = bundle.getBundle(n3.d.Q)
        val config = if (configBundle != null) q1.f.l.c(configBundle) as q1.f else null
        val throwsException = bundle.getBoolean(n3.d.S, false)
        val currentWindowIndex = bundle.getLong(n3.d.U, 0L)
        val currentMediaItemIndex = bundle.getLong(n3.d.X, -9223372036854775807L)
        val currentPeriodIndex = bundle.getInt(n3.d.Y, 0)
        val currentAdIndexInAdGroup = bundle.getInt(n3.d.Z, 0)
        val positionMs = bundle.getLong(n3.d.b0, 0L)
        val default = n3.d()
        // The arguments are positional, so their order must match b's parameters; throwsException
        // is not passed here but set on field l afterwards.
        default.b(
            n3.d.z, playlist, null, durationUs, bufferedPositionUs, contentPositionUs,
            isPlaying, repeatMode, config, currentWindowIndex, currentMediaItemIndex, currentPeriodIndex,
            currentAdIndexInAdGroup, positionMs
        )
        default.l = throwsException
        return default
    }
}
