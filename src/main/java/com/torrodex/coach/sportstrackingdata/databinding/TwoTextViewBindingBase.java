/*
 * Base holding a title and a value text view; the energy binding casts each of its five mode
 * includes to this type. super is given 0 local observable fields, so nothing is observed.
 */
package com.torrodex.coach.sportstrackingdata.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoTextViewBindingBase extends ViewDataBinding {

    public final AppCompatTextView titleText;

    public final AppCompatTextView valueText;

    public TwoTextViewBindingBase(Object component, View root, AppCompatTextView titleText, AppCompatTextView valueText) {
        super(component, root, 0);
        this.titleText = titleText;
        this.valueText = valueText;
    }

    /** The mode name and its share, as the energy page reads them. */
    public AppCompatTextView getTitle() {
        return titleText;
    }

    public AppCompatTextView getPercentText() {
        return valueText;
    }
}
