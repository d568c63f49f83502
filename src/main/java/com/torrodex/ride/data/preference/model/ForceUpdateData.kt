/*
 * Groups a target app version with a title, description lines, button title and store URL;
 * implementing Serializable lets instances pass through Java object serialization.
 */
package com.torrodex.ride.data.preference.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ForceUpdateData(
    val targetAppVersion: String,
    val title: String,
    val description: List<String>,
    val buttonTitle: String,
    val storeUrl: String
) : Serializable
