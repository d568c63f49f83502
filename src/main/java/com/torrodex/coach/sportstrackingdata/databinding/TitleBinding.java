package com.torrodex.coach.sportstrackingdata.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Plain view binding over two text views, with no dirty tracking or rebind.
 */
public final class TitleBinding implements ViewBinding {

    public final TextView titleView;

    public final TextView subtitleView;

    public TitleBinding(TextView titleView, TextView subtitleView) {
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @Override
    public final View getRoot() {
        // The title view serves as the root, so callers attaching the root get the title only and
        // not the subtitle.
        return titleView;
    }

    /** A section title row: its root is the single text view, which serves as both. */
    public static TitleBinding bind(View root) {
        TextView textView = (TextView) root;
        return new TitleBinding(textView, textView);
    }
}
