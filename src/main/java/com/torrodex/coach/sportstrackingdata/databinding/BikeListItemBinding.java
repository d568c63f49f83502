/*
 * Concrete binding for the bike list title row. It maps the root and the single title view into a
 * two-slot array and hands the title to the base class. Since the layout binds no data, it then
 * only tracks a dirty flag.
 */
package com.torrodex.coach.sportstrackingdata.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.torrodex.ebike.R;

public final class BikeListItemBinding
	extends BikeListItemBaseBinding {

	public static final SparseIntArray VIEW_IDS = new SparseIntArray();

	public long dirtyFlags = 0xffffffffffffffffL;

	static
	{
		VIEW_IDS.put(R.id.bikeListItemTitle, 1);
	}

	public BikeListItemBinding(DataBindingComponent bindingComponent, View root)
	{
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, VIEW_IDS));
	}

	private BikeListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
	{
		// Slot 1 is bikeListItemTitle from VIEW_IDS; slot 0 holds the root ConstraintLayout, whose
		// tag is cleared next.
		super(bindingComponent, root, (AppCompatTextView) bindings[1]);

		((ConstraintLayout) bindings[0]).setTag(null);

		root.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public final void executeBindings()
	{
		// Synchronizing on the binding keeps this 64-bit write atomic with respect to concurrent
		// invalidateAll and hasPendingBindings calls.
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
