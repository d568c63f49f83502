/*
 * Concrete dashboard binding with no data variables. It maps eight slots from the dashboard layout
 * and passes five views to DashboardBaseBinding in that constructor's parameter order. It then
 * tags the root with itself and sets one dirty bit so that a rebind is scheduled; each pass just
 * clears the flags.
 */
package com.torrodex.coach.sportstrackingdata.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.torrodex.ebike.R;
import com.torrodex.ebike.unsorted.views.StatCardView;

public final class DashboardBinding
	extends DashboardBaseBinding {

	public static final SparseIntArray VIEW_IDS = new SparseIntArray();

	public long dirtyFlags = 0xffffffffffffffffL;

	static
	{
		VIEW_IDS.put(R.id.toolbarLogo, 1);
		VIEW_IDS.put(R.id.toolbarSettings, 2);
		VIEW_IDS.put(R.id.toolbarDebug, 3);
		VIEW_IDS.put(R.id.fragment_container_equipment, 4);
		VIEW_IDS.put(R.id.dashboardFavoriteStatCard, 5);
		VIEW_IDS.put(R.id.dashboard_RecyclerView_ventures, 6);
		VIEW_IDS.put(R.id.dashboard_ProgressBar_loading, 7);
	}

	public DashboardBinding(DataBindingComponent bindingComponent, View root)
	{
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, VIEW_IDS));
	}

	private DashboardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
	{
		// The arguments follow the base order, not the slot order: 5 stat card, 7 progress bar, 6
		// RecyclerView, 3 debug icon, 2 settings icon; toolbarLogo (1) and
		// fragment_container_equipment (4) are not passed on.
		super(bindingComponent, root, (StatCardView) bindings[5], (ProgressBar) bindings[7], (RecyclerView) bindings[6], (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[2]);

		((LinearLayout) bindings[0]).setTag(null);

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
