/*
 * Inflates or binds the device information layout, a LinearLayout root with two text views, and
 * holds them in final fields. DeviceDetailsBinding calls bind on its deviceInfo view, so the
 * exceptions thrown here also surface from that screen's bind.
 */
package com.torrodex.coach.sportstrackingdata.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrodex.ebike.R;

/**
 * View binding for the device information block of the device details screen: the serial number
 * and the details read from the device.
 */
public final class DeviceDetailsInfoBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView serialNumberText;

    @NonNull
    public final TextView detailText;

    private DeviceDetailsInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView serialNumberText, @NonNull TextView detailText) {
        this.rootView = rootView;
        this.serialNumberText = serialNumberText;
        this.detailText = detailText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeviceDetailsInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceDetailsInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so a non-null parent only supplies layout params. The addView
        // below attaches when asked and then requires a non-null parent.
        View root = inflater.inflate(R.layout.device_details_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up both text views; the first one missing throws with its resource name.
     */
    @NonNull
    public static DeviceDetailsInfoBinding bind(@NonNull View rootView) {
        int id;
        // The serial number is checked first, so with both views absent the message ends in
        // id/serialNumberText.
        id = R.id.serialNumberText;
        TextView serialNumberText = ViewBindings.findChildViewById(rootView, id);
        if (serialNumberText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.detailText;
        TextView detailText = ViewBindings.findChildViewById(rootView, id);
        if (detailText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The root cast requires a LinearLayout; any other root throws ClassCastException here.
        return new DeviceDetailsInfoBinding((LinearLayout) rootView, serialNumberText, detailText);
    }
}
