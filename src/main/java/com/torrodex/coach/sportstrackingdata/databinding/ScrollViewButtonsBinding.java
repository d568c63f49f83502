/*
 * View binding for a ScrollView holding two MaterialButtons. The constructor takes the scroll view
 * first and getRoot returns it, so the buttons are reached only through their fields.
 */
package com.torrodex.coach.sportstrackingdata.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

public final class ScrollViewButtonsBinding implements ViewBinding {

    public final MaterialButton primaryButton;

    public final ScrollView scrollView;

    public final MaterialButton secondaryButton;

    public ScrollViewButtonsBinding(ScrollView scrollView,
                    MaterialButton primaryButton,
                    MaterialButton secondaryButton) {
        this.scrollView = scrollView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    @Override
    public final View getRoot() {
        return this.scrollView;
    }
}
