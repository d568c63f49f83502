/*
 * Holds two fragment container views for one layout and reports the first one as its root, so the
 * second container is reached only through its field.
 */
package com.torrodex.coach.sportstrackingdata.databinding;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;

public final class FragmentContainerBinding3 implements ViewBinding {
    public final FragmentContainerView secondContainer;
    public final FragmentContainerView fragmentContainer;

    /**
     * Arguments arrive with the root container first, the reverse of the field order above.
     */
    public FragmentContainerBinding3(FragmentContainerView fragmentContainer, FragmentContainerView secondContainer) {
        this.fragmentContainer = fragmentContainer;
        this.secondContainer = secondContainer;
    }

    @Override
    public final View getRoot() {
        return this.fragmentContainer;
    }
}
