/*
 * Tells the listener whether the edited text holds any characters, on every text change.
 */
package com.torrodex.coach.sportstrackingdata.ui

import android.text.Editable
import android.text.TextWatcher

internal class NonEmptyTextWatcher(
    private val listener: (Boolean) -> Unit
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        listener(s.toString().isNotEmpty())
    }

    /**
     * Android calls this after onTextChanged, so the listener receives each edit twice.
     */
    override fun afterTextChanged(s: Editable?) {
        listener(s.toString().isNotEmpty())
    }
}
