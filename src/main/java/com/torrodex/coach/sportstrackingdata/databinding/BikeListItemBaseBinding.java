package com.torrodex.coach.sportstrackingdata.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the bike list item binding, holding its single title text.
 */
public abstract class BikeListItemBaseBinding extends ViewDataBinding {

	public static final int LAYOUT_VERSION;

	static
	{
		// LAYOUT_VERSION is always 0 here.
		LAYOUT_VERSION = 0;
	}

	public final AppCompatTextView bikeListItemTitle;

	public BikeListItemBaseBinding(Object bindingComponent, View root, AppCompatTextView bikeListItemTitle)
	{
		super(bindingComponent, root, 0);

		this.bikeListItemTitle = (AppCompatTextView) bikeListItemTitle;
	}
}
