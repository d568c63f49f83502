/*
 * Holds the scan device list layout's views for a binding that also takes part in the data binding
 * lifecycle through its PlainBaseBinding parent. inflate and bind both end in the constructor,
 * using the default binding component. The constructor finds every child view, wraps the included
 * overlay in its own binding, tags the root with this object and marks the state dirty. The layout
 * declares no variables, so executeBindings updates no view; the pending-binding methods only
 * track whether a pass has run since the last invalidateAll.
 */
package com.torrodex.coach.sportstrackingdata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.viewbinding.ViewBindings;
import com.torrodex.ebike.R;

/**
 * Binding for the scan device list layout.
 */
public class FragmentScanDeviceListBinding extends PlainBaseBinding {

    @NonNull
    public final AppCompatImageView loaderImage;

    @NonNull
    public final AppCompatTextView scanDeviceListTitle;

    @NonNull
    public final AppCompatImageView scanDeviceProgressIcon;

    @NonNull
    public final RecyclerView scanDeviceListRecycler;

    @NonNull
    public final MaterialButton scanDeviceListRetry;

    @NonNull
    public final MaterialButton scanDeviceListHelp;

    /**
     * Binding of the included overlay layout. It is built from the view that carries the include's
     * ID, not kept as a plain view reference.
     */
    @NonNull
    public final OverlayProgressBinding loaderLayout;

    /**
     * Nonzero means a binding pass is pending. The value is -1 before the constructor runs
     * invalidateAll, 1 after any invalidateAll, and 0 once executeBindings has run. The methods
     * below read and write it only while holding the instance lock.
     */
    public long dirtyFlags = -1;

    /**
     * Looks up every view of the layout that has an ID; the first one missing throws with its
     * resource name.
     */
    public FragmentScanDeviceListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        // Lookups go into locals so each final field is written only once its view is known to be
        // non-null.
        AppCompatImageView loaderImage = ViewBindings.findChildViewById(root, R.id.loaderImage);
        if (loaderImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.loaderImage)));
        }
        this.loaderImage = loaderImage;
        AppCompatTextView scanDeviceListTitle = ViewBindings.findChildViewById(root, R.id.scanDeviceListTitle);
        if (scanDeviceListTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.scanDeviceListTitle)));
        }
        this.scanDeviceListTitle = scanDeviceListTitle;
        AppCompatImageView scanDeviceProgressIcon = ViewBindings.findChildViewById(root, R.id.scanDeviceProgressIcon);
        if (scanDeviceProgressIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.scanDeviceProgressIcon)));
        }
        this.scanDeviceProgressIcon = scanDeviceProgressIcon;
        RecyclerView scanDeviceListRecycler = ViewBindings.findChildViewById(root, R.id.scanDeviceListRecycler);
        if (scanDeviceListRecycler == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.scanDeviceListRecycler)));
        }
        this.scanDeviceListRecycler = scanDeviceListRecycler;
        MaterialButton scanDeviceListRetry = ViewBindings.findChildViewById(root, R.id.scanDeviceListRetry);
        if (scanDeviceListRetry == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.scanDeviceListRetry)));
        }
        this.scanDeviceListRetry = scanDeviceListRetry;
        MaterialButton scanDeviceListHelp = ViewBindings.findChildViewById(root, R.id.scanDeviceListHelp);
        if (scanDeviceListHelp == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.scanDeviceListHelp)));
        }
        this.scanDeviceListHelp = scanDeviceListHelp;
        View loaderLayout = ViewBindings.findChildViewById(root, R.id.loaderLayout);
        if (loaderLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.loaderLayout)));
        }
        this.loaderLayout = OverlayProgressBinding.bind(loaderLayout);
        // Stores this binding on the root under R.id.dataBinding, the tag data binding reads to
        // get a view's binding back.
        root.setTag(R.id.dataBinding, this);
        // Called last, after every field is set, so the pending state and the rebind request cover
        // a fully built binding.
        invalidateAll();
    }

    @NonNull
    public static FragmentScanDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentScanDeviceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_scan_device_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentScanDeviceListBinding bind(@NonNull View root) {
        // DataBindingUtil.getDefaultComponent supplies the app-wide binding component, which is
        // null when none has been set.
        return new FragmentScanDeviceListBinding(DataBindingUtil.getDefaultComponent(), root);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so a pass only clears the flag.
            // hasPendingBindings then reports false until the next invalidateAll.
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
            // The flag is raised under the lock before requestRebind, so hasPendingBindings
            // already reports true while that call runs.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Returns true for any id and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is bound, so no change is reported for any field.
        return false;
    }
}
