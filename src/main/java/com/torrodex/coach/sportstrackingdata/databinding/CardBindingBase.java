/*
 * Holds a card row's title, icon and subtitle as a data binding base with no watched observables.
 * The bike getters return the same three views under bike names, with subtitleView rather than
 * titleView as the name. The static inflate builds an instance from bike_list_item through the
 * default mapper.
 */
package com.torrodex.coach.sportstrackingdata.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import com.torrodex.ebike.R;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

public abstract class CardBindingBase extends ViewDataBinding {

    public static final int NO_FLAGS;

    public final AppCompatTextView titleView;

    public final AppCompatImageView iconView;

    public final AppCompatTextView subtitleView;

    public final ConstraintLayout container;

    static {
        NO_FLAGS = 0;
    }

    public CardBindingBase(Object _bindingComponent, View root, AppCompatTextView titleView, AppCompatImageView iconView, AppCompatTextView subtitleView, ConstraintLayout container) {
        super(_bindingComponent, root, 0);
        this.titleView = titleView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.container = container;
    }

    /**
     * The bike list names the card views after the bike: subtitleView holds bikeItemName,
     * titleView bikeItemCommercialName and iconView bikeItemImg.
     */
    public AppCompatTextView getBikeName() {
        return subtitleView;
    }

    public AppCompatTextView getBikeCommercialName() {
        return titleView;
    }

    public AppCompatImageView getBikeImage() {
        return iconView;
    }

	/**
	 * Inflates bike_list_item through the data binding mapper.
	 */
	public static CardBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot)
	{
		// Passes DataBindingUtil's default component, which is null unless one was set with
		// setDefaultComponent. The inferred type argument casts the mapper's result to
		// CardBindingBase, so a layout mapped to another binding class fails with
		// ClassCastException. With attachToRoot false, root only supplies layout parameters.
		return ViewDataBinding.inflateInternal(inflater, R.layout.bike_list_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
}
