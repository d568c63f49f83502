package com.torrodex.coach.sportstrackingdata.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrodex.ebike.R;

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

    /**
     * The date line of the analytics event, looked up under the root.
     */
    public TextView getAnalyticsDate() {
        return root.findViewById(R.id.analytics_date);
    }

    public static TextScrollBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.last_event_analytics_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view of the layout that has an ID; the first one missing throws with its
     * resource name.
     */
    public static TextScrollBinding bind(View rootView) {
        int[] ids = {R.id.analytics_date, R.id.analytics_name, R.id.analytics_details, R.id.analytics_scroll};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        return new TextScrollBinding((RelativeLayout) rootView, (TextView) views[0], (TextView) views[1],
                (TextView) views[2], (HorizontalScrollView) views[3]);
    }

}
