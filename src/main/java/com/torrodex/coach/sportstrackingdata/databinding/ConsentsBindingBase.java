/*
 * Holds the consents screen's register button, logout area, and first two consent descriptions and
 * toggles as a data binding base. The subclass passes them in after mapping the layout, and the
 * local field count of zero means no observable data is watched.
 */
package com.torrodex.coach.sportstrackingdata.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;

public abstract class ConsentsBindingBase extends ViewDataBinding {

    public final MaterialButton registerButton;
    public final ConstraintLayout logoutLayout;
    public final AppCompatTextView descriptionOne;
    public final AppCompatTextView descriptionTwo;
    public final SwitchCompat toggleOne;
    public final SwitchCompat toggleTwo;

    /**
     * Arguments run button, logout layout, two descriptions, then two toggles; swapping two of the
     * same type, such as toggleOne and toggleTwo, still compiles but stores the wrong view.
     */
    public ConsentsBindingBase(Object _bindingComponent, View _root, MaterialButton registerButton, ConstraintLayout logoutLayout, AppCompatTextView descriptionOne, AppCompatTextView descriptionTwo, SwitchCompat toggleOne, SwitchCompat toggleTwo) {
        super(_bindingComponent, _root, 0);
        this.registerButton = registerButton;
        this.logoutLayout = logoutLayout;
        this.descriptionOne = descriptionOne;
        this.descriptionTwo = descriptionTwo;
        this.toggleOne = toggleOne;
        this.toggleTwo = toggleTwo;
    }

}
