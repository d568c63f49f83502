/*
 * Typed references to the views of the pairing success layout, so callers need no repeated
 * lookups. The static inflate builds the layout with no parent and looks up each required child in
 * a fixed order. It passes them to the public constructor, and getRoot returns the inflated root.
 * Every field is final, so a binding stays tied to the view tree it was built from.
 */
package com.torrodex.coach.sportstrackingdata.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrodex.ebike.R;
import com.torrodex.vitamin.buttons.VitaminPrimaryLargeButton;
import com.torrodex.vitamin.buttons.VitaminSecondaryLargeButton;

/**
 * Typed view references for the pairing success layout: the product image, title, message and the
 * two buttons.
 */
public final class PairingSuccessBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView productImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final VitaminSecondaryLargeButton secondaryButton;
    @NonNull
    public final VitaminPrimaryLargeButton primaryButton;

    public PairingSuccessBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ImageView productImage,
            @NonNull TextView titleText,
            @NonNull TextView messageText,
            @NonNull VitaminSecondaryLargeButton secondaryButton,
            @NonNull VitaminPrimaryLargeButton primaryButton
    ) {
        this.rootLayout = rootLayout;
        this.productImage = productImage;
        this.titleText = titleText;
        this.messageText = messageText;
        this.secondaryButton = secondaryButton;
        this.primaryButton = primaryButton;
    }

    /**
     * Inflates the layout unattached; a missing view ends in an error naming it.
     */
    public static PairingSuccessBinding inflate(LayoutInflater inflater) {
        final View view = inflater.inflate(R.layout.activity_pairing_success, null, false);
        // id always holds the ID of the lookup in progress, so when a lookup returns null the
        // nested ifs fall through with id naming that view. For example, if titleText is absent,
        // id is still R.id.titleText when the error is built.
        int id = R.id.productImage;
        ImageView productImage = ViewBindings.findChildViewById(view, id);
        if (productImage != null) {
            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(view, id);
            if (titleText != null) {
                id = R.id.messageText;
                TextView messageText = ViewBindings.findChildViewById(view, id);
                if (messageText != null) {
                    id = R.id.secondaryButton;
                    VitaminSecondaryLargeButton secondaryButton = ViewBindings.findChildViewById(view, id);
                    if (secondaryButton != null) {
                        id = R.id.primaryButton;
                        VitaminPrimaryLargeButton primaryButton = ViewBindings.findChildViewById(view, id);
                        if (primaryButton != null) {
                            // The cast needs the layout's root to be a ConstraintLayout; any other
                            // root type ends in a ClassCastException here.
                            return new PairingSuccessBinding((ConstraintLayout) view, productImage, titleText,
                                    messageText, secondaryButton, primaryButton);
                        }
                    }
                }
            }
        }
        // getResourceName gives the full name in package:type/entry form, so the message names the
        // first missing view in lookup order.
        final String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        // The root is the inflated view itself, the same object cast at the constructor call.
        return rootLayout;
    }
}
