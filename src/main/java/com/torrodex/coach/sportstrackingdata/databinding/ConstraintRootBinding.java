/*
 * Creates a view binding for the constraint_root layout, whose root must be a ConstraintLayout and
 * which holds no child views. Both inflate overloads end in bind, which checks for null and casts
 * the root. The one-argument form inflates without a parent.
 */
package com.torrodex.coach.sportstrackingdata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import com.torrodex.ebike.R;

public final class ConstraintRootBinding implements ViewBinding {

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

    @NonNull
    public static ConstraintRootBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates constraint_root, whose root is the scan activity's fragment container.
     */
    @NonNull
    public static ConstraintRootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is still given, so the inflater can build layout params from it, but the view
        // is added only when asked. When attachToParent is true, parent must be non-null or
        // addView throws.
        View root = inflater.inflate(R.layout.constraint_root, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConstraintRootBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not a ConstraintLayout fails here with a ClassCastException.
        return new ConstraintRootBinding((ConstraintLayout) rootView);
    }
}
