/*
 * Builds the help page's data binding from ten slots. mapBindings fills slot 0 with the root and
 * slots 1 to 9 with the views in sHelpPageViewIds. Six of these views reach HelpPageBindingBase,
 * the root among them as helpBackRow, and four are only cast. mDirtyFlags is the only state:
 * invalidateAll sets it from the constructor, executeBindings clears it, and hasPendingBindings
 * reads it, each under synchronized (this).
 */
package com.torrodex.coach.sportstrackingdata.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.torrodex.ebike.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

public final class HelpPageBindingImpl extends HelpPageBindingBase {

    /**
     * Each id gets a fixed slot, and the constructor reads the views back from the array by these
     * numbers.
     */
    public static final SparseIntArray sHelpPageViewIds;

    static {
        sHelpPageViewIds = new SparseIntArray();
        sHelpPageViewIds.put(R.id.buttonHelpPageBack, 1);
        sHelpPageViewIds.put(R.id.helpPageBackIcon, 2);
        sHelpPageViewIds.put(R.id.pairingBikeListBackText, 3);
        sHelpPageViewIds.put(R.id.helpPageBackText, 4);
        sHelpPageViewIds.put(R.id.viewPagerHelpPage, 5);
        sHelpPageViewIds.put(R.id.tabSelectorHelpPage, 6);
        sHelpPageViewIds.put(R.id.actionButtonsArea, 7);
        sHelpPageViewIds.put(R.id.btnActionHelpPage, 8);
        sHelpPageViewIds.put(R.id.btnSecondActionHelpPage, 9);
    }

    /**
     * The -1 start value lasts only until the constructor's invalidateAll sets it to 1;
     * hasPendingBindings treats both values as pending.
     */
    public long mDirtyFlags = -1;

    public HelpPageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Ten slots: the nine ids in the table plus slot 0 for the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sHelpPageViewIds));
    }

    private HelpPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 is passed as helpBackRow, a LinearLayoutCompat, so the layout's root
        // must be of that type. The back button is the ConstraintLayout in slot 1.
        super(bindingComponent, root, (MaterialButton) bindings[8], (MaterialButton) bindings[9], (ConstraintLayout) bindings[1], (LinearLayoutCompat) bindings[0], (TabLayout) bindings[6], (ViewPager2) bindings[5]);
        // Views without a field in the base class are still type-checked.
        ConstraintLayout actionButtonsArea = (ConstraintLayout) bindings[7];
        AppCompatImageView backIcon = (AppCompatImageView) bindings[2];
        AppCompatTextView backText = (AppCompatTextView) bindings[4];
        AppCompatTextView pairingBackText = (AppCompatTextView) bindings[3];
        // helpBackRow is the root from slot 0, so this clears the root's tag, as the other
        // bindings do for slot 0.
        this.helpBackRow.setTag(null);
        // Stores this binding on the root under R.id.dataBinding, where DataBindingUtil.getBinding
        // finds it.
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With no variables, a binding pass writes nothing and only marks the binding clean.
            this.mDirtyFlags = 0;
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
            this.mDirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is no change to rebind for.
        return false;
    }
}
