package com.torrodex.coach.sportstrackingdata.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Base of the binding for the included common_error layout: an image, a title and an action
 * button inside a constraint layout that stays hidden until an error is shown.
 */
public abstract class CommonErrorBinding extends ViewDataBinding {

    public final MaterialButton commonErrorButtonAction;

    public final ConstraintLayout commonErrorConstraintLayout;

    public final AppCompatImageView commonErrorImage;

    public final AppCompatTextView commonErrorTitle;

    /**
     * Parameter order is button, layout, image, title; the subclass passes its binding slots 3, 0,
     * 1, 2 in that order, so reorder both together.
     */
    public CommonErrorBinding(Object _bindingComponent, View _root, MaterialButton commonErrorButtonAction,
            ConstraintLayout commonErrorConstraintLayout, AppCompatImageView commonErrorImage,
            AppCompatTextView commonErrorTitle) {
        // 0 observable fields are tracked, so no field change ever asks for a rebind.
        super(_bindingComponent, _root, 0);
        this.commonErrorButtonAction = commonErrorButtonAction;
        this.commonErrorConstraintLayout = commonErrorConstraintLayout;
        this.commonErrorImage = commonErrorImage;
        this.commonErrorTitle = commonErrorTitle;
    }
}
