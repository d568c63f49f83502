/*
 * Wraps an overlay view that has already been inflated. bind searches under the given root for the
 * indicator, then the title, then the subtitle, and throws on the first one that is absent. It
 * keeps all three, with the root, in final fields. There is no inflate method, so the root always
 * comes from a layout inflated elsewhere.
 */
package com.torrodex.coach.sportstrackingdata.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.torrodex.ebike.R;

/**
 * View binding for the connect overlay of the network list screen (an included
 * layout_wifi_connect_status): its progress indicator, title and subtitle.
 */
public final class UpdatingOverlayBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CircularProgressIndicator indicator;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    private UpdatingOverlayBinding(@NonNull ConstraintLayout rootView, @NonNull CircularProgressIndicator indicator,
            @NonNull TextView title, @NonNull TextView subtitle) {
        this.rootView = rootView;
        this.indicator = indicator;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UpdatingOverlayBinding bind(@NonNull View rootView) {
        // The one id variable is reassigned before each lookup, so the failure path names the view
        // that was just searched for.
        int id = R.id.connectStatusIndicator;
        CircularProgressIndicator indicator = ViewBindings.findChildViewById(rootView, id);
        if (indicator == null) {
            throw missing(rootView, id);
        }
        id = R.id.connectStatusTitle;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            throw missing(rootView, id);
        }
        id = R.id.connectStatusText;
        TextView subtitle = ViewBindings.findChildViewById(rootView, id);
        if (subtitle == null) {
            throw missing(rootView, id);
        }
        // The root is cast without a check, so a root that is not a ConstraintLayout throws
        // ClassCastException here, after all three views were found.
        return new UpdatingOverlayBinding((ConstraintLayout) rootView, indicator, title, subtitle);
    }

    /**
     * Returns the exception rather than throwing it, so each caller writes throw and the compiler
     * sees that branch end. The message carries the full resource name, for example one ending in
     * id/connectStatusTitle.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
