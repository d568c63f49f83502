package com.torrodex.coach.sportstrackingdata.entities.internal

import com.torrodex.coach.sportstrackingdata.StdException
import com.torrodex.coach.sportstrackingdata.entities.common.StdPagination
import com.fasterxml.jackson.annotation.JsonProperty
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * Hydra view wrapper
 *
 * @property next next page url
 * @property previous previous page url
 * @property current current page url
 */
internal data class HydraView(
        @JsonProperty("hydra:next")
        private val next: String?,
        @JsonProperty("hydra:previous")
        private val previous: String?,
        @JsonProperty("@id")
        private val current: String
) {
    /**
     * Convenience field. Parses 'next' url 'page' param value
     */
    val nextPage: Int? by lazy { parsePage(next) }

    /**
     * Convenience field. Parses 'previous' url 'page' param value
     */
    val previousPage: Int? by lazy { parsePage(previous) }

    /**
     * Convenience field. Parses 'current' url 'page' param value
     */
    val currentPage: Int by lazy {
        // Unlike next and previous, the current page is required, so an "@id" without a page param
        // throws on first access.
        parsePage(current) ?: throw StdException.ValueMissingException("current page info missing")
    }

    /**
     * Reading currentPage here throws if the current url has no page param.
     */
    fun toStdPagination(): StdPagination {
        return StdPagination(currentPage = currentPage,
                previousPage = previousPage,
                nextPage = nextPage)
    }

    private fun parsePage(input: String?): Int? {
        fun Matcher.getPage(): Int? {
            // Only the first match counts; a url with no page param yields null.
            return if (find()) group(1)?.toInt() else null
        }

        return when(input) {
            null -> null
            else -> pattern.matcher(input).getPage()
        }
    }

    companion object {
        /**
         * Matches the first "page=" followed by digits anywhere in the url, e.g.
         * "/activities?page=3&sort=asc" gives 3. A digit run too long for Int makes toInt throw
         * NumberFormatException.
         */
        private val pattern: Pattern = Pattern.compile("page=([0-9]+)")
    }
}
