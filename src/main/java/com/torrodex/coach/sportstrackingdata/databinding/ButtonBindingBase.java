/*
 * Holds a button and the constraint layout around it as a data binding base, with a local field
 * count of zero so nothing observable is watched; the contact support getters return the same two
 * views under that screen's names.
 */
package com.torrodex.coach.sportstrackingdata.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;

public abstract class ButtonBindingBase extends ViewDataBinding {

    public final MaterialButton actionButton;

    public final ConstraintLayout container;

    /**
     * Both views arrive already located by the concrete binding and are stored as given, including
     * null.
     */
    public ButtonBindingBase(Object component, View root, MaterialButton actionButton, ConstraintLayout container) {
        super(component, root, 0);
        this.actionButton = actionButton;
        this.container = container;
    }

    /**
     * The contact support screen's back area, held as container.
     */
    public ConstraintLayout getContactSupportBack() {
        return container;
    }

    /**
     * The contact support screen's button, held as actionButton.
     */
    public MaterialButton getButtonContactSupport() {
        return actionButton;
    }

}
