/*
 * Inflates or binds the Wi-Fi success layout and exposes its progress indicator and continue
 * button as final fields beside the ConstraintLayout root. Both inflate overloads finish in bind,
 * which finds the two views in order and throws on the first absent one, so a returned binding
 * always holds both.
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
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.torrodex.ebike.R;
import com.torrodex.vitamin.buttons.VitaminPrimaryLargeButton;

/**
 * View binding for the Wi-Fi success screen (activity_wifi_setup_success): the progress shown for
 * a moment and the continue button.
 */
public final class WifiSuccessBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CircularProgressIndicator progressView;

    @NonNull
    public final VitaminPrimaryLargeButton continueButton;

    private WifiSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull CircularProgressIndicator progressView,
            @NonNull VitaminPrimaryLargeButton continueButton) {
        this.rootView = rootView;
        this.progressView = progressView;
        this.continueButton = continueButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WifiSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root keeps no parent layout params and stays detached
        // until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WifiSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the parent, when given, only supplies layout params. The
        // explicit addView attaches the root, and attaching requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_wifi_setup_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WifiSuccessBinding bind(@NonNull View rootView) {
        // A layout with neither view reports progressView, because it is searched first.
        int id = R.id.progressView;
        CircularProgressIndicator progressView = ViewBindings.findChildViewById(rootView, id);
        if (progressView == null) {
            throw missing(rootView, id);
        }
        id = R.id.continueButton;
        VitaminPrimaryLargeButton continueButton = ViewBindings.findChildViewById(rootView, id);
        if (continueButton == null) {
            throw missing(rootView, id);
        }
        // The cast requires the inflated root to be a ConstraintLayout; any other root throws
        // ClassCastException.
        return new WifiSuccessBinding((ConstraintLayout) rootView, progressView, continueButton);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
