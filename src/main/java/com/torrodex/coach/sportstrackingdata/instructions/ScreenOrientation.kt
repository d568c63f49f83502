/*
 * Orientation choices for pairing screens, stored in parcels by constant name.
 */
package com.torrodex.coach.sportstrackingdata.instructions

enum class ScreenOrientation {
    AUTO, PORTRAIT, LANDSCAPE
}
