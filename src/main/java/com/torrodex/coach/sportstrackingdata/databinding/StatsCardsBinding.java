/*
 * Groups an already inflated ConstraintLayout as one view binding with three stat card views, a
 * progress bar and a nested metrics section binding. Nothing here finds or inflates views; callers
 * must resolve each one and pass it in.
 */
package com.torrodex.coach.sportstrackingdata.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import com.torrodex.ebike.unsorted.views.StatCardView;

/**
 * This class is used for basic binding to the XML layout including 3 stat cards, a progress bar
 * and a {@link MetricsSectionBinding}.
 */
public final class StatsCardsBinding implements ViewBinding {
    @NonNull
    public final StatCardView distanceCard;
    @NonNull
    public final StatCardView durationCard;
    @NonNull
    public final StatCardView elevationCard;
    @NonNull
    public final MetricsSectionBinding metricsSection;
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ConstraintLayout root;

    /**
     * In this argument list the progress bar comes before the elevation card, unlike the field
     * order, so positional calls must follow the parameters.
     */
    public StatsCardsBinding(@NonNull ConstraintLayout root, @NonNull StatCardView distanceCard, @NonNull StatCardView durationCard, @NonNull ProgressBar progressBar, @NonNull StatCardView elevationCard, @NonNull MetricsSectionBinding metricsSection) {
        this.root = root;
        this.distanceCard = distanceCard;
        this.durationCard = durationCard;
        this.progressBar = progressBar;
        this.elevationCard = elevationCard;
        this.metricsSection = metricsSection;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return root;
    }
}
