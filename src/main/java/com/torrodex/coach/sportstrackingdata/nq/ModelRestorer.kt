/*
 * Restores a playlist-backed model from a saved Bundle read under PlaylistState.KEY, and decides
 * when a new model snapshot counts as changed; the same class also acts as the model mapper and
 * listener.
 */
package com.torrodex.coach.sportstrackingdata.nq

import android.os.Bundle
import android.os.Parcelable
import com.torrodex.coach.sportstrackingdata.b1.SizeState
import com.torrodex.coach.sportstrackingdata.b1.u3
import com.torrodex.coach.sportstrackingdata.cu.LocationTask
import com.torrodex.coach.sportstrackingdata.cu.ModelMapper
import com.torrodex.coach.sportstrackingdata.cu.o
import com.torrodex.coach.sportstrackingdata.f30.ModelSnapshot
import com.torrodex.coach.sportstrackingdata.g3.FloatDpUtils
import com.torrodex.coach.sportstrackingdata.h30.ModelListener
import com.torrodex.coach.sportstrackingdata.ns.ParcelableListSerializer
import com.torrodex.coach.sportstrackingdata.uv.Playlist

class ModelRestorer : RestoredModel.Restorer, ModelMapper, ModelListener {
    companion object {
        @JvmStatic
        fun ofFloat(d: Float): SizeState {
            return u3.k(FloatDpUtils(d))
        }
    }

    override fun isChanged(newModel: ModelSnapshot, oldModel: ModelSnapshot?): Boolean {
        // Without a previous snapshot nothing counts as changed; otherwise there must be more
        // items or a higher version, e.g. 3 items at version 2 against 3 items at version 1 is
        // changed, while fewer items at a lower version is not.
        return if (oldModel == null)
            false
        else
            newModel.items.size > oldModel.items.size || newModel.version > oldModel.version
    }

    override fun map(value: Any): LocationTask<Nothing?> {
        val default = value as com.google.firebase.remoteconfig.internal.c.a
        return o.e(null)
    }

    override fun restore(bundle: Bundle): RestoredModel? {
        var model: Playlist
        val arrayList = bundle.getParcelableArrayList<Parcelable>(PlaylistState.KEY)
        // Starting from Playlist.EMPTY means a bundle without the key still yields a PlaylistState
        // rather than null.
        model = Playlist.EMPTY
        if (arrayList != null) {
            model = ParcelableListSerializer.deserialize(
                PlaylistState.Companion.CREATOR,
                arrayList
            )
        }
        return PlaylistState(model)
    }
}
