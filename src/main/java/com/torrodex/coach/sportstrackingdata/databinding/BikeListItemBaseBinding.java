/*
 * Abstract data binding for the bike list title row: it keeps the title text view and offers a
 * static inflate that builds the binding from the bike_list_title_item layout.
 */
package com.torrodex.coach.sportstrackingdata.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import com.torrodex.ebike.R;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.ViewDataBinding;

public abstract class BikeListItemBaseBinding extends ViewDataBinding {

	public static final int LAYOUT_VERSION;

	static
	{
		LAYOUT_VERSION = 0;
	}

	public final AppCompatTextView bikeListItemTitle;

	public BikeListItemBaseBinding(Object bindingComponent, View root, AppCompatTextView bikeListItemTitle)
	{
		super(bindingComponent, root, 0);

		this.bikeListItemTitle = (AppCompatTextView) bikeListItemTitle;
	}

	/**
	 * Inflates bike_list_title_item through the data binding mapper.
	 */
	public static BikeListItemBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot)
	{
		// The component is whatever was set with DataBindingUtil.setDefaultComponent, or null if
		// none was set; attachToRoot keeps its LayoutInflater meaning.
		return ViewDataBinding.inflateInternal(inflater, R.layout.bike_list_title_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
}
