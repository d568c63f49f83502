/*
 * Binds the BLE and location pairing instruction panel, which has no data variables. It maps
 * thirteen slots and passes the done button, both icons, the location content block and the root
 * to PanelBindingBase. It then registers itself on the root and schedules a pass that only clears
 * the dirty flag.
 */
package com.torrodex.coach.sportstrackingdata.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.torrodex.ebike.R;
import com.google.android.material.button.MaterialButton;

public final class PairingInstructionBinding extends PanelBindingBase {

	public static final SparseIntArray VIEW_IDS = new SparseIntArray();

	public long dirtyFlags = 0xffffffffffffffffL;

	static
	{
		VIEW_IDS.put(R.id.pairingInstructionIcons, 1);
		VIEW_IDS.put(R.id.pairingInstructionBleIcon, 2);
		VIEW_IDS.put(R.id.pairingInstructionLocationIcon, 3);
		VIEW_IDS.put(R.id.pairingInstructionContent, 4);
		VIEW_IDS.put(R.id.pairingInstructionBleTitle, 5);
		VIEW_IDS.put(R.id.pairingInstructionBleContent, 6);
		VIEW_IDS.put(R.id.pairingInstructionBleContentPin, 7);
		VIEW_IDS.put(R.id.pairingInstructionBleContentText, 8);
		VIEW_IDS.put(R.id.pairingInstructionLocationContent, 9);
		VIEW_IDS.put(R.id.pairingInstructionLocationContentPin, 10);
		VIEW_IDS.put(R.id.pairingInstructionLocationContentText, 11);
		VIEW_IDS.put(R.id.btnPairingInstructionBleDone, 12);
	}

	public PairingInstructionBinding(DataBindingComponent bindingComponent, View root)
	{
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, VIEW_IDS));
	}

	private PairingInstructionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
	{
		// The arguments follow the base parameter order: slot 12 btnPairingInstructionBleDone, 2
		// BLE icon, 9 location content ConstraintLayout, 3 location icon, 0 root. The text and pin
		// views in the other slots are not passed on.
		super(bindingComponent, root, (MaterialButton) bindings[12], (AppCompatImageView) bindings[2], (ConstraintLayout) bindings[9], (AppCompatImageView) bindings[3], (ConstraintLayout) bindings[0]);

		this.footerLayout.setTag(null);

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
			// The flag is reset to a single bit rather than all ones; the initial all-ones value
			// only lasts until the constructor's invalidateAll.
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
