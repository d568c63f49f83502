/*
 * Builds its holder only from a view that already exists, since there is no inflate method. bind
 * looks up the indicator and the two texts by their connectStatus IDs and reports the first one
 * missing through the missing helper. The constructor fills six fields from four views. Setting
 * the mode on progressBar and the progress on progressIndicator therefore acts on the same widget.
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
 * View binding for the connect overlay of the password screen (an included
 * layout_wifi_connect_status). The screen reaches the one progress indicator as progressBar (its
 * mode and maximum) and as progressIndicator (its animated progress), and the whole overlay as
 * overlay.
 */
public final class NetworkStatusBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout overlay;

    @NonNull
    public final CircularProgressIndicator progressBar;

    @NonNull
    public final CircularProgressIndicator progressIndicator;

    @NonNull
    public final TextView textProgressTop;

    @NonNull
    public final TextView textProgressBottom;

    private NetworkStatusBinding(@NonNull ConstraintLayout rootView, @NonNull CircularProgressIndicator progressBar,
            @NonNull TextView textProgressTop, @NonNull TextView textProgressBottom) {
        this.rootView = rootView;
        // Alias of rootView. findChildViewById never matches the root itself, so the overlay is
        // taken from the root rather than looked up.
        this.overlay = rootView;
        this.progressBar = progressBar;
        // Same object as progressBar, not a second lookup.
        this.progressIndicator = progressBar;
        this.textProgressTop = textProgressTop;
        this.textProgressBottom = textProgressBottom;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NetworkStatusBinding bind(@NonNull View rootView) {
        int id = R.id.connectStatusIndicator;
        CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
            // missing only builds the exception. Throwing it here ends the branch for the
            // compiler's flow analysis, so the view is known non-null after the check.
            throw missing(rootView, id);
        }
        id = R.id.connectStatusTitle;
        TextView textProgressTop = ViewBindings.findChildViewById(rootView, id);
        if (textProgressTop == null) {
            throw missing(rootView, id);
        }
        id = R.id.connectStatusText;
        TextView textProgressBottom = ViewBindings.findChildViewById(rootView, id);
        if (textProgressBottom == null) {
            throw missing(rootView, id);
        }
        return new NetworkStatusBinding((ConstraintLayout) rootView, progressBar, textProgressTop, textProgressBottom);
    }

    private static NullPointerException missing(View rootView, int id) {
        // getResourceName gives the ID's full resource name for the message.
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
