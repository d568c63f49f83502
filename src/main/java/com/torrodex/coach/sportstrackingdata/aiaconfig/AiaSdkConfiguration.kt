/*
 * Pairs a string-to-string parameter map with the ConfigurationType it belongs to.
 */
package com.torrodex.coach.sportstrackingdata.aiaconfig

data class AiaSdkConfiguration(
    val params: Map<String, String>,
    val type: ConfigurationType
)
