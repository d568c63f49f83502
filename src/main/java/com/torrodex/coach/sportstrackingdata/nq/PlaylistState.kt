package com.torrodex.coach.sportstrackingdata.nq

import com.torrodex.coach.sportstrackingdata.uv.Playlist

/**
 * A playlist restored from saved state. Its entries are saved as a list of Bundles under KEY,
 * each restored by CREATOR in turn.
 */
class PlaylistState(val playlist: Playlist) : RestoredModel {
    companion object {
        /**
         * Bundle key of the saved entry list; renaming it leaves state saved under the old key
         * unread.
         */
        const val KEY = "playlist"

        @JvmField
        val CREATOR: RestoredModel.Restorer = ModelRestorer()
    }
}
