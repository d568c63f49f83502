package com.torrodex.coach.sportstrackingdata.uv

/**
 * An ordered, unchangeable list of entries (restored models, or the patterns of an event filter);
 * EMPTY has none. count is the number of entries and get reads one by index.
 */
class Playlist(val entries: List<Any?>) {
    @JvmField
    val count: Int = entries.size

    /**
     * Indexes outside 0 until count throw IndexOutOfBoundsException; count is read once, at
     * construction.
     */
    fun get(index: Int): Any? = entries[index]

    companion object {
        @JvmField
        val EMPTY = Playlist(emptyList())
    }
}
