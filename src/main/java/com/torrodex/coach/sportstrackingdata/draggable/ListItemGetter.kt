package com.torrodex.coach.sportstrackingdata.draggable

import com.torrodex.coach.sportstrackingdata.tour.Tour

/**
 * Content type of each list row: reads the row's item and always returns `null`.
 */
internal class ListItemGetter(
    private val items: List<Tour>,
) : (Int) -> Any? {
    /**
     * Indexing still throws on an out-of-range index. Because null is returned for every row, all
     * rows share one content type.
     */
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
