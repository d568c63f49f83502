/*
 * Wraps a layout whose root frame doubles as the container field and holds one fragment container
 * view. inflate produces the root and passes it to bind, which checks only for secondContainer
 * before building the binding.
 */
package com.torrodex.coach.sportstrackingdata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.fragment.app.FragmentContainerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrodex.ebike.R;

/**
 * View binding for a root frame holding one fragment container, secondContainer.
 */
public final class ContainerWithRootContainerBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    /**
     * Refers to the same view as rootView, since bind passes the root for both.
     */
    @NonNull
    public final FrameLayout rootContainer;

    @NonNull
    public final FragmentContainerView secondContainer;

    private ContainerWithRootContainerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rootContainer,
            @NonNull FragmentContainerView secondContainer) {
        this.rootView = rootView;
        this.rootContainer = rootContainer;
        this.secondContainer = secondContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContainerWithRootContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContainerWithRootContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that bind gets the layout's own frame; a true
        // attachToParent with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.container_with_root_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root frame is the rootContainer itself; the fragment container must be found under it,
     * or this throws with its resource name.
     */
    @NonNull
    public static ContainerWithRootContainerBinding bind(@NonNull View rootView) {
        // The cast comes before any lookup, so a root that is not a FrameLayout throws
        // ClassCastException before the missing-view check runs.
        FrameLayout rootContainer = (FrameLayout) rootView;
        int id = R.id.secondContainer;
        // A missing container throws with a message ending in a name of the form
        // package:id/secondContainer.
        FragmentContainerView secondContainer = ViewBindings.findChildViewById(rootView, id);
        if (secondContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ContainerWithRootContainerBinding((FrameLayout) rootView, rootContainer, secondContainer);
    }
}
