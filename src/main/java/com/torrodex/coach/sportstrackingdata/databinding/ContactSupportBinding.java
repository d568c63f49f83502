/*
 * Binds the contact support screen, which has no data variables. It maps seven slots and gives the
 * support button and the back area to ButtonBindingBase. It then tags the root with itself and
 * schedules one binding pass, which only clears the dirty flag.
 */
package com.torrodex.coach.sportstrackingdata.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.torrodex.ebike.R;
import com.google.android.material.button.MaterialButton;

public final class ContactSupportBinding extends ButtonBindingBase {

	public static final SparseIntArray VIEW_IDS = new SparseIntArray();

	public long dirtyFlags = 0xffffffffffffffffL;

	static
	{
		VIEW_IDS.put(R.id.contactSupportBack, 1);
		VIEW_IDS.put(R.id.contactSupportBackIcon, 2);
		VIEW_IDS.put(R.id.contactSupportHeaderTitle, 3);
		VIEW_IDS.put(R.id.contactSupportTitle, 4);
		VIEW_IDS.put(R.id.contactSupportContent, 5);
		VIEW_IDS.put(R.id.buttonContactSupport, 6);
	}

	public ContactSupportBinding(DataBindingComponent bindingComponent, View root)
	{
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, VIEW_IDS));
	}

	private ContactSupportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
	{
		// Slot 6 is buttonContactSupport and slot 1 is the contactSupportBack ConstraintLayout;
		// the header, title and content views in slots 2 to 5 are mapped but not passed on.
		super(bindingComponent, root, (MaterialButton) bindings[6], (ConstraintLayout) bindings[1]);

		((ConstraintLayout) bindings[0]).setTag(null);

		root.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public final void executeBindings()
	{
		synchronized (this) {
			this.dirtyFlags = 0;
		}
	}

	@Override
	public final boolean hasPendingBindings()
	{
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final void invalidateAll()
	{
		synchronized (this) {
			// Because the flag is set before requestRebind, hasPendingBindings already reports
			// true while the rebind waits to run.
			dirtyFlags = 0x1L;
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
