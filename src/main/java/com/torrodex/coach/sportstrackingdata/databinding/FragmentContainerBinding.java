/*
 * Inflates the fragment_container layout and wraps its root, which must be a
 * FragmentContainerView, as a view binding with no child views.
 */
package com.torrodex.coach.sportstrackingdata.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;
import com.torrodex.ebike.R;

/**
 * The simple view for the fragment container.
 */
public final class FragmentContainerBinding implements ViewBinding {
    @NonNull
    public final FragmentContainerView root;

    public FragmentContainerBinding(@NonNull FragmentContainerView root) {
        this.root = root;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * Inflates the fragment container layout, not attached to a parent.
     */
    @NonNull
    public static FragmentContainerBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root gets no layout params from a parent. A root of another type
        // throws a ClassCastException.
        return new FragmentContainerBinding((FragmentContainerView) inflater.inflate(R.layout.fragment_container, null, false));
    }
}
