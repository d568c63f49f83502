package com.torrodex.coach.sportstrackingdata.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the metrics section included in the stats cards (StatsCardsBinding). Nothing
 * reads a view of it, so it holds only its root.
 */
public final class MetricsSectionBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    /**
     * Public and unchecked: any view is accepted as the root, because nothing inside it is looked
     * up.
     */
    public MetricsSectionBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
