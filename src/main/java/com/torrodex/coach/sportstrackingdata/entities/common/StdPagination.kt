/*
 * Holds the current page number and the neighbouring page numbers, with null where no neighbour
 * exists.
 */
package com.torrodex.coach.sportstrackingdata.entities.common

data class StdPagination(
        val currentPage: Int,
        val previousPage: Int?,
        val nextPage: Int?
) {
    companion object {
        /**
         * Page one with no neighbours.
         */
        val EMPTY = StdPagination(1, null, null)
    }
}
