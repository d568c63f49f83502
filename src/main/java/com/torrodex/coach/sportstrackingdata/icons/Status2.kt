/*
 * Declares three constants, Normal, Error and Success, with ordinals 0 to 2.
 */
package com.torrodex.coach.sportstrackingdata.icons

internal enum class Status2 {
    Normal,
    Error,
    Success
}
