/*
 * Binds the care instructions layout to typed fields. The inflate methods build the view tree and
 * pass its root to bind, which finds the toolbar and the steps list by ID and throws at once if
 * either is absent. Code holding a binding can therefore use both fields without null checks.
 */
package com.torrodex.coach.sportstrackingdata.carebinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrodex.ebike.R;
import com.torrodex.vitamin.appbars.VitaminTopBar;

/**
 * View binding for the care instructions screen (layout care_instructions): the toolbar with its
 * close icon and the one list holding the care steps and the buttons.
 */
public final class CareInstructionsBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final VitaminTopBar toolbar;

    @NonNull
    public final RecyclerView stepsRecycler;

    private CareInstructionsBinding(@NonNull ConstraintLayout rootView, @NonNull VitaminTopBar toolbar,
            @NonNull RecyclerView stepsRecycler) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.stepsRecycler = stepsRecycler;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CareInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflated root is not attached and gets no layout parameters
        // from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CareInstructionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the parent still supplies
        // layout parameters while the view is added by hand below. Passing attachToParent true
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.care_instructions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the toolbar and the list; the first one missing throws with its resource name.
     */
    @NonNull
    public static CareInstructionsBinding bind(@NonNull View rootView) {
        // id is reused for each lookup, so the exception can name the resource that was not found.
        int id;
        id = R.id.toolbar;
        VitaminTopBar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.stepsRecycler;
        RecyclerView stepsRecycler = ViewBindings.findChildViewById(rootView, id);
        if (stepsRecycler == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The cast requires the layout's root to be a ConstraintLayout. Any other root type throws
        // ClassCastException here.
        return new CareInstructionsBinding((ConstraintLayout) rootView, toolbar, stepsRecycler);
    }
}
