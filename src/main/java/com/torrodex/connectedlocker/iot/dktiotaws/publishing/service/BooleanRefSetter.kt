package com.torrodex.connectedlocker.iot.dktiotaws.publishing.service

import kotlin.jvm.internal.Ref

/**
 * Lambda writing a boolean value into a shared [Ref.BooleanRef].
 */
internal class BooleanRefSetter(private val result: Ref.BooleanRef) {

    /** Writes the provided value into the bound [Ref.BooleanRef]. */
    internal operator fun invoke(value: Boolean) {
        // The publish result only becomes visible to whoever holds the same Ref after the publish
        // callback runs.
        result.element = value
    }
}
