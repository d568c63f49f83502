package com.torrodex.coach.sportstrackingdata.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * A binding for a layout whose only bound view is its ConstraintLayout root.
 */
public final class ConstraintRootBinding implements ViewBinding {

    /**
     * Set once in the constructor and returned as-is by getRoot().
     */
    @NonNull
    public final ConstraintLayout root;

    public ConstraintRootBinding(@NonNull ConstraintLayout rootView) {
        root = rootView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return root;
    }
}
