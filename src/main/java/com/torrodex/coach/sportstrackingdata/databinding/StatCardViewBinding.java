/*
 * Holds the stat card's views for a binding that also joins the data binding lifecycle through its
 * PlainBaseBinding parent. Every route, inflate or bind, ends in the constructor. The constructor
 * takes the card from the root, finds the seven child views, tags the root with itself and
 * invalidates. With no variables declared, executeBindings changes no view and only clears
 * dirtyFlags, so hasPendingBindings just says whether a pass has run since the last invalidateAll.
 */
package com.torrodex.coach.sportstrackingdata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.viewbinding.ViewBindings;
import com.torrodex.ebike.R;

/**
 * Binding for the stat card layout: card, icons, texts and progress bar; also created by the data binding mapper from the layout tag.
 */
public class StatCardViewBinding extends PlainBaseBinding {

    /**
     * The root itself, cast to MaterialCardView, so it is not looked up by ID.
     */
    @NonNull
    public final MaterialCardView favoriteStatCard;

    @NonNull
    public final AppCompatImageView decoration;

    @NonNull
    public final AppCompatImageView typeIcon;

    @NonNull
    public final AppCompatImageView statIcon;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView valueText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final LinearProgressIndicator progress;

    /**
     * Binding state: -1 from the initializer, 1 after invalidateAll, 0 after executeBindings. Any
     * nonzero value means a pass is pending.
     */
    public long dirtyFlags = -1;

    /**
     * Looks up every view of the layout that has an ID; the first one missing throws with its
     * resource name.
     */
    public StatCardViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        // Taken from the root directly because findChildViewById searches only below the root. The
        // cast runs first, so a root of another type throws ClassCastException before any lookup.
        this.favoriteStatCard = (MaterialCardView) root;
        // Each view goes into a local, and the final field is written only after its null check.
        AppCompatImageView decoration = ViewBindings.findChildViewById(root, R.id.decoration);
        if (decoration == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.decoration)));
        }
        this.decoration = decoration;
        AppCompatImageView typeIcon = ViewBindings.findChildViewById(root, R.id.typeIcon);
        if (typeIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.typeIcon)));
        }
        this.typeIcon = typeIcon;
        AppCompatImageView statIcon = ViewBindings.findChildViewById(root, R.id.statIcon);
        if (statIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.statIcon)));
        }
        this.statIcon = statIcon;
        AppCompatTextView titleText = ViewBindings.findChildViewById(root, R.id.titleText);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.titleText)));
        }
        this.titleText = titleText;
        AppCompatTextView valueText = ViewBindings.findChildViewById(root, R.id.valueText);
        if (valueText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.valueText)));
        }
        this.valueText = valueText;
        AppCompatTextView subtitleText = ViewBindings.findChildViewById(root, R.id.subtitleText);
        if (subtitleText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.subtitleText)));
        }
        this.subtitleText = subtitleText;
        LinearProgressIndicator progress = ViewBindings.findChildViewById(root, R.id.progress);
        if (progress == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.progress)));
        }
        this.progress = progress;
        // Registers this binding as the root's R.id.dataBinding tag, which data binding reads to
        // get a view's binding back.
        root.setTag(R.id.dataBinding, this);
        // Runs last, once every field is assigned, leaving dirtyFlags at 1 and a rebind requested.
        invalidateAll();
    }

    @NonNull
    public static StatCardViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StatCardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.stat_card_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StatCardViewBinding bind(@NonNull View root) {
        // The default component from DataBindingUtil is null when the app has set none.
        return new StatCardViewBinding(DataBindingUtil.getDefaultComponent(), root);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to evaluate, so the pass only clears the pending state.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock the writers take, so a flag set by invalidateAll on another
            // thread is seen here.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Raised before requestRebind, so the state already reads as pending during that call.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Returns true for any variableId without storing the value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Reports no change for any field.
        return false;
    }
}
