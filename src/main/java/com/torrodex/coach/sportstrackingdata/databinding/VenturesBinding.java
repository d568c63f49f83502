package com.torrodex.coach.sportstrackingdata.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.torrodex.ebike.R;

/**
 * Binding for the ventures screen, which embeds the common_error layout as an include.
 */
public final class VenturesBinding extends RecyclerBindingBase {

	/**
	 * Five slots: root, the include in slot 1 and three ids in slots 2 to 4.
	 */
	public static final IncludedLayouts INCLUDES = new IncludedLayouts(5);

	public static final SparseIntArray VIEW_IDS = new SparseIntArray();

	public long dirtyFlags = 0xffffffffffffffffL;

	static
	{
		// The include sits at slot 1 inside the root at index 0; tag "common_error" and layout
		// must agree for the mapping to find it.
		INCLUDES.setIncludes(0, new 	String[]{
				"common_error"
		}, new 	int[]{
				1
		}, new 	int[]{
				R.layout.common_error
		});
		VIEW_IDS.put(R.id.ventures_ConstraintLayout_toolbar, 2);
		VIEW_IDS.put(R.id.ventures_RecyclerView, 3);
		VIEW_IDS.put(R.id.ventures_ProgressBar_loading, 4);
	}

	public VenturesBinding(DataBindingComponent bindingComponent, View root)
	{
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
	}

	private VenturesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
	{
		super(bindingComponent, root, (CommonErrorBinding) bindings[1], (ProgressBar) bindings[4], (RecyclerView) bindings[3]);

		((ConstraintLayout) bindings[0]).setTag(null);
		// Link the included error layout back to this binding
		if (errorInclude != null) {
			// Gives the included binding its parent so it can refer back to this one.
			setContainedBinding(errorInclude);
		}

		root.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public final void executeBindings()
	{
		synchronized (this) {
			this.dirtyFlags = 0;
		}
		// Bindings of the include run after this one clears its own flags, as part of this
		// binding's pass (executePendingBindings would hand back to this binding and ask for a
		// rebind on every frame).
		executeBindingsOn(errorInclude);
	}

	@Override
	public final boolean hasPendingBindings()
	{
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		// Pending work in the include counts as pending here too.
		if (errorInclude.hasPendingBindings()) {
			return true;
		}

		return false;
	}

	@Override
	public final void invalidateAll()
	{
		synchronized (this) {
			// Bit 0x2 marks this binding dirty; the include tracks its own flags and is
			// invalidated separately below.
			dirtyFlags = 0x2L;
		}
		errorInclude.invalidateAll();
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
