/*
 * Binds a venture list item card with no data variables. Nineteen slots are mapped from the
 * layout, and eleven of them go to VentureItemBindingBase: the root MotionLayout, the rename and
 * delete cards, two images and six text values. The binding then tags the root and schedules a
 * pass that only clears the dirty flag.
 */
package com.torrodex.coach.sportstrackingdata.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.motion.widget.MotionLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.torrodex.ebike.R;

public final class VentureItemBinding
	extends VentureItemBindingBase {

	public static final SparseIntArray VIEW_IDS = new SparseIntArray();

	public long dirtyFlags = 0xffffffffffffffffL;

	/**
	 * The titles, separator and linear layouts (slots 5, 7, 8, 10, 12, 13, 15) are mapped but not
	 * passed on, and neither is slot 1, the main CardView.
	 */
	static
	{
		VIEW_IDS.put(R.id.venture_item_CardView, 1);
		VIEW_IDS.put(R.id.venture_item_ImageView_not_sync, 2);
		VIEW_IDS.put(R.id.venture_item_TextView_title, 3);
		VIEW_IDS.put(R.id.venture_item_TextView_date, 4);
		VIEW_IDS.put(R.id.venture_item_View_header_separator, 5);
		VIEW_IDS.put(R.id.venture_item_ImageView_picture, 6);
		VIEW_IDS.put(R.id.linearLayout2, 7);
		VIEW_IDS.put(R.id.venture_item_TextView_distance_title, 8);
		VIEW_IDS.put(R.id.venture_item_TextView_distance, 9);
		VIEW_IDS.put(R.id.venture_item_TextView_duration_title, 10);
		VIEW_IDS.put(R.id.venture_item_TextView_duration, 11);
		VIEW_IDS.put(R.id.linearLayout, 12);
		VIEW_IDS.put(R.id.venture_item_TextView_average_speed_title, 13);
		VIEW_IDS.put(R.id.venture_item_TextView_average_speed, 14);
		VIEW_IDS.put(R.id.venture_item_TextView_ascent_title, 15);
		VIEW_IDS.put(R.id.venture_item_TextView_ascent, 16);
		VIEW_IDS.put(R.id.venture_item_CardView_rename, 17);
		VIEW_IDS.put(R.id.venture_item_CardView_delete, 18);
	}

	public VentureItemBinding(DataBindingComponent bindingComponent, View root)
	{
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, null, VIEW_IDS));
	}

	private VentureItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
	{
		// The base order differs from the slot order: slot 18 (delete card) comes before slot 17
		// (rename card), and the text values run ascent 16, average speed 14, date 4, distance 9,
		// duration 11, title 3.
		super(bindingComponent, root, (MotionLayout) bindings[0], (CardView) bindings[18], (CardView) bindings[17], (ImageView) bindings[2], (ImageView) bindings[6], (AppCompatTextView) bindings[16], (AppCompatTextView) bindings[14], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[3]);

		this.ventureItemMotionLayout.setTag(null);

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
			// Invalidation needs only one bit; any nonzero value makes hasPendingBindings report
			// true until executeBindings clears it.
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
