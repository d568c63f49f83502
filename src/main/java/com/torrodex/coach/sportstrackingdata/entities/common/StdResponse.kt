/*
 * Pairs one page of items with the pagination that locates it.
 */
package com.torrodex.coach.sportstrackingdata.entities.common

data class StdResponse<T>(
        val items: List<T>,
        val pagination: StdPagination
)
