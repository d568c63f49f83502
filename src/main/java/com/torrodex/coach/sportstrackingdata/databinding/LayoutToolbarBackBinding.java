/*
 * Gives typed access to the back-arrow toolbar layout. inflate builds layout_toolbar_back and
 * hands its root to bind, which finds the back button and the title and returns them with the root
 * in a final holder.
 */
package com.torrodex.coach.sportstrackingdata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrodex.ebike.R;

/**
 * View binding for the back-arrow toolbar layout: back button and title.
 */
public final class LayoutToolbarBackBinding implements ViewBinding {

    /**
     * The ConstraintLayout root that bind receives; getRoot returns it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final TextView titleText;

    private LayoutToolbarBackBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutToolbarBackBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated without a parent, the root has no container layout params until it is added
        // somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutToolbarBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false here even when attachToParent is true, so the addView below is the only
        // attach and happens once.
        View root = inflater.inflate(R.layout.layout_toolbar_back, parent, false);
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
    public static LayoutToolbarBackBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup so a failure message names that lookup's ID.
        int id;
        id = R.id.backButton;
        // The search covers rootView's children and their subtrees but not rootView itself.
        ImageView backButton = ViewBindings.findChildViewById(rootView, id);
        if (backButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.titleText;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // This cast fails with ClassCastException if the root is not a ConstraintLayout.
        return new LayoutToolbarBackBinding((ConstraintLayout) rootView, backButton, titleText);
    }
}
