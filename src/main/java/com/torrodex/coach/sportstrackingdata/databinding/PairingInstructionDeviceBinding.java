/*
 * Binds one device pairing instruction step with no data variables. Eight slots are mapped from
 * the layout and handed to PairingInstructionBaseBinding, whose getters then return them under the
 * step screen's names. Construction tags the root with this binding and calls invalidateAll, so a
 * later pass runs and only clears the dirty flag.
 */
package com.torrodex.coach.sportstrackingdata.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.torrodex.ebike.R;
import com.google.android.material.button.MaterialButton;

public final class PairingInstructionDeviceBinding
	extends PairingInstructionBaseBinding {

	public static final SparseIntArray VIEW_IDS = new SparseIntArray();

	public long dirtyFlags = 0xffffffffffffffffL;

	static
	{
		VIEW_IDS.put(R.id.pairingInstructionDeviceAnimation, 1);
		VIEW_IDS.put(R.id.pairingInstructionDeviceGuideline, 2);
		VIEW_IDS.put(R.id.pairingInstructionDeviceTitle, 3);
		VIEW_IDS.put(R.id.pairingInstructionDeviceContent, 4);
		VIEW_IDS.put(R.id.btnInstructionDevicePrevious, 5);
		VIEW_IDS.put(R.id.btnInstructionDeviceDone, 6);
		VIEW_IDS.put(R.id.btnInstructionDeviceAction, 7);
	}

	public PairingInstructionDeviceBinding(DataBindingComponent bindingComponent, View root)
	{
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, VIEW_IDS));
	}

	private PairingInstructionDeviceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
	{
		// The arguments follow the base constructor order: Action (7), Done (6), Previous (5),
		// animation (1), pairingInstructionDeviceContent (4) into pairingInstructionDeviceTitle,
		// pairingInstructionDeviceTitle (3) into pairingInstructionPermissionsInstruction, and
		// root (0). The guideline in slot 2 is not passed.
		super(bindingComponent, root, (MaterialButton) bindings[7], (MaterialButton) bindings[6], (MaterialButton) bindings[5], (LottieAnimationView) bindings[1], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[3], (ConstraintLayout) bindings[0]);

		// pairingLayout is the root from slot 0, stored by the base constructor just above.
		this.pairingLayout.setTag(null);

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
