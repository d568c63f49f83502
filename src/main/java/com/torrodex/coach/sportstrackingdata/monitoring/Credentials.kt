/*
 * Data holder for client token, environment, variant, application id and service name, most with
 * defaults.
 */
package com.torrodex.coach.sportstrackingdata.monitoring

data class Credentials(
    val clientToken: String = "<DATADOG_CLIENT_TOKEN>",
    val envName: String,
    val variant: String = "Member SDK Android",
    val rumApplicationId: String? = "<RUM_APPLICATION_ID>",
    val serviceName: String? = null
)
