package com.torrodex.coach.sportstrackingdata.layout;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the root frame and its list view; the root is what getRoot hands back to callers of
 * LayoutBinding.
 */
public final class FrameRecyclerBinding implements ViewBinding {

    public final FrameLayout root;

    public final RecyclerView recyclerView;

    public FrameRecyclerBinding(
            FrameLayout rootView,
            RecyclerView recyclerView) {
        this.root = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View getRoot() {
        return root;
    }

}
