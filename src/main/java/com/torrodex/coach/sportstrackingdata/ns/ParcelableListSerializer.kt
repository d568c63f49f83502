package com.torrodex.coach.sportstrackingdata.ns

import android.os.Bundle
import android.os.Parcelable
import com.torrodex.coach.sportstrackingdata.nq.RestoredModel
import com.torrodex.coach.sportstrackingdata.uv.Playlist

/**
 * Reads back a list saved as one Bundle per entry.
 */
object ParcelableListSerializer {

    /**
     * Restores each saved Bundle with the restorer, in order; entries that are not Bundles, or
     * that the restorer cannot rebuild, are left out.
     */
    @JvmStatic
    fun deserialize(restorer: RestoredModel.Restorer, saved: List<Parcelable>): Playlist =
        Playlist(saved.mapNotNull { (it as? Bundle)?.let(restorer::restore) })
}
