package com.torrodex.coach.sportstrackingdata.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrodex.ebike.R;

/**
 * This class is used for binding to the XML layout of a venture equipment item.
 * <p>
 * The {@link #equipmentName} corresponds to the equipment name.
 * The {@link #equipmentIcon} corresponds to the equipment image.
 */
public final class VentureEquipmentBinding implements ViewBinding {
    /**
     * Always the view passed to bind(), cast to CardView, so the layout root must be a CardView.
     */
    @NonNull
    public final CardView root;
    /**
     * The equipment name
     */
    public final AppCompatTextView equipmentName;
    /**
     * The equipment image
     */
    public final AppCompatImageView equipmentIcon;

    /**
     * No lookup or null check happens here; callers that bypass bind() must supply the views
     * themselves.
     */
    public VentureEquipmentBinding(CardView root, AppCompatImageView equipmentIcon, AppCompatTextView equipmentName) {
        this.root = root;
        this.equipmentIcon = equipmentIcon;
        this.equipmentName = equipmentName;
    }

    /**
     * Looks up each required child by ID and fails on the first one missing, before any binding is
     * built.
     */
    public static VentureEquipmentBinding bind(View root) {
        int i;

        // The single variable i carries the ID into the error message, so it must be reassigned
        // before each lookup.
        i = R.id.iv_venture_equipment;
        final AppCompatImageView ivEquipment = (AppCompatImageView) ViewBindings.findChildViewById(root, i);
        if (ivEquipment == null) {
            // The resource entry name is used for the message, so the missing view can be
            // identified by name.
            String missingId = root.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        i = R.id.tv_venture_equipment_name;
        final AppCompatTextView tvEquipmentName = (AppCompatTextView) ViewBindings.findChildViewById(root, i);
        if (tvEquipmentName == null) {
            String missingId = root.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // This view is required to exist even though the binding keeps no reference to it.
        i = R.id.tv_venture_equipment_source;
        final AppCompatTextView tvEquipmentSource = (AppCompatTextView) ViewBindings.findChildViewById(root, i);
        if (tvEquipmentSource == null) {
            String missingId = root.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast throws ClassCastException if the root is not a CardView.
        return new VentureEquipmentBinding((CardView) root, ivEquipment, tvEquipmentName);
    }

    @NonNull
    @Override
    public final View getRoot() {
        return root;
    }

    /** The image and name views under the names the ride pages read them by. */
    public AppCompatImageView getEquipmentImage() {
        return equipmentIcon;
    }

    public AppCompatImageView getEquipmentImageView() {
        return equipmentIcon;
    }

    public AppCompatTextView getEquipmentNameText() {
        return equipmentName;
    }
}
