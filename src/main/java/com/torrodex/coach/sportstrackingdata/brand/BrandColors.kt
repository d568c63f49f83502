/*
 * Holds the app's palette as Long constants: each one shifts a 32-bit ARGB literal into the upper
 * half of a 64-bit value, so the palette constructor can take it directly.
 */
package com.torrodex.coach.sportstrackingdata.brand

/**
 * Brand colours as packed Compose colour values (ARGB in the upper 32 bits), the form the
 * palette constructor takes.
 */
object BrandColors {
    /**
     * Shifts left by 32 bits and leaves the lower half zero. For example, 0xFF101010 becomes
     * 0xFF10101000000000. A literal whose top bit is set lands in the sign bit, so the result
     * reads as a negative Long.
     */
    private fun argb(value: Long): Long = value shl 32

    val white = argb(0xFFFFFFFF)
    val black = argb(0xFF101010)
    val lightGrey = argb(0xFFF5F4F5)
    val darkGrey = argb(0xFF242323)
    val darkerGrey = argb(0xFF383838)
    val neutral = argb(0xFF616161)
    val contrast = argb(0xFF1C1B1F)
    val muted = argb(0xFF49454F)
    val mutedOnDark = argb(0xFFCAC4D0)
    val accent = argb(0xFF3643BA)
    val accentOnDark = argb(0xFFBEC4FF)
    val highlight = argb(0xFFE3E262)
    val emphasis = argb(0xFF6650A4)
    val emphasisOnDark = argb(0xFFD0BCFF)
    val alert = argb(0xFFB3261E)
    val alertOnDark = argb(0xFFF2B8B5)
    val success = argb(0xFF1E7B3A)
    val successOnDark = argb(0xFF8BD6A0)
    val warning = argb(0xFFB35C00)
    val warningOnDark = argb(0xFFFFB77C)
    val info = argb(0xFF0B5FA5)
    val infoOnDark = argb(0xFF9FCAFF)
}
