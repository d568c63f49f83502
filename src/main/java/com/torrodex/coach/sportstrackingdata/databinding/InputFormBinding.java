/*
 * Binds the views of the edit_bike_name_bottom_sheet_dialog_fragment layout, whose name differs
 * from this class's. inflate loads that layout and passes the root to bind. bind finds the text
 * input layout, its edit text and the validate button, and returns them in a final holder. The
 * first view missing stops the build with an exception.
 */
package com.torrodex.coach.sportstrackingdata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrodex.ebike.R;

/**
 * View binding for the bike rename form: the name input and the validate button.
 */
public final class InputFormBinding implements ViewBinding {

    /**
     * The inflated root, cast to LinearLayout in bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextInputLayout editBikeNameTextInputLayout;

    /**
     * Bound from the edit_bike_name_TextInputEditText ID, under a name unlike that ID's.
     */
    @NonNull
    public final TextInputEditText inputField;

    @NonNull
    public final MaterialButton editBikeNameButtonValidate;

    private InputFormBinding(@NonNull LinearLayout rootView, @NonNull TextInputLayout editBikeNameTextInputLayout, @NonNull TextInputEditText inputField, @NonNull MaterialButton editBikeNameButtonValidate) {
        this.rootView = rootView;
        this.editBikeNameTextInputLayout = editBikeNameTextInputLayout;
        this.inputField = inputField;
        this.editBikeNameButtonValidate = editBikeNameButtonValidate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InputFormBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is neither attached nor given a container's layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InputFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false lets this method decide attachment itself. A true
        // attachToParent then calls addView on parent, which must be non-null.
        View root = inflater.inflate(R.layout.edit_bike_name_bottom_sheet_dialog_fragment, parent, false);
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
    public static InputFormBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.edit_bike_name_TextInputLayout;
        // Lookups run in this order, so when several views are absent the message names the input
        // layout first.
        TextInputLayout editBikeNameTextInputLayout = ViewBindings.findChildViewById(rootView, id);
        if (editBikeNameTextInputLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.edit_bike_name_TextInputEditText;
        TextInputEditText inputField = ViewBindings.findChildViewById(rootView, id);
        if (inputField == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.edit_bike_name_Button_validate;
        MaterialButton editBikeNameButtonValidate = ViewBindings.findChildViewById(rootView, id);
        if (editBikeNameButtonValidate == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // A root that is not a LinearLayout throws ClassCastException here, after all lookups have
        // passed.
        return new InputFormBinding((LinearLayout) rootView, editBikeNameTextInputLayout, inputField, editBikeNameButtonValidate);
    }
}
