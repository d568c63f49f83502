/*
 * Base holding a help page's content text, title text and image, in the order the help page
 * binding passes slots 3, 2 and 1. super is given 0 local observable fields, and defaultTag is a
 * constant 0.
 */
package com.torrodex.coach.sportstrackingdata.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.ViewDataBinding;

public abstract class HelpPageBindingBase2 extends ViewDataBinding {
    public static final int defaultTag;

    static {
        defaultTag = 0;
    }

    public final AppCompatTextView contentText;

    public final AppCompatTextView titleText;

    public final AppCompatImageView imageView;

    public HelpPageBindingBase2(Object component, View root, AppCompatTextView contentText,
                    AppCompatTextView titleText, AppCompatImageView imageView) {
        super(component, root, 0);

        this.contentText = contentText;
        this.titleText = titleText;
        this.imageView = imageView;
    }
}
