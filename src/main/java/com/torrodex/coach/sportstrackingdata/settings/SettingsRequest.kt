package com.torrodex.coach.sportstrackingdata.settings

/**
 * A setting's value as asked for, with whether the setting is enabled.
 */
class SettingsRequest(val value: Any?, val enabled: Boolean)
