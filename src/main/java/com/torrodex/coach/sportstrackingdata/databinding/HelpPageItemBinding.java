/*
 * Binds the help_page_item layout: a LinearLayoutCompat with an image, a title and a content text.
 * inflate builds the tree and passes its root to bind. bind finds the three children and wraps
 * them in a final holder. The three getters return the same views as the public fields, for
 * callers that read them through methods.
 */
package com.torrodex.coach.sportstrackingdata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrodex.ebike.R;

/**
 * View binding for one help page: image, title and content.
 */
public final class HelpPageItemBinding implements ViewBinding {

    /**
     * The view handed to bind, cast to LinearLayoutCompat. A root of another type fails at that
     * cast.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatImageView imgHelpPageItem;

    @NonNull
    public final AppCompatTextView helpPageTitle;

    @NonNull
    public final AppCompatTextView helpPageContent;

    private HelpPageItemBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatImageView imgHelpPageItem, @NonNull AppCompatTextView helpPageTitle, @NonNull AppCompatTextView helpPageContent) {
        this.rootView = rootView;
        this.imgHelpPageItem = imgHelpPageItem;
        this.helpPageTitle = helpPageTitle;
        this.helpPageContent = helpPageContent;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static HelpPageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HelpPageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the layout params here. Attaching happens below, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.help_page_item, parent, false);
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
    public static HelpPageItemBinding bind(@NonNull View rootView) {
        // id holds the current lookup's ID so the throw can name it.
        int id;
        id = R.id.imgHelpPageItem;
        // Only rootView's descendants are searched, so an ID placed on the root itself would not
        // be found.
        AppCompatImageView imgHelpPageItem = ViewBindings.findChildViewById(rootView, id);
        if (imgHelpPageItem == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.helpPageTitle;
        AppCompatTextView helpPageTitle = ViewBindings.findChildViewById(rootView, id);
        if (helpPageTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.helpPageContent;
        AppCompatTextView helpPageContent = ViewBindings.findChildViewById(rootView, id);
        if (helpPageContent == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // Reached only when all three lookups succeeded.
        return new HelpPageItemBinding((LinearLayoutCompat) rootView, imgHelpPageItem, helpPageTitle, helpPageContent);
    }

    /** The title view, under the name the help page adapter uses. */
    @NonNull
    public AppCompatTextView getTitleText() {
        return helpPageTitle;
    }

    /**
     * Returns helpPageContent itself, the same reference as the field.
     */
    @NonNull
    public AppCompatTextView getContentText() {
        return helpPageContent;
    }

    /**
     * Returns imgHelpPageItem itself.
     */
    @NonNull
    public AppCompatImageView getImageView() {
        return imgHelpPageItem;
    }
}
