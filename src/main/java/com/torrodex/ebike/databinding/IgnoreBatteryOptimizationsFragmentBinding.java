/*
 * View binding that inflates the battery optimisation layout and resolves its five child views
 * with IDs into final fields once, so callers reach them without repeated lookups. Both inflate
 * overloads go through bind, which checks each view in turn and only then calls the private
 * constructor, so a binding object never holds a null view. getRoot returns the ConstraintLayout
 * at the root of the inflated layout.
 */
package com.torrodex.ebike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.torrodex.ebike.R;

/**
 * View binding for the battery optimisation screen: illustration, title, description and the
 * allow and do-not-allow buttons.
 */
public final class IgnoreBatteryOptimizationsFragmentBinding implements ViewBinding {

    /**
     * The layout's root view. getRoot hands it out, and it is typed as ConstraintLayout because
     * bind casts the root to that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ignoreBatteryOptimizationsImageViewIllustration;

    @NonNull
    public final TextView ignoreBatteryOptimizationsTextViewTitle;

    @NonNull
    public final TextView ignoreBatteryOptimizationsTextViewDescription;

    @NonNull
    public final MaterialButton ignoreBatteryOptimizationsButtonAllow;

    @NonNull
    public final MaterialButton ignoreBatteryOptimizationsButtonDoNotAllow;

    /**
     * Private, so instances come only from bind, after every view has been found.
     */
    private IgnoreBatteryOptimizationsFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ignoreBatteryOptimizationsImageViewIllustration,
            @NonNull TextView ignoreBatteryOptimizationsTextViewTitle,
            @NonNull TextView ignoreBatteryOptimizationsTextViewDescription,
            @NonNull MaterialButton ignoreBatteryOptimizationsButtonAllow,
            @NonNull MaterialButton ignoreBatteryOptimizationsButtonDoNotAllow) {
        this.rootView = rootView;
        this.ignoreBatteryOptimizationsImageViewIllustration = ignoreBatteryOptimizationsImageViewIllustration;
        this.ignoreBatteryOptimizationsTextViewTitle = ignoreBatteryOptimizationsTextViewTitle;
        this.ignoreBatteryOptimizationsTextViewDescription = ignoreBatteryOptimizationsTextViewDescription;
        this.ignoreBatteryOptimizationsButtonAllow = ignoreBatteryOptimizationsButtonAllow;
        this.ignoreBatteryOptimizationsButtonDoNotAllow = ignoreBatteryOptimizationsButtonDoNotAllow;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IgnoreBatteryOptimizationsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is not attached anywhere and its layout_
        // attributes from XML are not applied until a parent adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IgnoreBatteryOptimizationsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and adds the root afterwards when attachToParent is true; that path
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.ignore_battery_optimizations_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view of the layout that has an ID; the first one missing throws with its
     * resource name.
     */
    @NonNull
    public static IgnoreBatteryOptimizationsFragmentBinding bind(@NonNull View rootView) {
        // One id variable is reused for each lookup, so the failing check passes the ID it was
        // looking for to missing.
        int id = R.id.ignore_battery_optimizations_ImageView_illustration;
        ImageView illustration = ViewBindings.findChildViewById(rootView, id);
        if (illustration == null) {
            throw missing(rootView, id);
        }
        id = R.id.ignore_battery_optimizations_TextView_title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            throw missing(rootView, id);
        }
        id = R.id.ignore_battery_optimizations_TextView_description;
        TextView description = ViewBindings.findChildViewById(rootView, id);
        if (description == null) {
            throw missing(rootView, id);
        }
        id = R.id.ignore_battery_optimizations_Button_allow;
        MaterialButton allow = ViewBindings.findChildViewById(rootView, id);
        if (allow == null) {
            throw missing(rootView, id);
        }
        id = R.id.ignore_battery_optimizations_Button_do_not_allow;
        MaterialButton doNotAllow = ViewBindings.findChildViewById(rootView, id);
        if (doNotAllow == null) {
            throw missing(rootView, id);
        }
        // The root passed in must be a ConstraintLayout; any other view type fails this cast with
        // a ClassCastException.
        return new IgnoreBatteryOptimizationsFragmentBinding((ConstraintLayout) rootView, illustration, title,
                description, allow, doNotAllow);
    }

    /**
     * Builds the exception rather than throwing it, so each check in bind throws it itself;
     * getResourceName turns the numeric ID into its resource name for the message.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
