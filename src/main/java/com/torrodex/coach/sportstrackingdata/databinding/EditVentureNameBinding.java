/*
 * Binds the venture name edit form, with the same shape as the bike name form. Three layout ids
 * map to slots 1 to 3, and mapBindings fills four slots with the root LinearLayout in slot 0. The
 * root, the validate button in slot 3 and the text field in slot 2 go to EditNameBindingBase.
 * dirtyFlags, read and written under the instance lock, is the only state and only marks a pending
 * rebind.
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

public final class EditVentureNameBinding extends EditNameBindingBase {
    public static final SparseIntArray viewIdToIndex;

    static {
        SparseIntArray sViewsWithIds = new SparseIntArray();
        viewIdToIndex = sViewsWithIds;
        sViewsWithIds.put(R.id.edit_venture_name_TextInputLayout, 1);
        sViewsWithIds.put(R.id.edit_venture_name_TextInputEditText, 2);
        sViewsWithIds.put(R.id.edit_venture_name_Button_validate, 3);
    }

    public long dirtyFlags;

    public EditVentureNameBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, viewIdToIndex));
    }

    private EditVentureNameBinding(DataBindingComponent component, View root, Object[] views) {
        super(component, root, (LinearLayout) views[0], (MaterialButton) views[3],
                (TextInputEditText) views[2]);
        this.dirtyFlags = -1;
        // container is the slot 0 root; its binding tag is cleared after mapping.
        this.container.setTag(null);

        root.setTag(R.id.dataBinding, this);
        // Sets dirtyFlags to 1 and asks the library to schedule executeBindings, which later
        // resets the flag to 0.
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
        // No observable is registered, so this reports no change for any field.
        return false;
    }
}
