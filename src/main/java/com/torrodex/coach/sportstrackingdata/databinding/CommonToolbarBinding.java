/*
 * Binds the common toolbar layout and tracks its rebind state. The views are found once, in the
 * constructor, which the static bind calls with the default binding component; inflate produces
 * the root and hands it to bind. The layout holds no variables, so a binding pass only resets the
 * dirty flag that invalidateAll raises.
 */
package com.torrodex.coach.sportstrackingdata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.viewbinding.ViewBindings;
import com.torrodex.ebike.R;

/**
 * Binding for the common toolbar layout: back icon and title.
 */
public class CommonToolbarBinding extends PlainBaseBinding {

    @NonNull
    public final AppCompatImageView toolbarBack;

    @NonNull
    public final AppCompatTextView toolbarTitle;

    /**
     * Stays -1 until the constructor's invalidateAll sets it to 1. executeBindings then resets it
     * to 0, which hasPendingBindings reads as nothing pending.
     */
    public long dirtyFlags = -1;

    /**
     * Looks up every view of the layout that has an ID; the first one missing throws with its
     * resource name.
     */
    public CommonToolbarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        AppCompatImageView toolbarBack = ViewBindings.findChildViewById(root, R.id.toolbarBack);
        if (toolbarBack == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.toolbarBack)));
        }
        this.toolbarBack = toolbarBack;
        AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(root, R.id.toolbarTitle);
        if (toolbarTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.toolbarTitle)));
        }
        this.toolbarTitle = toolbarTitle;
        // Runs only after both lookups succeed, so a root missing either view is never tagged with
        // a half-built binding.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @NonNull
    public static CommonToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout parameters; a true attachToParent with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.common_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonToolbarBinding bind(@NonNull View root) {
        return new CommonToolbarBinding(DataBindingUtil.getDefaultComponent(), root);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Schedules the binding pass after the flag is already set, so the pass finds work
        // pending.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change ever asks for a rebind.
        return false;
    }
}
