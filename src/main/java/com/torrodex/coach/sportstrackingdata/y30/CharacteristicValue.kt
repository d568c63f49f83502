package com.torrodex.coach.sportstrackingdata.y30

/**
 * A value read from a GATT characteristic, with the key of that characteristic.
 *
 * equals() also takes a CharacteristicKey: a value equals the key of the characteristic it came
 * from, so a filter holding a key lets through that characteristic's values. Two values are equal
 * when they come from the same characteristic with the same bytes.
 */
class CharacteristicValue(val key: CharacteristicKey, val bytes: ByteArray) {

    /**
     * Against a key only the key counts. Against another value the bytes are compared by content,
     * not by array reference.
     */
    override fun equals(other: Any?): Boolean = when (other) {
        is CharacteristicKey -> other == key
        is CharacteristicValue -> other.key == key && other.bytes.contentEquals(bytes)
        else -> false
    }

    // Only the key counts, so a value hashes like its key.
    override fun hashCode(): Int = key.hashCode()
}
