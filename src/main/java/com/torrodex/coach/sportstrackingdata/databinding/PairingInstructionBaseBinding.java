/*
 * Abstract binding for a pairing instruction step. It stores three buttons, a Lottie animation,
 * two text views and the layout, and its getters expose them under the step screen's names.
 * PairingInstructionDeviceBinding fills the fields, so which view each field holds is set by that
 * class's constructor argument order.
 */
package com.torrodex.coach.sportstrackingdata.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;

public abstract class PairingInstructionBaseBinding extends ViewDataBinding {

	public final MaterialButton btnPairingInstructionDevice;
	public final MaterialButton btnPairingSkipLocationInstruction;
	public final MaterialButton btnPairingSkipPermission;
	public final LottieAnimationView lottieLayer;
	public final AppCompatTextView pairingInstructionDeviceTitle;
	public final AppCompatTextView pairingInstructionPermissionsInstruction;
	public final ConstraintLayout pairingLayout;

	public PairingInstructionBaseBinding(Object bindingComponent, View root, MaterialButton btnPairingInstructionDevice, MaterialButton btnPairingSkipLocationInstruction, MaterialButton btnPairingSkipPermission, LottieAnimationView lottieLayer, AppCompatTextView pairingInstructionDeviceTitle, AppCompatTextView pairingInstructionPermissionsInstruction, ConstraintLayout PairingLayout)
	{
		super(bindingComponent, root, 0);

		this.btnPairingInstructionDevice = (MaterialButton) btnPairingInstructionDevice;
		this.btnPairingSkipLocationInstruction = (MaterialButton) btnPairingSkipLocationInstruction;
		this.btnPairingSkipPermission = (MaterialButton) btnPairingSkipPermission;
		this.lottieLayer = (LottieAnimationView) lottieLayer;
		this.pairingInstructionDeviceTitle = (AppCompatTextView) pairingInstructionDeviceTitle;
		this.pairingInstructionPermissionsInstruction = (AppCompatTextView) pairingInstructionPermissionsInstruction;
		// The parameter is spelled PairingLayout but is stored in the pairingLayout field, whose
		// tag the subclass clears.
		this.pairingLayout = (ConstraintLayout) PairingLayout;
	}

	/**
	 * Names the instruction step screen uses; the fields follow the alphabetical order of the layout ids (pairingInstructionDeviceTitle holds the content text, pairingInstructionPermissionsInstruction the title).
	 */
	public LottieAnimationView getAnimation()
	{
		return lottieLayer;
	}

	public AppCompatTextView getContentView()
	{
		// When built by PairingInstructionDeviceBinding, this holds the view with id
		// pairingInstructionDeviceContent.
		return pairingInstructionDeviceTitle;
	}

	public AppCompatTextView getTitleView()
	{
		return pairingInstructionPermissionsInstruction;
	}

	/**
	 * Through PairingInstructionDeviceBinding, this returns the btnInstructionDevicePrevious view
	 * stored in btnPairingSkipPermission; Done and Action below likewise return
	 * btnInstructionDeviceDone and btnInstructionDeviceAction.
	 */
	public MaterialButton getBtnInstructionDevicePrevious()
	{
		return btnPairingSkipPermission;
	}

	public MaterialButton getBtnInstructionDeviceDone()
	{
		return btnPairingSkipLocationInstruction;
	}

	public MaterialButton getBtnInstructionDeviceAction()
	{
		return btnPairingInstructionDevice;
	}
}
