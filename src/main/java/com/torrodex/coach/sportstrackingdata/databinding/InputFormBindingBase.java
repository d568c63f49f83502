/*
 * Holds the views of an input form item for data binding subclasses: a container, a submit button
 * and a text field. The constructor keeps them in final fields and registers no observable fields.
 */
package com.torrodex.coach.sportstrackingdata.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public abstract class InputFormBindingBase extends ViewDataBinding {

    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    /**
     * The container of the input form item.
     */
    public final LinearLayout formContainer;

    /**
     * The button of the input form item.
     */
    public final MaterialButton submitButton;

    /**
     * The input form field.
     */
    public final TextInputEditText inputField;

    public InputFormBindingBase(Object _bindingComponent, View _root, LinearLayout _actionButton, MaterialButton _submitButton, TextInputEditText _inputField) {
        super(_bindingComponent, _root, 0);
        // The LinearLayout arrives through the parameter named _actionButton and is kept as the
        // container.
        this.formContainer = _actionButton;
        this.submitButton = _submitButton;
        this.inputField = _inputField;
    }

}
