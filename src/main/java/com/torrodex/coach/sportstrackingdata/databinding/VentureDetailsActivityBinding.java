/*
 * Inflates or binds the venture details activity layout, whose root must be a FrameLayout holding
 * one fragment container found by id. Both inflate overloads end in bind, the single place that
 * checks the layout and builds the immutable binding.
 */
package com.torrodex.coach.sportstrackingdata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.fragment.app.FragmentContainerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrodex.ebike.R;

/**
 * View binding for the venture details activity layout: a frame holding the details fragment container.
 */
public final class VentureDetailsActivityBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FragmentContainerView venturesFragmentContainerView;

    private VentureDetailsActivityBinding(@NonNull FrameLayout rootView, @NonNull FragmentContainerView venturesFragmentContainerView) {
        this.rootView = rootView;
        this.venturesFragmentContainerView = venturesFragmentContainerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VentureDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and no attach: the root gets no layout params from a
        // parent and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VentureDetailsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false even when attaching, so a non-null parent only supplies layout params and
        // the addView below does the attach. attachToParent true therefore requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.venture_details_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view of the layout that has an ID; the first one missing throws with its
     * resource name.
     */
    @NonNull
    public static VentureDetailsActivityBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.ventures_FragmentContainerView;
        FragmentContainerView venturesFragmentContainerView = ViewBindings.findChildViewById(rootView, id);
        if (venturesFragmentContainerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // Casts the root without a check, so binding a view whose root is not a FrameLayout throws
        // ClassCastException.
        return new VentureDetailsActivityBinding((FrameLayout) rootView, venturesFragmentContainerView);
    }
}
