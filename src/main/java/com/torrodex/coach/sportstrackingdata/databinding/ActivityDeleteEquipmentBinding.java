/*
 * Binds the delete-equipment layout: the inflate overloads inflate activity_delete_equipment and
 * pass its root to bind. bind finds the single fragment container by ID and wraps it together with
 * the root frame. If the container is missing, binding stops with a NullPointerException naming
 * its resource. A layout edit that drops or renames that ID therefore fails when the screen is
 * inflated rather than later.
 */
package com.torrodex.coach.sportstrackingdata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.fragment.app.FragmentContainerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrodex.ebike.R;

/**
 * View binding for the delete-equipment activity layout: a frame holding the fragment container.
 */
public final class ActivityDeleteEquipmentBinding implements ViewBinding {

    /**
     * bind casts the inflated root to FrameLayout, so the layout's top element must stay a
     * FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FragmentContainerView layoutDeleteEquipment;

    private ActivityDeleteEquipmentBinding(@NonNull FrameLayout rootView, @NonNull FragmentContainerView layoutDeleteEquipment) {
        this.rootView = rootView;
        this.layoutDeleteEquipment = layoutDeleteEquipment;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDeleteEquipmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDeleteEquipmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, when given, only sizes the root here. addView below attaches it, which requires
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_delete_equipment, parent, false);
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
    public static ActivityDeleteEquipmentBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.layout_delete_equipment;
        FragmentContainerView layoutDeleteEquipment = ViewBindings.findChildViewById(rootView, id);
        if (layoutDeleteEquipment == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ActivityDeleteEquipmentBinding((FrameLayout) rootView, layoutDeleteEquipment);
    }
}
