/*
 * Binds the delete-equipment layout and keeps typed references to its title and both buttons.
 * inflate hands the root to bind, which builds the binding with the default component. The
 * constructor finds each view in order, throws at the first missing one, then tags the root and
 * invalidates. No variables are bound, so a binding pass only clears the dirty flag.
 */
package com.torrodex.coach.sportstrackingdata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.viewbinding.ViewBindings;
import com.torrodex.ebike.R;

/**
 * Binding for the delete-equipment screen: title, delete and cancel buttons.
 */
public class FragmentDeleteEquipmentBinding extends PlainBaseBinding {

    @NonNull
    public final TextView deleteEquipmentTitle;

    @NonNull
    public final MaterialButton btnDeleteEquipment;

    @NonNull
    public final MaterialButton btnVCancelDelete;

    /**
     * Is -1 until construction ends; invalidateAll sets it to 1, and executeBindings clears it to
     * 0, which hasPendingBindings reads as idle.
     */
    public long dirtyFlags = -1;

    /**
     * Looks up every view of the layout that has an ID; the first one missing throws with its
     * resource name.
     */
    public FragmentDeleteEquipmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        // Lookups run in the order title, delete button, cancel button. For example, a layout
        // lacking btnVCancelDelete passes the first two and throws with a message ending in
        // package:id/btnVCancelDelete.
        TextView deleteEquipmentTitle = ViewBindings.findChildViewById(root, R.id.deleteEquipmentTitle);
        if (deleteEquipmentTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.deleteEquipmentTitle)));
        }
        this.deleteEquipmentTitle = deleteEquipmentTitle;
        MaterialButton btnDeleteEquipment = ViewBindings.findChildViewById(root, R.id.btnDeleteEquipment);
        if (btnDeleteEquipment == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.btnDeleteEquipment)));
        }
        this.btnDeleteEquipment = btnDeleteEquipment;
        MaterialButton btnVCancelDelete = ViewBindings.findChildViewById(root, R.id.btnVCancelDelete);
        if (btnVCancelDelete == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.btnVCancelDelete)));
        }
        this.btnVCancelDelete = btnVCancelDelete;
        // Reached only after all three lookups succeed, so a root with a missing view is never
        // tagged with this binding.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @NonNull
    public static FragmentDeleteEquipmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDeleteEquipmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lends layout parameters only; a true attachToParent with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.fragment_delete_equipment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDeleteEquipmentBinding bind(@NonNull View root) {
        return new FragmentDeleteEquipmentBinding(DataBindingUtil.getDefaultComponent(), root);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Raises the flag under the lock first, then schedules the pass so that it finds work
        // pending.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so no field change asks for a rebind.
        return false;
    }
}
