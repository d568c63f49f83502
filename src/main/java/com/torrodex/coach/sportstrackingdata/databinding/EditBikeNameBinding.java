/*
 * Binds the bike name edit form. Three layout ids map to slots 1 to 3, and mapBindings fills a
 * four-slot array with the root LinearLayout in slot 0. The root, the validate button from slot 3
 * and the text field from slot 2 are handed to InputFormBindingBase, while the TextInputLayout in
 * slot 1 is located but not stored. dirtyFlags, guarded by the instance lock, only marks whether a
 * rebind is pending, and executeBindings just clears it.
 */
package com.torrodex.coach.sportstrackingdata.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.torrodex.ebike.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class EditBikeNameBinding extends InputFormBindingBase {
    public static final SparseIntArray viewIdToIndex;

    static {
        SparseIntArray sViewsWithIds = new SparseIntArray();
        viewIdToIndex = sViewsWithIds;
        sViewsWithIds.put(R.id.edit_bike_name_TextInputLayout, 1);
        sViewsWithIds.put(R.id.edit_bike_name_TextInputEditText, 2);
        sViewsWithIds.put(R.id.edit_bike_name_Button_validate, 3);
    }

    public long dirtyFlags;

    public EditBikeNameBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, viewIdToIndex));
    }

    private EditBikeNameBinding(DataBindingComponent component, View root, Object[] views) {
        super(component, root, (LinearLayout) views[0], (MaterialButton) views[3],
                (TextInputEditText) views[2]);
        this.dirtyFlags = -1;
        // formContainer is the slot 0 root passed to the base; its binding tag is cleared once
        // mapping is done.
        this.formContainer.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever schedules a rebind of this form.
        return false;
    }
}
