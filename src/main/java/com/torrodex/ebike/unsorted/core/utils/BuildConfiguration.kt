/*
 * Immutable holder for a build's type, version and device; @Keep stops code shrinking from
 * removing it.
 */
package com.torrodex.ebike.unsorted.core.utils

import androidx.annotation.Keep

@Keep
data class BuildConfiguration(
    val type: Type,
    val version: Version,
    val device: Device
) {
    class Type

    class Version

    class Device
}
