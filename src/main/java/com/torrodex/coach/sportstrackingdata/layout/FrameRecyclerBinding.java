/*
 * Inflates the frame_recycler layout and holds its root FrameLayout and the RecyclerView found
 * inside it. Both inflate methods end in bind, and bind can also be called on a view the caller
 * already inflated.
 */
package com.torrodex.coach.sportstrackingdata.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrodex.ebike.R;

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

    public static FrameRecyclerBinding inflate(LayoutInflater inflater) {
        // With a null parent the inflater drops the layout params of the XML root and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    public static FrameRecyclerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached and adding the view by hand lets the parent supply layout params
        // while the caller decides on attachment; a null parent with attachToParent true fails in
        // addView.
        View root = inflater.inflate(R.layout.frame_recycler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds the list under the root frame; a layout without it throws with the resource name.
     */
    public static FrameRecyclerBinding bind(View rootView) {
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.recycler_view)));
        }
        // The cast throws ClassCastException if the view handed to bind is not a FrameLayout.
        return new FrameRecyclerBinding((FrameLayout) rootView, recyclerView);
    }

}
