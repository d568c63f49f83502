package com.torrodex.coach.sportstrackingdata.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;

/**
 * This class is used for binding to the XML layout of the pairing setup.
 * <p>
 * The {@link #setupButton} corresponds to the button to set up the pairing.
 * The {@link #skipButton} corresponds to the button to skip the pairing.
 */
public abstract class PairingBindingBase extends ViewDataBinding {
    /**
     * The button to skip the pairing.
     */
    public final AppCompatButton skipButton;

    /**
     * The button to set up the pairing
     */
    public final MaterialButton setupButton;

    /**
     * Parameters come in setup-then-skip order, which is the reverse of the field declarations.
     */
    public PairingBindingBase(Object _bindingComponent, View _root, MaterialButton _setupButton, AppCompatButton _skipButton) {
        super(_bindingComponent, _root, 0);
        this.setupButton = _setupButton;
        this.skipButton = _skipButton;
    }

    /**
     * Names the pairing setup screen uses.
     */
    public MaterialButton getButtonSetupPairing() {
        return setupButton;
    }

    public AppCompatButton getButtonSkipPairing() {
        return skipButton;
    }
}
