/*
 * Holds direct references to the views of the profile_form layout, so callers reach them without
 * repeated lookups. A binding comes either from inflate, which inflates the layout and passes the
 * new root to bind, or from bind on a root that is already inflated. bind looks up each child by
 * ID in a fixed order and throws on the first one it cannot find, so a constructed binding has
 * every field set. The three getters return the male, female and error views again under other
 * names.
 */
package com.torrodex.coach.sportstrackingdata.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torrodex.ebike.R;

/**
 * View binding for the profile completion form: the form container with names, birth date and
 * gender, and the progress bar shown in its place while loading.
 */
public final class ProfileFormBinding implements ViewBinding {

    /**
     * The inflated layout root; bind casts the given view to FrameLayout, so a root of another
     * type fails there with a ClassCastException.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ScrollView profileContainer;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ImageView brandLogo;

    @NonNull
    public final TextInputLayout firstNameLayout;

    @NonNull
    public final TextInputEditText firstNameValue;

    @NonNull
    public final TextInputLayout lastNameLayout;

    @NonNull
    public final TextInputEditText lastNameValue;

    @NonNull
    public final TextInputLayout birthDateLayout;

    @NonNull
    public final TextInputEditText birthDateValue;

    @NonNull
    public final RadioGroup grpGender;

    @NonNull
    public final RadioButton maleRadio;

    @NonNull
    public final RadioButton femaleRadio;

    @NonNull
    public final TextView genderError;

    @NonNull
    public final Button validateButton;

    private ProfileFormBinding(@NonNull FrameLayout rootView, @NonNull ScrollView profileContainer,
            @NonNull ProgressBar progressBar, @NonNull ImageView brandLogo,
            @NonNull TextInputLayout firstNameLayout, @NonNull TextInputEditText firstNameValue,
            @NonNull TextInputLayout lastNameLayout, @NonNull TextInputEditText lastNameValue,
            @NonNull TextInputLayout birthDateLayout, @NonNull TextInputEditText birthDateValue,
            @NonNull RadioGroup grpGender, @NonNull RadioButton maleRadio, @NonNull RadioButton femaleRadio,
            @NonNull TextView genderError, @NonNull Button validateButton) {
        this.rootView = rootView;
        this.profileContainer = profileContainer;
        this.progressBar = progressBar;
        this.brandLogo = brandLogo;
        this.firstNameLayout = firstNameLayout;
        this.firstNameValue = firstNameValue;
        this.lastNameLayout = lastNameLayout;
        this.lastNameValue = lastNameValue;
        this.birthDateLayout = birthDateLayout;
        this.birthDateValue = birthDateValue;
        this.grpGender = grpGender;
        this.maleRadio = maleRadio;
        this.femaleRadio = femaleRadio;
        this.genderError = genderError;
        this.validateButton = validateButton;
    }

    /**
     * Returns the same object that was passed to bind, or that inflate created, typed as
     * FrameLayout rather than View.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * The male choice of the gender group (the same view as maleRadio).
     */
    @NonNull
    public RadioButton getMaleRadioButton() {
        return maleRadio;
    }

    /**
     * The female choice of the gender group (the same view as femaleRadio).
     */
    @NonNull
    public RadioButton getFemaleRadioButton() {
        return femaleRadio;
    }

    /**
     * The helper line under the gender group, where the gender error is shown (genderError).
     */
    @NonNull
    public TextView getHelperTextView() {
        return genderError;
    }

    /**
     * With no parent, the root's XML layout parameters are not resolved against any container, and
     * the view is left detached.
     */
    @NonNull
    public static ProfileFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent supplies the layout parameters for the root; the view is added to it only when
     * attachToParent is true, and in that case parent must be non-null because it is dereferenced.
     */
    @NonNull
    public static ProfileFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching; with true, inflate would return parent
        // instead of the layout root that bind needs.
        View root = inflater.inflate(R.layout.profile_form, parent, false);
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
    public static ProfileFormBinding bind(@NonNull View rootView) {
        // id is reused for each lookup so that missing can name the resource that failed; if both
        // progress_bar and brand_logo were absent, only progress_bar would be reported, since it
        // is checked first.
        int id = R.id.profile_container;
        ScrollView profileContainer = ViewBindings.findChildViewById(rootView, id);
        if (profileContainer == null) {
            throw missing(rootView, id);
        }
        id = R.id.progress_bar;
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
            throw missing(rootView, id);
        }
        id = R.id.brand_logo;
        ImageView brandLogo = ViewBindings.findChildViewById(rootView, id);
        if (brandLogo == null) {
            throw missing(rootView, id);
        }
        id = R.id.first_name_layout;
        TextInputLayout firstNameLayout = ViewBindings.findChildViewById(rootView, id);
        if (firstNameLayout == null) {
            throw missing(rootView, id);
        }
        id = R.id.first_name_value;
        TextInputEditText firstNameValue = ViewBindings.findChildViewById(rootView, id);
        if (firstNameValue == null) {
            throw missing(rootView, id);
        }
        id = R.id.last_name_layout;
        TextInputLayout lastNameLayout = ViewBindings.findChildViewById(rootView, id);
        if (lastNameLayout == null) {
            throw missing(rootView, id);
        }
        id = R.id.last_name_value;
        TextInputEditText lastNameValue = ViewBindings.findChildViewById(rootView, id);
        if (lastNameValue == null) {
            throw missing(rootView, id);
        }
        id = R.id.birth_date_layout;
        TextInputLayout birthDateLayout = ViewBindings.findChildViewById(rootView, id);
        if (birthDateLayout == null) {
            throw missing(rootView, id);
        }
        id = R.id.birth_date_value;
        TextInputEditText birthDateValue = ViewBindings.findChildViewById(rootView, id);
        if (birthDateValue == null) {
            throw missing(rootView, id);
        }
        id = R.id.grp_gender;
        RadioGroup grpGender = ViewBindings.findChildViewById(rootView, id);
        if (grpGender == null) {
            throw missing(rootView, id);
        }
        id = R.id.male_radio_btn;
        RadioButton maleRadio = ViewBindings.findChildViewById(rootView, id);
        if (maleRadio == null) {
            throw missing(rootView, id);
        }
        id = R.id.female_radio_btn;
        RadioButton femaleRadio = ViewBindings.findChildViewById(rootView, id);
        if (femaleRadio == null) {
            throw missing(rootView, id);
        }
        id = R.id.gender_error;
        TextView genderError = ViewBindings.findChildViewById(rootView, id);
        if (genderError == null) {
            throw missing(rootView, id);
        }
        id = R.id.validate_button;
        Button validateButton = ViewBindings.findChildViewById(rootView, id);
        if (validateButton == null) {
            throw missing(rootView, id);
        }
        // The cast comes after all the lookups, so a root that holds every ID but is not a
        // FrameLayout throws ClassCastException here rather than NullPointerException.
        return new ProfileFormBinding((FrameLayout) rootView, profileContainer, progressBar, brandLogo,
                firstNameLayout, firstNameValue, lastNameLayout, lastNameValue, birthDateLayout,
                birthDateValue, grpGender, maleRadio, femaleRadio, genderError, validateButton);
    }

    /**
     * Returns the exception rather than throwing it, so each call site reads throw missing(...);
     * getResourceName gives the package:type/entry form of the ID and throws
     * Resources.NotFoundException for an ID the root's resources do not know.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
