/*
 * Typed access to the views of the device scan layout. inflate builds the layout and hands its
 * root to bind. bind looks up the eight required children in turn and stops at the first absent
 * one by throwing the exception built by missing. Only when all eight are present does it call the
 * private constructor. bind also works on a view tree inflated elsewhere, as long as its root is a
 * LinearLayout. rootView stays private and is reached through getRoot.
 */
package com.torrodex.coach.sportstrackingdata.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrodex.ebike.R;
import com.torrodex.vitamin.buttons.VitaminGhostLargeButton;
import com.torrodex.vitamin.buttons.VitaminSecondaryLargeButton;

/**
 * View binding for the connected-device scan screen (activity_pairing_scan): the product image and
 * description, the spinner shown while searching, the list of devices found, and the retry and
 * cancel buttons.
 */
public final class ScanActivityBinding implements ViewBinding {

    /**
     * Private, and reached only through getRoot, which returns it typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView productImage;

    @NonNull
    public final TextView descriptionView;

    @NonNull
    public final FrameLayout progressView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final FrameLayout resultsView;

    @NonNull
    public final RecyclerView devicesList;

    @NonNull
    public final VitaminSecondaryLargeButton retryButton;

    @NonNull
    public final VitaminGhostLargeButton cancelButton;

    private ScanActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView productImage,
            @NonNull TextView descriptionView, @NonNull FrameLayout progressView, @NonNull ProgressBar progressBar,
            @NonNull FrameLayout resultsView, @NonNull RecyclerView devicesList,
            @NonNull VitaminSecondaryLargeButton retryButton, @NonNull VitaminGhostLargeButton cancelButton) {
        this.rootView = rootView;
        this.productImage = productImage;
        this.descriptionView = descriptionView;
        this.progressView = progressView;
        this.progressBar = progressBar;
        this.resultsView = resultsView;
        this.devicesList = devicesList;
        this.retryButton = retryButton;
        this.cancelButton = cancelButton;
    }

    /**
     * Narrows ViewBinding's View return type to LinearLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScanActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the view is only created, never attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScanActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout's own root rather than parent,
        // which bind needs because it casts its argument to LinearLayout. parent is still passed
        // so LayoutInflater can build the root's layout params from it. Attaching is then done by
        // hand, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_pairing_scan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScanActivityBinding bind(@NonNull View rootView) {
        // id holds the ID being looked up, and the order of the checks decides which absence is
        // reported. If both progressBar and devicesList are missing, the error names progressBar.
        int id;
        id = R.id.productImage;
        ImageView productImage = ViewBindings.findChildViewById(rootView, id);
        if (productImage == null) {
            throw missing(rootView, id);
        }
        id = R.id.descriptionView;
        TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
        if (descriptionView == null) {
            throw missing(rootView, id);
        }
        id = R.id.progressView;
        FrameLayout progressView = ViewBindings.findChildViewById(rootView, id);
        if (progressView == null) {
            throw missing(rootView, id);
        }
        id = R.id.progressBar;
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
            throw missing(rootView, id);
        }
        id = R.id.resultsView;
        FrameLayout resultsView = ViewBindings.findChildViewById(rootView, id);
        if (resultsView == null) {
            throw missing(rootView, id);
        }
        id = R.id.devicesList;
        RecyclerView devicesList = ViewBindings.findChildViewById(rootView, id);
        if (devicesList == null) {
            throw missing(rootView, id);
        }
        id = R.id.retryButton;
        VitaminSecondaryLargeButton retryButton = ViewBindings.findChildViewById(rootView, id);
        if (retryButton == null) {
            throw missing(rootView, id);
        }
        id = R.id.cancelButton;
        VitaminGhostLargeButton cancelButton = ViewBindings.findChildViewById(rootView, id);
        if (cancelButton == null) {
            throw missing(rootView, id);
        }
        // Reached only when all eight lookups succeed. The cast fails with a ClassCastException if
        // bind is given a tree whose root is not a LinearLayout.
        return new ScanActivityBinding((LinearLayout) rootView, productImage, descriptionView, progressView,
                progressBar, resultsView, devicesList, retryButton, cancelButton);
    }

    /**
     * Returns the exception instead of throwing it, so each call site reads throw missing(...) and
     * the compiler sees that the branch ends. The message ends with the full resource name, for
     * example package:id/progressBar.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
