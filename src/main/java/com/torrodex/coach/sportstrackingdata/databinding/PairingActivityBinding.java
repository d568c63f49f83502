/*
 * Gives typed access to the pairing_activity layout, a FrameLayout whose one bound child is the
 * fragment container. inflate builds the tree and passes its root to bind. bind finds the
 * container or throws, then wraps both.
 */
package com.torrodex.coach.sportstrackingdata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrodex.ebike.R;

/**
 * View binding for the pairing activity: a frame holding the fragment container.
 */
public final class PairingActivityBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    /**
     * Non-null once bind returns. It is found among the root's descendants, never as the root
     * itself.
     */
    @NonNull
    public final FragmentContainerView fragmentContainerParingActivity;

    private PairingActivityBinding(@NonNull FrameLayout rootView, @NonNull FragmentContainerView fragmentContainerParingActivity) {
        this.rootView = rootView;
        this.fragmentContainerParingActivity = fragmentContainerParingActivity;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PairingActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for no parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PairingActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only for layout params. Attaching is done by addView below, and only
        // when attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.pairing_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PairingActivityBinding bind(@NonNull View rootView) {
        int id = R.id.fragment_container_paring_activity;
        FragmentContainerView fragmentContainerParingActivity = ViewBindings.findChildViewById(rootView, id);
        if (fragmentContainerParingActivity == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The root must be a FrameLayout or this cast throws.
        return new PairingActivityBinding((FrameLayout) rootView, fragmentContainerParingActivity);
    }
}
