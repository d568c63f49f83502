/*
 * Holds one user profile read from JSON, binding each constructor parameter to the JSON field
 * named in its annotation.
 */
package com.torrodex.coach.sportstrackingdata.entities.user

import android.net.Uri
import com.fasterxml.jackson.annotation.JsonProperty
import org.joda.time.DateTime
import org.joda.time.LocalDate
import java.util.Locale

/**
 * Only id, country, createdAt, updatedAt and lastConnectedAt are non-null; gender can be null as
 * well as UNKNOWN.
 */
data class StdProfile(
    @JsonProperty("id") val id: String,
    @JsonProperty("personId") val personId: String?,
    @JsonProperty("roles") val roles: List<String>?,
    @JsonProperty("language") val language: Locale?,
    @JsonProperty("country") val country: String,
    @JsonProperty("imageUrl") val imageUrl: Uri?,
    @JsonProperty("birthDate") val birthDate: LocalDate?,
    @JsonProperty("createdAt") val createdAt: DateTime,
    @JsonProperty("updatedAt") val updatedAt: DateTime,
    @JsonProperty("gender") val gender: StdGender?,
    @JsonProperty("lastConnectedAt") val lastConnectedAt: DateTime
)
