package com.torrodex.coach.sportstrackingdata.button2

/**
 * Specifies which side of a button's text the icon appears on.
 */
enum class IconPlacement {
    /** Icon appears before the text */
    START,
    
    /** Icon appears after the text */
    END
}
