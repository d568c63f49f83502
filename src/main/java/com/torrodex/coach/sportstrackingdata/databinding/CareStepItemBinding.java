/*
 * Wraps one inflated care step row and exposes typed references to its five views. A caller
 * inflates the row through inflate, which passes the new root to bind. bind finds each view by ID
 * in a fixed order and throws at the first absent one, and only then does the private constructor
 * store them. This class offers only the three-argument inflate, so callers always supply the
 * parent and the attach choice.
 */
package com.torrodex.coach.sportstrackingdata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrodex.ebike.R;

/**
 * View binding for one row of the care steps list (layout care_step_item): the step's number, its
 * title, and the external link (icon and text) it may carry.
 */
public final class CareStepItemBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView positionText;

    @NonNull
    public final TextView stepTitle;

    @NonNull
    public final LinearLayout externalLinkContainer;

    @NonNull
    public final ImageView externalLinkIcon;

    @NonNull
    public final TextView externalLinkText;

    /**
     * Receives views that bind has already checked for null, so every public field is set and none
     * is reassigned later.
     */
    private CareStepItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView positionText,
            @NonNull TextView stepTitle, @NonNull LinearLayout externalLinkContainer,
            @NonNull ImageView externalLinkIcon, @NonNull TextView externalLinkText) {
        this.rootView = rootView;
        this.positionText = positionText;
        this.stepTitle = stepTitle;
        this.externalLinkContainer = externalLinkContainer;
        this.externalLinkIcon = externalLinkIcon;
        this.externalLinkText = externalLinkText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CareStepItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against the parent without attaching, so the row picks up the parent's layout
        // parameters while bind still receives the row's own root. A row meant for a RecyclerView
        // is normally inflated with attachToParent false, because the list adds the row itself. A
        // true flag with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.care_step_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view of the row; the first one missing throws with its resource name.
     */
    @NonNull
    public static CareStepItemBinding bind(@NonNull View rootView) {
        // The reused id lets each throw name the exact view. For example, a row without
        // externalLinkIcon passes the first three lookups and fails with a message ending in
        // package:id/externalLinkIcon.
        int id;
        id = R.id.positionText;
        TextView positionText = ViewBindings.findChildViewById(rootView, id);
        if (positionText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.stepTitle;
        TextView stepTitle = ViewBindings.findChildViewById(rootView, id);
        if (stepTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.externalLinkContainer;
        LinearLayout externalLinkContainer = ViewBindings.findChildViewById(rootView, id);
        if (externalLinkContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.externalLinkIcon;
        ImageView externalLinkIcon = ViewBindings.findChildViewById(rootView, id);
        if (externalLinkIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.externalLinkText;
        TextView externalLinkText = ViewBindings.findChildViewById(rootView, id);
        if (externalLinkText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The root must be a ConstraintLayout, or the cast throws ClassCastException once all five
        // lookups have passed.
        return new CareStepItemBinding((ConstraintLayout) rootView, positionText, stepTitle,
                externalLinkContainer, externalLinkIcon, externalLinkText);
    }
}
