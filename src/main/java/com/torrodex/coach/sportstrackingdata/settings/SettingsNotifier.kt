package com.torrodex.coach.sportstrackingdata.settings

/**
 * Tells a setting's holder of changes to its value.
 */
class SettingsNotifier {
    /** Receives a setting's new value with its enabled flag, or the value to clear. */
    interface SettingsCallback {
        fun updateValue(value: Any?, enabled: Boolean)

        /**
         * The value passed is the one being cleared and may be null.
         */
        fun clearValue(value: Any?)
    }
}
