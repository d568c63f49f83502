package com.torrodex.coach.sportstrackingdata.component

/**
 * The screen shown by the Wi-Fi error dialogs, identified by its type alone; it carries no state.
 */
class ClosableScreenView : Component
