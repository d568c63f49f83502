/*
 * Wraps an existing ConstraintLayout as a view binding with no child views. getRoot returns that
 * layout, and callers construct the binding directly because the class has no inflate or bind
 * helper.
 */
package com.torrodex.coach.sportstrackingdata.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ConstraintOnlyBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    public ConstraintOnlyBinding(@NonNull ConstraintLayout rootView) {
        root = rootView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return root;
    }
}
