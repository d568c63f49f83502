/*
 * Reads a JSON object whose "tags" key holds a list of StdTag values.
 */
package com.torrodex.coach.sportstrackingdata.entities.user.stats

import com.torrodex.coach.sportstrackingdata.entities.user.StdTag
import com.fasterxml.jackson.annotation.JsonProperty

data class Tags(@JsonProperty("tags") val tags: List<StdTag>)
