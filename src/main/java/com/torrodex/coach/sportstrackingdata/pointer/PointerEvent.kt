package com.torrodex.coach.sportstrackingdata.pointer

/**
 * One pointer event: its [type] ([PRESS], [RELEASE], [MOVE] or another) and the change of each
 * pointer on screen.
 */
class PointerEvent(
    val changes: List<PointerChange>,
    val type: Int
) {
    companion object {
        /**
         * Type codes start at 1; any other value means another kind of event.
         */
        const val PRESS = 1
        const val RELEASE = 2
        const val MOVE = 3
    }
}
