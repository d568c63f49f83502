package com.torrodex.coach.sportstrackingdata.settings

/**
 * A settings screen that redraws itself on update(); forceUpdate asks the next update to redraw
 * even when nothing it shows has changed.
 */
interface WifiSettingsScreen {
    /**
     * Implementations read this during update() to redraw even when nothing changed.
     */
    var forceUpdate: Boolean

    fun update()
}
