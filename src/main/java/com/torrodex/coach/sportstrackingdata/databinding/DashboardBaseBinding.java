/*
 * Abstract dashboard binding that keeps the favorite stat card, the loading progress bar, the
 * RecyclerView and the two toolbar icons; DashboardBinding fills them from its mapped views.
 */
package com.torrodex.coach.sportstrackingdata.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;
import com.torrodex.ebike.unsorted.views.StatCardView;

public abstract class DashboardBaseBinding extends ViewDataBinding {

	public final StatCardView dashboardFavoriteStatCard;
	public final ProgressBar dashboardProgressBarLoading;
	public final RecyclerView dashboardRecyclerViewVentures;
	public final AppCompatImageView toolbarDebug;
	public final AppCompatImageView toolbarSettings;

	public DashboardBaseBinding(Object bindingComponent, View root, StatCardView dashboardFavoriteStatCard, ProgressBar dashboardProgressBarLoading, RecyclerView dashboardRecyclerViewVentures, AppCompatImageView toolbarDebug, AppCompatImageView toolbarSettings)
	{
		// No observable local fields are registered, so ViewDataBinding has nothing to report
		// through onFieldChange for this layout.
		super(bindingComponent, root, 0);

		this.dashboardFavoriteStatCard = (StatCardView) dashboardFavoriteStatCard;
		this.dashboardProgressBarLoading = (ProgressBar) dashboardProgressBarLoading;
		this.dashboardRecyclerViewVentures = (RecyclerView) dashboardRecyclerViewVentures;
		this.toolbarDebug = (AppCompatImageView) toolbarDebug;
		this.toolbarSettings = (AppCompatImageView) toolbarSettings;
	}

	/**
	 * The list of the latest rides, under the name the dashboard fragment uses.
	 */
	public final RecyclerView getVentureList() {
		// Returns the same object as the public dashboardRecyclerViewVentures field, so either
		// path may be used.
		return dashboardRecyclerViewVentures;
	}
}
