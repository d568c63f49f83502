package com.torrodex.coach.sportstrackingdata.bikeregistration

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.widget.EditText

/**
 * Watches one of the four code fields; every instance rebuilds the whole code from all four
 * fields, so an edit in any field updates apicCode.
 */
class ApicCodeTextWatcher (private val fragment: BikeRegistrationManuallyFragment, private val currentField: EditText, private val nextField: EditText?): TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        // Not needed
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Not needed
    }

    override fun afterTextChanged(s: Editable) {


        //Focus the next field when we've reached the length limit of the current field
        if (s.toString().length == currentField.filters
                .filterIsInstance<InputFilter.LengthFilter>()
                .firstOrNull()
                ?.max) {
            nextField?.requestFocus()
        }


        //Join the fields and check if the code has the correct length to submit
        val apic = (fragment.binding.secondCodeField.text.toString() +
                fragment.binding.fourthCodeField.text.toString() +
                fragment.binding.thirdCodeField.text.toString() +
                fragment.binding.firstCodeField.text.toString()).uppercase()


        // Only a 10-character join counts as complete; anything shorter or longer clears apicCode.
        // The button is enabled only while the join is complete and disabled again otherwise.
        if (apic.length == 10) {

            fragment.binding.registrationBikeManuallyButtonRegister.isEnabled = true
            fragment.apicCode = apic
        }
        else {
            fragment.binding.registrationBikeManuallyButtonRegister.isEnabled = false
            fragment.apicCode = ""
        }
    }
}
