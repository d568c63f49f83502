/*
 * Maps a Tags value to its list of StdTag entries.
 */
package com.torrodex.coach.sportstrackingdata.manager

import com.torrodex.coach.sportstrackingdata.entities.user.StdTag
import com.torrodex.coach.sportstrackingdata.entities.user.stats.Tags

internal object UsedTagsFromTags : (Tags) -> List<StdTag> {

    override fun invoke(it: Tags): List<StdTag> {
        // Returns the tags list itself, not a filtered or sorted copy.
        return it.tags
    }
}
