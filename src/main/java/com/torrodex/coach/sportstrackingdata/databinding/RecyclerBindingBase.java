/*
 * Holds a list screen's recycler view, progress bar and included common error binding as a data
 * binding base.
 */
package com.torrodex.coach.sportstrackingdata.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

public abstract class RecyclerBindingBase extends ViewDataBinding {

    public final CommonErrorBinding errorInclude;

    public final ProgressBar progressBar;

    public final RecyclerView recyclerView;

    public RecyclerBindingBase(Object _bindingComponent, View root, CommonErrorBinding errorInclude, ProgressBar progressBar, RecyclerView recyclerView) {
        // Passes a local field count of 1, so ViewDataBinding reserves one slot for a watched
        // observable, where the other bases here pass 0.
        super(_bindingComponent, root, 1);
        this.errorInclude = errorInclude;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

}
