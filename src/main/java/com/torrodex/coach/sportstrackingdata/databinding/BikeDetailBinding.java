/*
 * Wraps the inflated bike detail layout and hands out typed references to its views. A screen
 * calls one of the inflate methods, which inflates the layout and passes the root to bind. bind
 * looks up each child by ID and stops at the first missing one; only then does the private
 * constructor store the views. The fields are final, so the binding keeps the same views for the
 * life of its root.
 */
package com.torrodex.coach.sportstrackingdata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrodex.ebike.R;

/**
 * View binding for the bike details screen: title with rename icon, bike information list, the card shown when no bike is paired, and the loader.
 */
public final class BikeDetailBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView toolbarTitle;

    /** The title, which shows the bike's name: the rename sheet starts from its text. */
    @NonNull
    public final AppCompatTextView bikeNameInput;

    @NonNull
    public final AppCompatImageView ivEditBikeName;

    @NonNull
    public final RecyclerView rvBikeInfo;

    @NonNull
    public final CardView noEquipmentCardItem;

    @NonNull
    public final MaterialButton pairDevice;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Both toolbarTitle and bikeNameInput are set from the same argument, so they are two names
     * for one view, and a change made through either shows in the other.
     */
    private BikeDetailBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView toolbarTitle, @NonNull AppCompatImageView ivEditBikeName, @NonNull RecyclerView rvBikeInfo, @NonNull CardView noEquipmentCardItem, @NonNull MaterialButton pairDevice, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.toolbarTitle = toolbarTitle;
        this.bikeNameInput = toolbarTitle;
        this.ivEditBikeName = ivEditBikeName;
        this.rvBikeInfo = rvBikeInfo;
        this.noEquipmentCardItem = noEquipmentCardItem;
        this.pairDevice = pairDevice;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BikeDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the layout's root gets no layout parameters from a container
        // and is never attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BikeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A given parent only supplies layout parameters here. Attaching is left to the explicit
        // addView below, so bind always receives the layout's own root. A true attachToParent with
        // a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.bike_detail, parent, false);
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
    public static BikeDetailBinding bind(@NonNull View rootView) {
        // One id variable is reused so that each failure message names the view whose lookup
        // failed. For example, if rvBikeInfo is absent, the first two lookups pass and the
        // exception reads "Missing required view with ID: " followed by a name of the form
        // package:id/rvBikeInfo.
        int id;
        id = R.id.toolbarTitle;
        AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
        if (toolbarTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.ivEditBikeName;
        AppCompatImageView ivEditBikeName = ViewBindings.findChildViewById(rootView, id);
        if (ivEditBikeName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.rvBikeInfo;
        RecyclerView rvBikeInfo = ViewBindings.findChildViewById(rootView, id);
        if (rvBikeInfo == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.noEquipmentCardItem;
        CardView noEquipmentCardItem = ViewBindings.findChildViewById(rootView, id);
        if (noEquipmentCardItem == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.pairDevice;
        MaterialButton pairDevice = ViewBindings.findChildViewById(rootView, id);
        if (pairDevice == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.progressBar;
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The cast needs the passed view to be a ConstraintLayout; any other root type throws
        // ClassCastException after all six lookups have succeeded.
        return new BikeDetailBinding((ConstraintLayout) rootView, toolbarTitle, ivEditBikeName, rvBikeInfo, noEquipmentCardItem, pairDevice, progressBar);
    }
}
