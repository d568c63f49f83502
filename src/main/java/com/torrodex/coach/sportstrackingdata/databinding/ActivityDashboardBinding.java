/*
 * Holds the dashboard layout's root constraint layout and its four identified children, so an
 * activity can use them directly after inflation. The inflate overloads inflate activity_dashboard
 * and hand the root to bind. bind looks each child up in a fixed order and throws on the first one
 * it cannot find. Otherwise it builds the binding, whose final fields keep pointing at the views
 * it was built from.
 */
package com.torrodex.coach.sportstrackingdata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrodex.ebike.R;

/**
 * View binding for the dashboard activity layout: fragment container, review banner, bottom navigation and centre button.
 */
public final class ActivityDashboardBinding implements ViewBinding {

    /**
     * Cast from the bound view in bind, so the layout's root must be a ConstraintLayout or bind
     * throws a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FragmentContainerView fragmentContainerDashboardActivity;

    @NonNull
    public final ComposeView reviewComposeView;

    @NonNull
    public final BottomNavigationView bottomNavigation;

    @NonNull
    public final FloatingActionButton fabCenter;

    private ActivityDashboardBinding(@NonNull ConstraintLayout rootView, @NonNull FragmentContainerView fragmentContainerDashboardActivity, @NonNull ComposeView reviewComposeView, @NonNull BottomNavigationView bottomNavigation, @NonNull FloatingActionButton fabCenter) {
        this.rootView = rootView;
        this.fragmentContainerDashboardActivity = fragmentContainerDashboardActivity;
        this.reviewComposeView = reviewComposeView;
        this.bottomNavigation = bottomNavigation;
        this.fabCenter = fabCenter;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attaches nothing; the caller is left to place the returned
        // root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Here the parent only supplies layout params. Attaching afterwards through addView
        // handles both cases, and it needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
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
    public static ActivityDashboardBinding bind(@NonNull View rootView) {
        // id is reused for each lookup so the error message can name the missing resource. If
        // several views are missing, only the first in this order is reported: fragment container,
        // review view, bottom navigation, then the centre button.
        int id;
        id = R.id.fragment_container_dashboard_activity;
        FragmentContainerView fragmentContainerDashboardActivity = ViewBindings.findChildViewById(rootView, id);
        if (fragmentContainerDashboardActivity == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.reviewComposeView;
        ComposeView reviewComposeView = ViewBindings.findChildViewById(rootView, id);
        if (reviewComposeView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.bottomNavigation;
        BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
        if (bottomNavigation == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.fabCenter;
        FloatingActionButton fabCenter = ViewBindings.findChildViewById(rootView, id);
        if (fabCenter == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // Reached only when all four lookups succeeded, so every field of the binding is non-null.
        return new ActivityDashboardBinding((ConstraintLayout) rootView, fragmentContainerDashboardActivity, reviewComposeView, bottomNavigation, fabCenter);
    }
}
