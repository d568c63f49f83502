/*
 * View binding over fragment containers, where getRoot returns primaryContainer. inflate fills
 * both fields with the one FragmentContainerView at the root of the bike details activity layout,
 * so both names then point at the same view.
 */
package com.torrodex.coach.sportstrackingdata.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;
import com.torrodex.ebike.R;

public final class FragmentContainersBinding implements ViewBinding {

    public final FragmentContainerView primaryContainer;

    public final FragmentContainerView secondaryContainer;

    public FragmentContainersBinding(FragmentContainerView primaryContainer,
                    FragmentContainerView secondaryContainer) {
        this.primaryContainer = primaryContainer;
        this.secondaryContainer = secondaryContainer;
    }

    @Override
    public final View getRoot() {
        return this.primaryContainer;
    }

    /**
     * Inflates the bike details activity layout, whose single container serves as both.
     */
    public static FragmentContainersBinding inflate(LayoutInflater inflater) {
        FragmentContainerView container =
                (FragmentContainerView) inflater.inflate(R.layout.bike_details_activity, null, false);
        return new FragmentContainersBinding(container, container);
    }
}
