package com.torrodex.coach.sportstrackingdata.uv

import com.torrodex.coach.sportstrackingdata.nq.RestoredModel

/**
 * An ordered list of restored entries; EMPTY has none.
 */
class Playlist(val entries: List<RestoredModel>) {
    companion object {
        @JvmField
        val EMPTY = Playlist(emptyList())
    }
}
