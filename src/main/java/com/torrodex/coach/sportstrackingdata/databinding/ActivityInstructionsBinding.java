/*
 * Gives the instructions screen typed access to its root and five identified views. inflate turns
 * activity_instructions into views and hands the root to bind. bind resolves the toolbar, pager,
 * step indicator, secondary button and primary button in that order. It throws on the first one
 * that is absent, so a constructed binding always has all five. The fields are final, so a binding
 * stays tied to the views it was built from; inflating again gives new views and a new binding.
 */
package com.torrodex.coach.sportstrackingdata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.torrodex.ebike.R;
import com.torrodex.vitamin.appbars.VitaminTopBar;
import com.torrodex.vitamin.buttons.VitaminPrimaryLargeButton;
import com.torrodex.vitamin.buttons.VitaminSecondaryLargeButton;

/**
 * View binding for the instructions screen: the toolbar, the pager of steps, its step indicator and
 * the two buttons of the step shown.
 */
public final class ActivityInstructionsBinding implements ViewBinding {

    /**
     * Cast in bind from the view it is given, so the layout root must be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final VitaminTopBar toolbar;

    @NonNull
    public final ViewPager2 pagerInstructions;

    /**
     * A TabLayout used as the step indicator. Nothing in this binding links it to
     * pagerInstructions; the two are found as separate views.
     */
    @NonNull
    public final TabLayout instructionsStep;

    @NonNull
    public final VitaminSecondaryLargeButton secondaryButton;

    @NonNull
    public final VitaminPrimaryLargeButton primaryButton;

    private ActivityInstructionsBinding(@NonNull ConstraintLayout rootView, @NonNull VitaminTopBar toolbar,
            @NonNull ViewPager2 pagerInstructions, @NonNull TabLayout instructionsStep,
            @NonNull VitaminSecondaryLargeButton secondaryButton, @NonNull VitaminPrimaryLargeButton primaryButton) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.pagerInstructions = pagerInstructions;
        this.instructionsStep = instructionsStep;
        this.secondaryButton = secondaryButton;
        this.primaryButton = primaryButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is neither sized by a parent nor attached to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityInstructionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and adding the view afterwards still lets the
        // parent's layout params apply to the root. When attachToParent is true, a null parent
        // fails at addView.
        View root = inflater.inflate(R.layout.activity_instructions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup reuses id so that a failure can name the resource. The name comes from
     * getResourceName, which gives the package, type and entry, for example a name ending in
     * id/pagerInstructions.
     */
    @NonNull
    public static ActivityInstructionsBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.toolbar;
        VitaminTopBar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.pagerInstructions;
        ViewPager2 pagerInstructions = ViewBindings.findChildViewById(rootView, id);
        if (pagerInstructions == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.instructionsStep;
        TabLayout instructionsStep = ViewBindings.findChildViewById(rootView, id);
        if (instructionsStep == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.secondaryButton;
        VitaminSecondaryLargeButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
        if (secondaryButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.primaryButton;
        VitaminPrimaryLargeButton primaryButton = ViewBindings.findChildViewById(rootView, id);
        if (primaryButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // Only reached when no lookup failed, so all five views are non-null.
        return new ActivityInstructionsBinding((ConstraintLayout) rootView, toolbar, pagerInstructions, instructionsStep,
                secondaryButton, primaryButton);
    }
}
