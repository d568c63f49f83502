/*
 * Named anchor states for a horizontally draggable row.
 */
package com.torrodex.coach.sportstrackingdata.swipeactions

/**
 * Center sits at offset zero.
 */
enum class AnchorPosition {
    Center, End
}
