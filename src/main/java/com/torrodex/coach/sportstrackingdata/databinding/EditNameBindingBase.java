/*
 * Base for the name edit sheets. It holds the root container, the validate button and the text
 * input that a subclass pulls from its mapped views. A static inflate builds the venture name
 * sheet layout into its binding. super is given 0 local observable fields, so subclasses observe
 * nothing.
 */
package com.torrodex.coach.sportstrackingdata.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public abstract class EditNameBindingBase extends ViewDataBinding {
    public static final int defaultTag;

    static {
        defaultTag = 0;
    }

    public final LinearLayout container;

    public final MaterialButton validateButton;

    public final TextInputEditText nameInput;

    public EditNameBindingBase(Object component, View root, LinearLayout container,
                                  MaterialButton validateButton, TextInputEditText nameInput) {

        super(component, root, 0);
        this.container = container;
        this.validateButton = validateButton;
        this.nameInput = nameInput;
    }

    /** Inflates the venture name sheet layout into its data binding. */
    public static EditNameBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates the layout and returns its binding; attachToRoot decides
        // whether the new view is added to root at once.
        return inflateInternal(inflater, com.torrodex.ebike.R.layout.edit_venture_name_bottom_sheet_dialog_fragment, root, attachToRoot, null);
    }

    /** The validate button, under the name the venture name sheet uses. */
    public MaterialButton getEditVentureNameButtonValidate() {
        return validateButton;
    }
}
