/*
 * Gives typed access to the update success screen: body text, a continue button, an illustration
 * and the shared top bar. inflate inflates the layout without a parent and checks eight child ids
 * in order inside nested ifs, stopping at the first absent one and reporting it by resource name.
 * Four of those views, buttonsLayout, scrollLayout, the scroll view and title, are only checked
 * for presence and are not kept in fields.
 */
package com.torrodex.coach.sportstrackingdata.updateui2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrodex.ebike.R;
import com.torrodex.vitamin.buttons.VitaminPrimaryLargeButton;

public final class UpdateSuccessBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView bodyText;
    @NonNull
    public final VitaminPrimaryLargeButton continueButton;
    @NonNull
    public final ImageView illustration;
    @NonNull
    public final TopBackBinding topBar;

    public UpdateSuccessBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull TextView bodyText,
            @NonNull VitaminPrimaryLargeButton continueButton,
            @NonNull ImageView illustration,
            @NonNull TopBackBinding topBar
    ) {
        this.rootLayout = rootLayout;
        this.bodyText = bodyText;
        this.continueButton = continueButton;
        this.illustration = illustration;
        this.topBar = topBar;
    }

    /**
     * Does inflation and lookup in one pass, so it either returns a fully populated binding or
     * throws; the caller attaches getRoot() to a container itself.
     */
    public static UpdateSuccessBinding inflate(LayoutInflater inflater) {
        final View view = inflater.inflate(R.layout.activity_update_success, null, false);
        // id tracks the view currently looked up, so a missing one can be reported by name
        int id = R.id.body;
        TextView bodyText = (TextView) ViewBindings.findChildViewById(view, R.id.body);
        if (bodyText != null) {
            id = R.id.buttonsLayout;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.buttonsLayout) != null) {
                id = R.id.continueButton;
                VitaminPrimaryLargeButton continueButton = (VitaminPrimaryLargeButton) ViewBindings.findChildViewById(view, R.id.continueButton);
                if (continueButton != null) {
                    id = R.id.illustration;
                    ImageView illustration = (ImageView) ViewBindings.findChildViewById(view, R.id.illustration);
                    if (illustration != null) {
                        id = R.id.scrollLayout;
                        if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.scrollLayout) != null) {
                            id = R.id.scrollview;
                            // scrollview is cast to NestedScrollView here, unlike the ScrollView
                            // check in the prompt binding, so a layout using another scroll type
                            // throws ClassCastException at this cast.
                            if ((NestedScrollView) ViewBindings.findChildViewById(view, R.id.scrollview) != null) {
                                id = R.id.title;
                                if ((TextView) ViewBindings.findChildViewById(view, R.id.title) != null) {
                                    id = R.id.topBackLayout;
                                    View topBack = ViewBindings.findChildViewById(view, R.id.topBackLayout);
                                    if (topBack != null) {
                                        // As in the prompt binding, TopBackBinding.bind can throw
                                        // its own missing-view error naming an inner id of the top
                                        // bar.
                                        final TopBackBinding topBar = TopBackBinding.bind(topBack);
                                        // The root cast happens only here, after all eight lookups
                                        // succeed.
                                        return new UpdateSuccessBinding((ConstraintLayout) view, bodyText, continueButton, illustration, topBar);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if title is absent, id is R.id.title and the message names it, even though
        // title is never stored.
        final String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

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
