/*
 * Inflates or binds the Wi-Fi password layout and keeps its views in final fields. bind searches
 * for eight ids in a fixed order and throws on the first that is absent. It then binds the status
 * overlay through its own binding class before building the object. The constructor takes each
 * view once and stores it under both of its names, so each pair of aliased fields holds the same
 * instance and anything set through one name is seen through the other.
 */
package com.torrodex.coach.sportstrackingdata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.torrodex.ebike.R;
import com.torrodex.vitamin.appbars.VitaminTopBar;
import com.torrodex.vitamin.buttons.VitaminPrimaryLargeButton;

/**
 * View binding for the Wi-Fi password screen (activity_wifi_network_password): the toolbar and
 * title, the instruction shown for a listed network (inputPassword), the SSID block shown for a
 * custom network (layoutPasswordInputs), the SSID and password fields (also reached as ssidInput
 * and passwordInput), the connect button (also reached as submitButton) and the connect overlay
 * (reached as layoutNetworkStatus and loadingLayout).
 */
public final class WifiPasswordBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final VitaminTopBar toolbar;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView inputPassword;

    @NonNull
    public final LinearLayout layoutPasswordInputs;

    @NonNull
    public final TextInputEditText ssidEditText;

    /**
     * Same object as ssidEditText; no separate view exists for this name.
     */
    @NonNull
    public final TextInputEditText ssidInput;

    @NonNull
    public final TextInputEditText passwordEditText;

    /**
     * Same object as passwordEditText, so text read through either name is identical.
     */
    @NonNull
    public final TextInputEditText passwordInput;

    @NonNull
    public final VitaminPrimaryLargeButton buttonWifiPasswordSubmit;

    /**
     * Same object as buttonWifiPasswordSubmit, so a click listener set through one name replaces
     * the listener seen through the other.
     */
    @NonNull
    public final VitaminPrimaryLargeButton submitButton;

    @NonNull
    public final NetworkStatusBinding layoutNetworkStatus;

    /**
     * Same NetworkStatusBinding instance as layoutNetworkStatus, built once by bind; there is one
     * overlay, not two.
     */
    @NonNull
    public final NetworkStatusBinding loadingLayout;

    private WifiPasswordBinding(@NonNull ConstraintLayout rootView, @NonNull VitaminTopBar toolbar,
            @NonNull TextView title, @NonNull TextView inputPassword, @NonNull LinearLayout layoutPasswordInputs,
            @NonNull TextInputEditText ssidEditText, @NonNull TextInputEditText passwordEditText,
            @NonNull VitaminPrimaryLargeButton buttonWifiPasswordSubmit,
            @NonNull NetworkStatusBinding layoutNetworkStatus) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.title = title;
        this.inputPassword = inputPassword;
        this.layoutPasswordInputs = layoutPasswordInputs;
        this.ssidEditText = ssidEditText;
        // Aliases are filled from the same parameter rather than looked up again, which is why
        // nine constructor parameters fill thirteen fields.
        this.ssidInput = ssidEditText;
        this.passwordEditText = passwordEditText;
        this.passwordInput = passwordEditText;
        this.buttonWifiPasswordSubmit = buttonWifiPasswordSubmit;
        this.submitButton = buttonWifiPasswordSubmit;
        this.layoutNetworkStatus = layoutNetworkStatus;
        this.loadingLayout = layoutNetworkStatus;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WifiPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WifiPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passes false so that a non-null parent only supplies layout params. The attach happens
        // below, and attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_wifi_network_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WifiPasswordBinding bind(@NonNull View rootView) {
        // Lookups run in field order and share one id variable, so the exception names the first
        // absent view. A layout lacking both the title and the submit button reports a name ending
        // in id/title.
        int id = R.id.toolbar;
        VitaminTopBar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
            throw missing(rootView, id);
        }
        id = R.id.title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            throw missing(rootView, id);
        }
        id = R.id.inputPassword;
        TextView inputPassword = ViewBindings.findChildViewById(rootView, id);
        if (inputPassword == null) {
            throw missing(rootView, id);
        }
        id = R.id.layoutPasswordInputs;
        LinearLayout layoutPasswordInputs = ViewBindings.findChildViewById(rootView, id);
        if (layoutPasswordInputs == null) {
            throw missing(rootView, id);
        }
        id = R.id.ssidEditText;
        TextInputEditText ssidEditText = ViewBindings.findChildViewById(rootView, id);
        if (ssidEditText == null) {
            throw missing(rootView, id);
        }
        id = R.id.passwordEditText;
        TextInputEditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
        if (passwordEditText == null) {
            throw missing(rootView, id);
        }
        id = R.id.buttonWifiPasswordSubmit;
        VitaminPrimaryLargeButton buttonWifiPasswordSubmit = ViewBindings.findChildViewById(rootView, id);
        if (buttonWifiPasswordSubmit == null) {
            throw missing(rootView, id);
        }
        id = R.id.layoutNetworkStatus;
        // Kept as a plain View because only its id is checked here; its children are resolved by
        // NetworkStatusBinding.bind below.
        View layoutNetworkStatus = ViewBindings.findChildViewById(rootView, id);
        if (layoutNetworkStatus == null) {
            throw missing(rootView, id);
        }
        // The nested bind runs last, after every outer view was found, so any exception from it
        // comes only once the outer layout is complete. The root cast requires a ConstraintLayout.
        return new WifiPasswordBinding((ConstraintLayout) rootView, toolbar, title, inputPassword,
                layoutPasswordInputs, ssidEditText, passwordEditText, buttonWifiPasswordSubmit,
                NetworkStatusBinding.bind(layoutNetworkStatus));
    }

    /**
     * Builds the exception for the caller to throw, with the full resource name from
     * getResourceName.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
