/*
 * Gives typed access to one scan_result_item row. inflate builds the layout and hands its root to
 * bind, which finds the device icon and name and returns them with the root in a final holder,
 * throwing on the first one missing. Each inflate call makes a new tree and a new binding.
 */
package com.torrodex.coach.sportstrackingdata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrodex.ebike.R;

/**
 * View binding for one scanned device row: icon and name.
 */
public final class ScanResultItemBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView deviceIcon;

    @NonNull
    public final AppCompatTextView deviceName;

    /**
     * Private, so instances come only from bind.
     */
    private ScanResultItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView deviceIcon, @NonNull AppCompatTextView deviceName) {
        this.rootView = rootView;
        this.deviceIcon = deviceIcon;
        this.deviceName = deviceName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScanResultItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container; the three-argument form
        // supplies them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScanResultItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false in the inflater call. addView below attaches once and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.scan_result_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScanResultItemBinding bind(@NonNull View rootView) {
        int id;
        // The reused id lets the message name whichever lookup failed.
        id = R.id.deviceIcon;
        AppCompatImageView deviceIcon = ViewBindings.findChildViewById(rootView, id);
        if (deviceIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.deviceName;
        AppCompatTextView deviceName = ViewBindings.findChildViewById(rootView, id);
        if (deviceName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // A root other than a ConstraintLayout fails at this cast.
        return new ScanResultItemBinding((ConstraintLayout) rootView, deviceIcon, deviceName);
    }
}
