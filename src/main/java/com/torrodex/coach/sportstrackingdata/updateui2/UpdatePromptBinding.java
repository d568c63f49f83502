/*
 * Gives typed access to the views of the update prompt screen: introductory texts, an
 * illustration, instructions, a continue button, progress widgets and Bluetooth warning views.
 * inflate inflates the layout without a parent and walks eighteen child ids in a fixed order, each
 * check nested inside the previous one, so the first absent view stops the walk and is reported by
 * resource name. Four of those views are only checked for presence and are not stored, and the top
 * bar's own children are checked by TopBackBinding. The binding is immutable once built: every
 * field is final and set once by the constructor.
 */
package com.torrodex.coach.sportstrackingdata.updateui2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrodex.ebike.R;
import com.torrodex.vitamin.buttons.VitaminPrimaryLargeButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class UpdatePromptBinding implements ViewBinding {
    /**
     * The inflated view itself cast to ConstraintLayout; getRoot and getRootLayout both return
     * this same object.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView beforeStartingText;
    @NonNull
    public final TextView bodyText;
    @NonNull
    public final VitaminPrimaryLargeButton continueButton;
    @NonNull
    public final TextView estimatedTimeText;
    @NonNull
    public final ImageView illustrationImage;
    @NonNull
    public final LinearLayout instructionsLayout;
    @NonNull
    public final LinearProgressIndicator progressBar;
    @NonNull
    public final TextView progressPercentageText;
    @NonNull
    public final TextView progressStepsText;
    @NonNull
    public final TextView titleText;
    /**
     * Built by TopBackBinding.bind from the topBackLayout child, so its fields point into that
     * sub-tree, not directly at children of rootLayout.
     */
    @NonNull
    public final TopBackBinding topBar;
    /**
     * Found by R.id.updateProgress and distinct from rootLayout, so it can be shown, hidden or
     * changed without touching the root.
     */
    @NonNull
    public final ConstraintLayout updateProgressLayout;
    @NonNull
    public final TextView warningBluetoothText;
    @NonNull
    public final ImageView warningBluetoothIcon;

    public UpdatePromptBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull TextView beforeStartingText,
            @NonNull TextView bodyText,
            @NonNull VitaminPrimaryLargeButton continueButton,
            @NonNull TextView estimatedTimeText,
            @NonNull ImageView illustrationImage,
            @NonNull LinearLayout instructionsLayout,
            @NonNull LinearProgressIndicator progressBar,
            @NonNull TextView progressPercentageText,
            @NonNull TextView progressStepsText,
            @NonNull TextView titleText,
            @NonNull TopBackBinding topBar,
            @NonNull ConstraintLayout updateProgressLayout,
            @NonNull TextView warningBluetoothText,
            @NonNull ImageView warningBluetoothIcon
    ) {
        this.rootLayout = rootLayout;
        this.beforeStartingText = beforeStartingText;
        this.bodyText = bodyText;
        this.continueButton = continueButton;
        this.estimatedTimeText = estimatedTimeText;
        this.illustrationImage = illustrationImage;
        this.instructionsLayout = instructionsLayout;
        this.progressBar = progressBar;
        this.progressPercentageText = progressPercentageText;
        this.progressStepsText = progressStepsText;
        this.titleText = titleText;
        this.topBar = topBar;
        this.updateProgressLayout = updateProgressLayout;
        this.warningBluetoothText = warningBluetoothText;
        this.warningBluetoothIcon = warningBluetoothIcon;
    }

    /**
     * Inflates and looks up in one pass against the new view, so it either returns a fully
     * populated binding or throws; for a view inflated elsewhere the constructor is the only
     * route.
     */
    public static UpdatePromptBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the layout root itself, not yet in any
        // hierarchy and without its layout_ attributes applied; the caller attaches getRoot().
        final View view = inflater.inflate(R.layout.activity_dkt_clotaupdate_prompt, null, false);
        // id tracks the view currently looked up, so a missing one can be reported by name
        int id = R.id.beforeStarting;
        // The walk starts at beforeStarting; reordering these lookups changes which id is reported
        // when several views are missing, but not the result when all are present.
        TextView beforeStartingText = (TextView) ViewBindings.findChildViewById(view, R.id.beforeStarting);
        if (beforeStartingText != null) {
            id = R.id.body;
            TextView bodyText = (TextView) ViewBindings.findChildViewById(view, R.id.body);
            if (bodyText != null) {
                id = R.id.buttonsLayout;
                // buttonsLayout must exist but is not kept in a field; its absence still aborts
                // the walk and is reported with its own id.
                if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.buttonsLayout) != null) {
                    id = R.id.continueButton;
                    VitaminPrimaryLargeButton continueButton = (VitaminPrimaryLargeButton) ViewBindings.findChildViewById(view, R.id.continueButton);
                    if (continueButton != null) {
                        id = R.id.estimatedTime;
                        TextView estimatedTimeText = (TextView) ViewBindings.findChildViewById(view, R.id.estimatedTime);
                        if (estimatedTimeText != null) {
                            id = R.id.illustration;
                            ImageView illustrationImage = (ImageView) ViewBindings.findChildViewById(view, R.id.illustration);
                            if (illustrationImage != null) {
                                id = R.id.instructions;
                                LinearLayout instructionsLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.instructions);
                                if (instructionsLayout != null) {
                                    id = R.id.progressBar;
                                    LinearProgressIndicator progressBar = (LinearProgressIndicator) ViewBindings.findChildViewById(view, R.id.progressBar);
                                    if (progressBar != null) {
                                        id = R.id.progressPercentage;
                                        TextView progressPercentageText = (TextView) ViewBindings.findChildViewById(view, R.id.progressPercentage);
                                        if (progressPercentageText != null) {
                                            id = R.id.progressSteps;
                                            TextView progressStepsText = (TextView) ViewBindings.findChildViewById(view, R.id.progressSteps);
                                            if (progressStepsText != null) {
                                                // The root cast sits here, after ten successful
                                                // lookups, so a root that is not a ConstraintLayout
                                                // throws ClassCastException only once those views
                                                // have been found.
                                                final ConstraintLayout rootLayout = (ConstraintLayout) view;
                                                id = R.id.scrollLayout;
                                                // scrollLayout, scrollview and timerIcon are
                                                // presence checks only, like buttonsLayout; a view
                                                // of the wrong widget type at one of these ids
                                                // throws ClassCastException from the cast before the
                                                // null test runs.
                                                if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.scrollLayout) != null) {
                                                    id = R.id.scrollview;
                                                    if ((ScrollView) ViewBindings.findChildViewById(view, R.id.scrollview) != null) {
                                                        id = R.id.timerIcon;
                                                        if ((ImageView) ViewBindings.findChildViewById(view, R.id.timerIcon) != null) {
                                                            id = R.id.title;
                                                            TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                                                            if (titleText != null) {
                                                                id = R.id.topBackLayout;
                                                                View topBack = ViewBindings.findChildViewById(view, R.id.topBackLayout);
                                                                if (topBack != null) {
                                                                    // The top bar is bound before updateProgress is
                                                                    // looked up, so a missing back icon, back text or
                                                                    // title inside it throws from TopBackBinding with
                                                                    // that inner id, even if later views in this walk
                                                                    // are also absent.
                                                                    final TopBackBinding topBar = TopBackBinding.bind(topBack);
                                                                    id = R.id.updateProgress;
                                                                    ConstraintLayout updateProgressLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.updateProgress);
                                                                    if (updateProgressLayout != null) {
                                                                        id = R.id.warningBluetoothState;
                                                                        TextView warningBluetoothText = (TextView) ViewBindings.findChildViewById(view, R.id.warningBluetoothState);
                                                                        if (warningBluetoothText != null) {
                                                                            id = R.id.warningBluetoothStateIcon;
                                                                            ImageView warningBluetoothIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.warningBluetoothStateIcon);
                                                                            if (warningBluetoothIcon != null) {
                                                                                // Reached only when all eighteen lookups succeed;
                                                                                // the four presence-only views are not passed on, so
                                                                                // the binding holds fifteen references.
                                                                                return new UpdatePromptBinding(rootLayout, beforeStartingText, bodyText, continueButton, estimatedTimeText, illustrationImage, instructionsLayout, progressBar, progressPercentageText, progressStepsText, titleText, topBar, updateProgressLayout, warningBluetoothText, warningBluetoothIcon);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if the layout lacks the progressSteps view, id is R.id.progressSteps here and
        // the exception message ends with its resource name.
        final String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the same object as getRoot(), typed as ConstraintLayout so callers can use
     * constraint-specific methods without a cast.
     */
    @NonNull
    public final ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
