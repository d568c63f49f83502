/*
 * Holds a panel's action button, two images and two constraint layouts as a data binding base with
 * no watched observables. The getters give the Bluetooth and location instruction step its own
 * names for four of those views.
 */
package com.torrodex.coach.sportstrackingdata.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;

public abstract class PanelBindingBase extends ViewDataBinding {

    public final MaterialButton actionButton;

    public final AppCompatImageView iconView;

    public final ConstraintLayout contentLayout;

    public final AppCompatImageView closeIcon;

    public final ConstraintLayout footerLayout;

    public PanelBindingBase(Object _bindingComponent, View root, MaterialButton actionButton, AppCompatImageView iconView, ConstraintLayout contentLayout, AppCompatImageView closeIcon, ConstraintLayout footerLayout) {
        super(_bindingComponent, root, 0);
        this.actionButton = actionButton;
        this.iconView = iconView;
        this.contentLayout = contentLayout;
        this.closeIcon = closeIcon;
        this.footerLayout = footerLayout;
    }

    /**
     * Names the Bluetooth and location instruction step uses.
     */
    public MaterialButton getBtnPairingInstructionBleDone() {
        return actionButton;
    }

    /**
     * Returns closeIcon, not iconView, and getRootLayout returns footerLayout; iconView is reached
     * only through its field, so renaming a field means checking which getter reads it.
     */
    public AppCompatImageView getPairingInstructionLocationIcon() {
        return closeIcon;
    }

    public ConstraintLayout getPairingInstructionLocationContent() {
        return contentLayout;
    }

    public ConstraintLayout getRootLayout() {
        return footerLayout;
    }
}
