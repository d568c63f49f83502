/*
 * Binds a bike card layout that declares no data variables. The constructor maps the layout's
 * views into a seven-slot array, passes four of them to CardBindingBase, registers itself on the
 * root view and marks itself dirty. After that, each binding pass only clears the dirty flag.
 */
package com.torrodex.coach.sportstrackingdata.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.torrodex.ebike.R;

public final class BikeItemBinding extends CardBindingBase {

	public static final SparseIntArray VIEW_IDS = new SparseIntArray();

	public long dirtyFlags = 0xffffffffffffffffL;

	/**
	 * Each value is the view's slot in the array that mapBindings fills; slot 0 goes to the root,
	 * so the count of 7 in the constructor is one more than the highest index.
	 */
	static
	{
		VIEW_IDS.put(R.id.bikeItemImg, 1);
		VIEW_IDS.put(R.id.bikeItemLightning, 2);
		VIEW_IDS.put(R.id.bikeItemName, 3);
		VIEW_IDS.put(R.id.bikeItemCommercialName, 4);
		VIEW_IDS.put(R.id.bikeItemArrow, 5);
		VIEW_IDS.put(R.id.bikeItemSeparator, 6);
	}

	public BikeItemBinding(DataBindingComponent bindingComponent, View root)
	{
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, VIEW_IDS));
	}

	private BikeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
	{
		super(bindingComponent, root, (AppCompatTextView) bindings[4], (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[3], (ConstraintLayout) bindings[0]);

		this.container.setTag(null);

		// Tagging the root with this binding lets DataBindingUtil.getBinding(root) return it
		// later.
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
			// Any nonzero value counts as pending, so 0x1 keeps hasPendingBindings true until
			// executeBindings runs.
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
