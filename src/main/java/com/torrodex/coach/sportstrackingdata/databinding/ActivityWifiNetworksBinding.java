/*
 * Binds the Wi-Fi network list layout. inflate creates activity_wifi_networks and calls bind,
 * which finds the toolbar, spinner, list and the included overlay. It throws through missing for
 * the first view that is absent. The overlay's view is wrapped in its own UpdatingOverlayBinding.
 * The constructor stores the spinner and the overlay binding twice each, so the six public fields
 * hold four distinct objects.
 */
package com.torrodex.coach.sportstrackingdata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.torrodex.ebike.R;
import com.torrodex.vitamin.appbars.VitaminTopBar;

/**
 * View binding for the Wi-Fi network list screen (activity_wifi_networks): the toolbar, the scan
 * spinner (also reached as loadingView, which the screen hides when a scan ends or fails), the
 * list, and the connect overlay (reached as updatingOverlay for its texts and as progressLayout for
 * its visibility and progress).
 */
public final class ActivityWifiNetworksBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final VitaminTopBar toolbar;

    @NonNull
    public final CircularProgressIndicator scanSpinner;

    /**
     * The same object as scanSpinner, assigned in the constructor from one argument. Hiding or
     * showing it through either name acts on the one spinner.
     */
    @NonNull
    public final CircularProgressIndicator loadingView;

    @NonNull
    public final RecyclerView networksRv;

    @NonNull
    public final UpdatingOverlayBinding updatingOverlay;

    /**
     * The same UpdatingOverlayBinding as updatingOverlay, so texts, visibility and progress set
     * through either name act on one overlay.
     */
    @NonNull
    public final UpdatingOverlayBinding progressLayout;

    private ActivityWifiNetworksBinding(@NonNull ConstraintLayout rootView, @NonNull VitaminTopBar toolbar,
            @NonNull CircularProgressIndicator scanSpinner, @NonNull RecyclerView networksRv,
            @NonNull UpdatingOverlayBinding updatingOverlay) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.scanSpinner = scanSpinner;
        this.loadingView = scanSpinner;
        this.networksRv = networksRv;
        this.updatingOverlay = updatingOverlay;
        this.progressLayout = updatingOverlay;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWifiNetworksBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWifiNetworksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here; attaching happens through addView, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_wifi_networks, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Unlike the other lookups, the overlay is found as a plain View. It is bound to
     * UpdatingOverlayBinding only after all four lookups have succeeded, inside the constructor
     * call.
     */
    @NonNull
    public static ActivityWifiNetworksBinding bind(@NonNull View rootView) {
        int id = R.id.toolbar;
        VitaminTopBar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
            throw missing(rootView, id);
        }
        id = R.id.scanSpinner;
        CircularProgressIndicator scanSpinner = ViewBindings.findChildViewById(rootView, id);
        if (scanSpinner == null) {
            throw missing(rootView, id);
        }
        id = R.id.networksRv;
        RecyclerView networksRv = ViewBindings.findChildViewById(rootView, id);
        if (networksRv == null) {
            throw missing(rootView, id);
        }
        id = R.id.updatingOverlay;
        View updatingOverlay = ViewBindings.findChildViewById(rootView, id);
        if (updatingOverlay == null) {
            throw missing(rootView, id);
        }
        return new ActivityWifiNetworksBinding((ConstraintLayout) rootView, toolbar, scanSpinner, networksRv,
                UpdatingOverlayBinding.bind(updatingOverlay));
    }

    /**
     * Returns the exception instead of throwing it, so each caller writes throw missing(...) and
     * the compiler sees that the branch ends there. The message names the resource of the id
     * passed in.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
