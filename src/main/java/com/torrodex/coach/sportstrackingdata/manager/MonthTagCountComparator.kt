/*
 * Sorts StdTag values by count from highest to lowest.
 */
package com.torrodex.coach.sportstrackingdata.manager

import com.torrodex.coach.sportstrackingdata.entities.user.StdTag

internal object MonthTagCountComparator : Comparator<StdTag> {

    override fun compare(o1: StdTag, o2: StdTag): Int {
        // The arguments are swapped to reverse the order, so counts 7 and 3 give compareValues(3,
        // 7) < 0 and 7 sorts first.
        return compareValues(o2.count, o1.count)
    }
}
