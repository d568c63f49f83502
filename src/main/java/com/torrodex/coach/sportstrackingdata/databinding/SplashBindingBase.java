/*
 * Holds the splash screen's version text view for data binding subclasses. The constructor stores
 * the view and tells ViewDataBinding that no observable fields are tracked.
 */
package com.torrodex.coach.sportstrackingdata.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.ViewDataBinding;

public abstract class SplashBindingBase extends ViewDataBinding {
    /**
     * This field corresponds to text displaying the app version
     */
    public final AppCompatTextView versionText;

    public SplashBindingBase(Object _bindingComponent, View _root, AppCompatTextView _versionText) {
        super(_bindingComponent, _root, 0);
        this.versionText = _versionText;
    }

}
