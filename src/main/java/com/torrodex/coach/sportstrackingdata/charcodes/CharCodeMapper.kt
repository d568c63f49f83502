package com.torrodex.coach.sportstrackingdata.charcodes

/**
 * Turns a stored character into its [CharCode].
 */
object CharCodeMapper {
    /**
     * This always wraps the character, so it never yields UNINITIALIZED.
     */
    fun resolve(char: Char): CharCode = CharCode(char)
}
