/*
 * Binds the dashboard settings layout. It holds no view fields, so it tracks only its rebind
 * state. bind creates the binding with the default component, and the constructor tags the root
 * and invalidates once.
 */
package com.torrodex.coach.sportstrackingdata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.torrodex.ebike.R;

/**
 * Binding for the dashboard settings layout, an empty vertical container.
 */
public class FragmentDashboardSettingsBinding extends PlainBaseBinding {

    /**
     * Starts at -1; the constructor's invalidateAll makes it 1, and executeBindings clears it to
     * 0, the only value hasPendingBindings treats as idle.
     */
    public long dirtyFlags = -1;

    /**
     * Looks up every view of the layout that has an ID; the first one missing throws with its
     * resource name.
     */
    public FragmentDashboardSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        // Tags the root under R.id.dataBinding so the data binding library can find this binding
        // from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @NonNull
    public static FragmentDashboardSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDashboardSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A true attachToParent with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.fragment_dashboard_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDashboardSettingsBinding bind(@NonNull View root) {
        return new FragmentDashboardSettingsBinding(DataBindingUtil.getDefaultComponent(), root);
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
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so field changes never trigger a rebind.
        return false;
    }
}
