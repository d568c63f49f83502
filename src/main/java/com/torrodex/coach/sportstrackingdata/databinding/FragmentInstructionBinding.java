/*
 * Gives typed access to the views of the fragment_instruction layout. inflate builds the view tree
 * and hands its root to bind, which finds the six ID'd children, stops at the first one absent,
 * and wraps them with the root in a holder. All fields are final and set once in the private
 * constructor, so one instance stays tied to one inflated tree. getRoot returns that tree's top
 * view for a fragment or window to attach.
 */
package com.torrodex.coach.sportstrackingdata.databinding;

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
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.torrodex.ebike.R;

/**
 * View binding for one instruction step: title, description, and the image, player or error text
 * that shows its media.
 */
public final class FragmentInstructionBinding implements ViewBinding {

    /**
     * The top view of the tree. bind casts the view it receives to ConstraintLayout, so a layout
     * with another root type fails there with a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvInstructions;

    @NonNull
    public final TextView tvInstructionsDesc;

    @NonNull
    public final ImageView ivInstruction;

    @NonNull
    public final StyledPlayerView playerInstruction;

    @NonNull
    public final ImageView ivErrorPlaceHolder;

    @NonNull
    public final TextView tvVideoLoadingError;

    private FragmentInstructionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvInstructions,
            @NonNull TextView tvInstructionsDesc, @NonNull ImageView ivInstruction,
            @NonNull StyledPlayerView playerInstruction, @NonNull ImageView ivErrorPlaceHolder,
            @NonNull TextView tvVideoLoadingError) {
        this.rootView = rootView;
        this.tvInstructions = tvInstructions;
        this.tvInstructionsDesc = tvInstructionsDesc;
        this.ivInstruction = ivInstruction;
        this.playerInstruction = playerInstruction;
        this.ivErrorPlaceHolder = ivErrorPlaceHolder;
        this.tvVideoLoadingError = tvVideoLoadingError;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentInstructionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentInstructionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params for that parent while
        // leaving attachment to the next step. attachToParent true therefore needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.fragment_instruction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentInstructionBinding bind(@NonNull View rootView) {
        // One id variable is reused so each throw names the ID whose lookup just failed.
        int id;
        id = R.id.tvInstructions;
        // findChildViewById searches the subtrees of rootView's children, not rootView itself, and
        // returns the first match in child order.
        TextView tvInstructions = ViewBindings.findChildViewById(rootView, id);
        if (tvInstructions == null) {
            // getResourceName turns the numeric ID into its package:type/name form, so the message
            // shows the ID's name rather than a number.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvInstructionsDesc;
        TextView tvInstructionsDesc = ViewBindings.findChildViewById(rootView, id);
        if (tvInstructionsDesc == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.ivInstruction;
        ImageView ivInstruction = ViewBindings.findChildViewById(rootView, id);
        if (ivInstruction == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.playerInstruction;
        StyledPlayerView playerInstruction = ViewBindings.findChildViewById(rootView, id);
        if (playerInstruction == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.ivErrorPlaceHolder;
        ImageView ivErrorPlaceHolder = ViewBindings.findChildViewById(rootView, id);
        if (ivErrorPlaceHolder == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvVideoLoadingError;
        TextView tvVideoLoadingError = ViewBindings.findChildViewById(rootView, id);
        if (tvVideoLoadingError == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // Every lookup has passed by here, so every field is non-null as the annotations declare.
        return new FragmentInstructionBinding((ConstraintLayout) rootView, tvInstructions, tvInstructionsDesc,
                ivInstruction, playerInstruction, ivErrorPlaceHolder, tvVideoLoadingError);
    }
}
