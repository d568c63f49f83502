/*
 * Gives the auth screen typed access to its root frame and its fragment container without
 * findViewById. Either inflate overload inflates activity_auth and passes the root to bind. bind
 * looks the container up, throws if it is absent, and otherwise builds a binding whose fields
 * never change. bind also accepts a root inflated elsewhere, as long as it is a FrameLayout
 * holding that ID.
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
 * View binding for the auth activity layout: a frame holding the intro fragment container.
 */
public final class ActivityAuthBinding implements ViewBinding {

    /**
     * bind casts the view it is given to FrameLayout, so the layout's top element must be a
     * FrameLayout or binding fails with a ClassCastException.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FragmentContainerView fragmentContainerAuthActivity;

    private ActivityAuthBinding(@NonNull FrameLayout rootView, @NonNull FragmentContainerView fragmentContainerAuthActivity) {
        this.rootView = rootView;
        this.fragmentContainerAuthActivity = fragmentContainerAuthActivity;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a parent and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the parent supply the root's layout params,
        // and addView below does the attaching. So when attachToParent is true, parent must not be
        // null.
        View root = inflater.inflate(R.layout.activity_auth, parent, false);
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
    public static ActivityAuthBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.fragment_container_auth_activity;
        FragmentContainerView fragmentContainerAuthActivity = ViewBindings.findChildViewById(rootView, id);
        if (fragmentContainerAuthActivity == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ActivityAuthBinding((FrameLayout) rootView, fragmentContainerAuthActivity);
    }
}
