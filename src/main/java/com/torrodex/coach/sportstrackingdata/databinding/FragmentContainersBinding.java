package com.torrodex.coach.sportstrackingdata.databinding;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding holding two fragment containers.
 */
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
}
