/*
 * Binds the three-option map type card, which has no data variables. Each option has a background
 * view, an image button and a label. These are mapped into a ten-slot array and passed to
 * ThreeRowBindingBase as button, background and text for each row, in the order default,
 * satellite, terrain. After tagging the root, the binding schedules one pass that only clears the
 * dirty flag.
 */
package com.torrodex.coach.sportstrackingdata.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.torrodex.ebike.R;

public final class MapTypeSelectorBinding extends ThreeRowBindingBase {

	public static final SparseIntArray VIEW_IDS = new SparseIntArray();

	public long dirtyFlags = 0xffffffffffffffffL;

	static
	{
		VIEW_IDS.put(R.id.mapTypeDefaultBackground, 1);
		VIEW_IDS.put(R.id.mapTypeDefault, 2);
		VIEW_IDS.put(R.id.mapTypeSatelliteBackground, 3);
		VIEW_IDS.put(R.id.mapTypeSatellite, 4);
		VIEW_IDS.put(R.id.mapTypeTerrainBackground, 5);
		VIEW_IDS.put(R.id.mapTypeTerrain, 6);
		VIEW_IDS.put(R.id.mapTypeDefaultText, 7);
		VIEW_IDS.put(R.id.mapTypeSatelliteText, 8);
		VIEW_IDS.put(R.id.mapTypeTerrainText, 9);
	}

	public MapTypeSelectorBinding(DataBindingComponent bindingComponent, View root)
	{
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, VIEW_IDS));
	}

	private MapTypeSelectorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
	{
		// Slot order by row: default is slots 2, 1, 7; satellite is 4, 3, 8; terrain is 6, 5, 9.
		// Slot 0 is the root CardView.
		super(bindingComponent, root, (ImageButton) bindings[2], (View) bindings[1], (TextView) bindings[7], (ImageButton) bindings[4], (View) bindings[3], (TextView) bindings[8], (ImageButton) bindings[6], (View) bindings[5], (TextView) bindings[9]);

		((CardView) bindings[0]).setTag(null);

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
			// Only bit 0 is ever set, and executeBindings has nothing to compute, so clearing it
			// is the whole pass.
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
