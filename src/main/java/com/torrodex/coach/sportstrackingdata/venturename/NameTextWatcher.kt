/*
 * Enables the rename sheet's validate button only while the name field holds at least one
 * character, rechecking after each edit.
 */
package com.torrodex.coach.sportstrackingdata.venturename

import android.text.Editable
import android.text.TextWatcher

internal class NameTextWatcher(private val fragment: EditVentureNameDialogFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(text: Editable) {
        // Whitespace-only text counts as non-empty here, so it enables the button.
        fragment.binding.editVentureNameButtonValidate.isEnabled = text.toString().isNotEmpty()
    }
}
