package com.torrodex.coach.sportstrackingdata.layout;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Only the root layout is reachable from this binding, so callers that need a child view must look
 * it up under the root.
 */
public final class TextScrollBinding implements ViewBinding {

    public final RelativeLayout root;

    // Only the root view is kept; the child views are accepted but not stored.
    public TextScrollBinding(
            RelativeLayout rootView,
            TextView distanceValue,
            TextView statusValue,
            TextView paceValue,
            HorizontalScrollView routeScroll) {
        this.root = rootView;
    }

    @Override
    public final View getRoot() {
        return root;
    }

}
