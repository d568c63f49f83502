package com.torrodex.coach.sportstrackingdata.extensions

import android.widget.TextView
import com.torrodex.coach.sportstrackingdata.ui.NonEmptyTextWatcher

/**
 * Calls [listener] after each edit of this field with whether it now holds any text (through
 * NonEmptyTextWatcher), so a screen can enable an action only once its fields are filled.
 */
fun TextView.onTextChanged(listener: (Boolean) -> Unit) {
    // Each call adds another watcher and earlier ones stay, so calling twice reports every edit
    // twice.
    addTextChangedListener(NonEmptyTextWatcher(listener))
}
