/*
 * Binds a layout of eleven named views under a ConstraintLayout root, with no variables. The
 * private constructor passes the back button, the register button and four edit texts from the
 * mapped array to the base class. It then tags the root view with this binding and schedules a
 * first pass. A binding pass only clears a dirty flag.
 */
package com.torrodex.coach.sportstrackingdata.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import com.torrodex.ebike.R;
import com.google.android.material.button.MaterialButton;

public final class RegistrationBikeManuallyBinding extends CodeEntryBaseBinding {
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.registration_bike_manually_Button_back, 1);
        sparseIntArray.put(R.id.registration_bike_manually_TextView_title, 2);
        sparseIntArray.put(R.id.registration_bike_manually_TextView_subtitle, 3);
        sparseIntArray.put(R.id.registration_bike_manually_TextView_apic_id, 4);
        sparseIntArray.put(R.id.registration_bike_manually_TextFields_apic, 5);
        sparseIntArray.put(R.id.registration_bike_manually_EditText_field_one, 6);
        sparseIntArray.put(R.id.registration_bike_manually_EditText_field_two, 7);
        sparseIntArray.put(R.id.registration_bike_manually_EditText_field_three, 8);
        sparseIntArray.put(R.id.registration_bike_manually_EditText_field_four, 9);
        sparseIntArray.put(R.id.registration_bike_manually_TextView_content, 10);
        sparseIntArray.put(R.id.registration_bike_manually_Button_register, 11);
    }

    public RegistrationBikeManuallyBinding(DataBindingComponent bindingComponent, View view) {
        // Twelve slots: the root at index 0 plus ids 1 to 11 from viewIds.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 12, null, viewIds));
    }

    // Receives the views already mapped from the layout, indexed as in viewIds
    private RegistrationBikeManuallyBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Edit texts go in slot order 9, 6, 8, 7, that is, fields four, one, three and two. The
        // base class decides what each parameter means, so this order must match its signature.
        // The back button is passed as a TextView, which MaterialButton extends. Slots 2 to 5 and
        // 10 are mapped but not kept.
        super(bindingComponent, view, (TextView) bindings[1], (MaterialButton) bindings[11], (EditText) bindings[9], (EditText) bindings[6], (EditText) bindings[8], (EditText) bindings[7]);
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There are no expressions, so a pass only marks the binding clean, and
            // hasPendingBindings then returns false.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
