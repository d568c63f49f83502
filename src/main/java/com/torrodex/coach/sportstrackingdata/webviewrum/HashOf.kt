package com.torrodex.coach.sportstrackingdata.webviewrum

/**
 * The hash code of this value (0 for null) with its bits spread by a multiply-rotate-multiply
 * step, so that masking off the low bits still gives well-spread bucket indices.
 */
fun Any?.hashOf(): Int = Integer.rotateLeft((this?.hashCode() ?: 0) * -0x3361d2af, 15) * 0x1b873593
