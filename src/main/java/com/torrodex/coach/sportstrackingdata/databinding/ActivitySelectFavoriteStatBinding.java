/*
 * Ties the favourite-stat layout to typed fields: the back toolbar as its own nested binding,
 * three stat cards and a progress bar. inflate reads activity_select_favorite_stat and passes the
 * root to bind. bind resolves the views in order, wraps the toolbar view in
 * LayoutToolbarBackBinding, and throws on the first view it cannot find. Three getters also return
 * cards; each one returns exactly the field named in its body.
 */
package com.torrodex.coach.sportstrackingdata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.LinearLayout;
import com.torrodex.ebike.unsorted.views.StatCardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrodex.ebike.R;

/**
 * View binding for the favourite-stat selection screen: back toolbar and the three stat cards.
 */
public final class ActivitySelectFavoriteStatBinding implements ViewBinding {

    /**
     * bind casts the root it receives to LinearLayout, so the layout's top element must be a
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * A binding for an included layout rather than a plain view. bind builds it from the view
     * found under R.id.toolbar, and the toolbar's children are reached through its fields.
     */
    @NonNull
    public final LayoutToolbarBackBinding toolbar;

    @NonNull
    public final StatCardView distanceStatCard;

    @NonNull
    public final StatCardView inclinationStatCard;

    @NonNull
    public final StatCardView timeStatCard;

    /** Shown until the stat cards are filled. */
    @NonNull
    public final ProgressBar progressBar;

    private ActivitySelectFavoriteStatBinding(@NonNull LinearLayout rootView, @NonNull LayoutToolbarBackBinding toolbar, @NonNull StatCardView distanceStatCard, @NonNull StatCardView inclinationStatCard, @NonNull StatCardView timeStatCard, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.distanceStatCard = distanceStatCard;
        this.inclinationStatCard = inclinationStatCard;
        this.timeStatCard = timeStatCard;
        this.progressBar = progressBar;
    }

    /** The distance card. */
    @NonNull
    public StatCardView getDistanceCard() {
        return distanceStatCard;
    }

    /** The card that shows the time stat. */
    @NonNull
    public StatCardView getElevationCard() {
        return timeStatCard;
    }

    /** The card that shows the inclination stat. */
    @NonNull
    public StatCardView getDurationCard() {
        // Returns the public field itself rather than a copy, so this getter and
        // inclinationStatCard refer to one and the same view.
        return inclinationStatCard;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySelectFavoriteStatBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is neither sized by a parent nor attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySelectFavoriteStatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params. addView attaches the root
        // afterwards and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_select_favorite_stat, parent, false);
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
    public static ActivitySelectFavoriteStatBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.toolbar;
        // The toolbar is an included layout, so it is fetched as a plain View and bound only
        // afterwards. A missing include throws here, before LayoutToolbarBackBinding.bind runs.
        View toolbarView = ViewBindings.findChildViewById(rootView, id);
        if (toolbarView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        LayoutToolbarBackBinding toolbar = LayoutToolbarBackBinding.bind(toolbarView);
        id = R.id.distanceStatCard;
        StatCardView distanceStatCard = ViewBindings.findChildViewById(rootView, id);
        if (distanceStatCard == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.inclinationStatCard;
        StatCardView inclinationStatCard = ViewBindings.findChildViewById(rootView, id);
        if (inclinationStatCard == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.timeStatCard;
        StatCardView timeStatCard = ViewBindings.findChildViewById(rootView, id);
        if (timeStatCard == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The progress bar is checked last. If several views are missing, the message names the
        // earliest in this order: toolbar, distance, inclination, time, progress bar.
        id = R.id.progressBar;
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // All five lookups have passed, so every field of the binding is non-null.
        return new ActivitySelectFavoriteStatBinding((LinearLayout) rootView, toolbar, distanceStatCard, inclinationStatCard, timeStatCard, progressBar);
    }
}
