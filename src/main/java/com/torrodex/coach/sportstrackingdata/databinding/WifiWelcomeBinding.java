/*
 * Inflates or binds the Wi-Fi welcome layout and keeps its two buttons, a primary one and a ghost
 * one, as final fields beside the ConstraintLayout root. Each inflate path ends in bind, which
 * looks the buttons up by id in order and throws NullPointerException naming the first that is
 * absent. A returned binding therefore never holds a null button.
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
import com.torrodex.ebike.R;
import com.torrodex.vitamin.buttons.VitaminGhostLargeButton;
import com.torrodex.vitamin.buttons.VitaminPrimaryLargeButton;

/**
 * View binding for the Wi-Fi setup entry screen (activity_wifi_welcome): the button that goes on
 * to the network list and the one that leaves the setup for later.
 */
public final class WifiWelcomeBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final VitaminPrimaryLargeButton configureButton;

    @NonNull
    public final VitaminGhostLargeButton configureLaterButton;

    private WifiWelcomeBinding(@NonNull ConstraintLayout rootView,
            @NonNull VitaminPrimaryLargeButton configureButton,
            @NonNull VitaminGhostLargeButton configureLaterButton) {
        this.rootView = rootView;
        this.configureButton = configureButton;
        this.configureLaterButton = configureLaterButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WifiWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and no attach, so the root carries no parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WifiWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches here; a non-null parent only shapes the layout params. The
        // addView below attaches when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_wifi_welcome, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WifiWelcomeBinding bind(@NonNull View rootView) {
        // The id variable tracks the current lookup, so the message names the button being
        // searched for. When both buttons are absent, it ends in id/configureButton.
        int id = R.id.configureButton;
        VitaminPrimaryLargeButton configureButton = ViewBindings.findChildViewById(rootView, id);
        if (configureButton == null) {
            throw missing(rootView, id);
        }
        id = R.id.configureLaterButton;
        VitaminGhostLargeButton configureLaterButton = ViewBindings.findChildViewById(rootView, id);
        if (configureLaterButton == null) {
            throw missing(rootView, id);
        }
        // Casts the root to ConstraintLayout, throwing ClassCastException for any other root type.
        return new WifiWelcomeBinding((ConstraintLayout) rootView, configureButton, configureLaterButton);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
