/*
 * Holds the five views of an action panel as public final fields and gives four of them a second
 * set of getter names, so callers can reach the same view object either way.
 */
package com.torrodex.coach.sportstrackingdata.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;

public abstract class ActionPanelBaseBinding extends ViewDataBinding {

	public final MaterialButton btnAction;
	public final AppCompatTextView errorDescription;
	public final AppCompatTextView errorTitle;
	public final AppCompatTextView panelSubtitle;
	public final LinearLayoutCompat panelActions;

	public ActionPanelBaseBinding(Object bindingComponent, View root, MaterialButton btnAction, AppCompatTextView errorDescription, AppCompatTextView errorTitle, AppCompatTextView panelSubtitle, LinearLayoutCompat panelActions)
	{
		// The 0 tells ViewDataBinding that the panel has no observable local fields to watch.
		super(bindingComponent, root, 0);

		this.btnAction = (MaterialButton) btnAction;
		this.errorDescription = (AppCompatTextView) errorDescription;
		this.errorTitle = (AppCompatTextView) errorTitle;
		this.panelSubtitle = (AppCompatTextView) panelSubtitle;
		this.panelActions = (LinearLayoutCompat) panelActions;
	}

    /**
     * Names the APIC helper sheet uses: pairingHelperContentTitle, pairingHelperContentText and pairingHelperContentTextSecond.
     */
    public MaterialButton getBtnPairingHelperBack() {
        return btnAction;
    }

    public AppCompatTextView getDetailView() {
        return panelSubtitle;
    }

    /**
     * The title getter returns errorDescription, and getSubtitleView below returns errorTitle;
     * code that moves from these getters to the fields must keep this crossing.
     */
    public AppCompatTextView getTitleView() {
        return errorDescription;
    }

    public AppCompatTextView getSubtitleView() {
        return errorTitle;
    }
}
