/*
 * Gives typed access to the splash layout. inflate builds it and passes its root to bind, which
 * finds the fragment container and wraps it with the root. The root field and the constructor are
 * public, so a caller can also build the holder from views it already has and skip the lookup.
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
 * View binding of the splash layout: a frame holding the container the splash screens are shown in.
 */
public final class SplashBinding implements ViewBinding {

    @NonNull
    public final FrameLayout root;

    @NonNull
    public final FragmentContainerView fragmentContainerSplashActivity;

    /**
     * Stores both views as given. Unlike bind, it checks nothing.
     */
    public SplashBinding(@NonNull FrameLayout root, @NonNull FragmentContainerView fragmentContainerSplashActivity) {
        this.root = root;
        this.fragmentContainerSplashActivity = fragmentContainerSplashActivity;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so no container layout params and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is left to the addView below, which requires a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the container; a layout without it throws with the missing ID's name. */
    @NonNull
    public static SplashBinding bind(@NonNull View root) {
        FragmentContainerView container = ViewBindings.findChildViewById(root, R.id.fragment_container_splash_activity);
        if (container == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.fragment_container_splash_activity)));
        }
        // The root must be a FrameLayout for this cast to succeed.
        return new SplashBinding((FrameLayout) root, container);
    }
}
