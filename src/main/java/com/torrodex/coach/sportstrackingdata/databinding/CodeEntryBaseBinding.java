/*
 * Abstract data binding holder for a code entry screen with four code fields, a submit button and
 * one text view, all public final fields assigned once in the constructor. Two getters expose the
 * text view and the button under the screen's names.
 */
package com.torrodex.coach.sportstrackingdata.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;

public abstract class CodeEntryBaseBinding extends ViewDataBinding {

  public final EditText firstCodeField;
  public final EditText secondCodeField;
  public final EditText thirdCodeField;
  public final EditText fourthCodeField;
  public final MaterialButton submitButton;
  public final TextView titleText;

  /**
   * Parameter order (text view, button, then the four fields in sequence) differs from the field
   * declaration order, so a subclass must pass views in this order.
   */
  public CodeEntryBaseBinding(Object _bindingComponent, View _root, TextView titleText,
      MaterialButton submitButton, EditText firstCodeField, EditText secondCodeField,
      EditText thirdCodeField, EditText fourthCodeField) {
    // Zero local fields, so the base class tracks no observables.
    super(_bindingComponent, _root, 0);
    this.titleText = titleText;
    this.submitButton = submitButton;
    this.firstCodeField = firstCodeField;
    this.secondCodeField = secondCodeField;
    this.thirdCodeField = thirdCodeField;
    this.fourthCodeField = fourthCodeField;
  }

    /**
     * Names the manual APIC entry screen uses: titleText is the back button view, submitButton the register button.
     */
    public TextView getRegistrationBikeManuallyButtonBack() {
        return titleText;
    }

    public MaterialButton getRegistrationBikeManuallyButtonRegister() {
        return submitButton;
    }
}
