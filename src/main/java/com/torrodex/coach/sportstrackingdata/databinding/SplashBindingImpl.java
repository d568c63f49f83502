/*
 * Builds the splash screen's data binding. mapBindings fills four slots: the root at 0, and the
 * logo, title image and version text at 1 to 3. Only the version text in slot 3 reaches
 * SplashBindingBase. A single dirty flag tracks whether a pass is pending; invalidateAll sets it
 * and executeBindings clears it.
 */
package com.torrodex.coach.sportstrackingdata.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.torrodex.ebike.R;

public final class SplashBindingImpl extends SplashBindingBase {

    public static final SparseIntArray sSplashViewIds;

    static {
        sSplashViewIds = new SparseIntArray();
        sSplashViewIds.put(R.id.splash_ImageView_logo, 1);
        sSplashViewIds.put(R.id.splash_ImageView_title, 2);
        sSplashViewIds.put(R.id.splash_TextView_app_version, 3);
    }

    public long mDirtyFlags = -1;

    public SplashBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the three ids in sSplashViewIds plus slot 0 for the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sSplashViewIds));
    }

    private SplashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatTextView) bindings[3]);
        // Views without a field in the base class are still type-checked.
        AppCompatImageView logo = (AppCompatImageView) bindings[1];
        AppCompatImageView title = (AppCompatImageView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under R.id.dataBinding, the tag
        // DataBindingUtil.getBinding reads to find it from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // requestRebind below asks for a pass whose executeBindings brings this back to 0.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so false means nothing is rebound.
        return false;
    }
}
