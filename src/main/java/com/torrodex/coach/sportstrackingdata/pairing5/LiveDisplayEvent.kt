package com.torrodex.coach.sportstrackingdata.pairing5

/**
 * Sealed, so a when over these events must cover all six cases.
 */
sealed class LiveDisplayEvent {
    object PairingEvent : LiveDisplayEvent()
    object HelpEvent : LiveDisplayEvent()
    object CloseEvent : LiveDisplayEvent()
    data class Disconnected(val isFirstTime: Boolean) : LiveDisplayEvent()
    object Enrolling : LiveDisplayEvent()
    /** A connection attempt to the known bike failed. */
    object DeviceConnectionNonEstablished : LiveDisplayEvent()
}
