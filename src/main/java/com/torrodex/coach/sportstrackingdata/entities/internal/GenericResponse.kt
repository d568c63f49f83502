package com.torrodex.coach.sportstrackingdata.entities.internal

import com.torrodex.coach.sportstrackingdata.entities.common.StdPagination
import com.torrodex.coach.sportstrackingdata.entities.common.StdResponse
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Hydra collection wrapper
 *
 * @property collection the members of the current page; empty when the response lists none
 * @property view pagination links; absent when everything fits on one page
 */
data class GenericResponse<T> internal constructor(
        @JsonProperty("hydra:member")
        val collection: List<T> = emptyList(),
        @JsonProperty("hydra:view")
        internal val view: HydraView? = null
) {
    /**
     * Without a hydra view the whole collection is one page, so the pagination is EMPTY.
     */
    fun toStdResponse(): StdResponse<T> =
            StdResponse(items = collection,
                    pagination = view?.toStdPagination() ?: StdPagination.EMPTY)
}
