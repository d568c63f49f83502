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
import com.torrodex.vitamin.buttons.VitaminPrimaryMediumButton;

/**
 * Keeps every child view passed in as a public final field, so callers reach them without lookups.
 * The root is what getRoot returns.
 */
public final class ButtonsPanelBinding implements ViewBinding {

    public final RelativeLayout root;

    public final TextView caloriesValue;

    public final TextView distanceValue;

    public final TextView statusLabel;

    public final VitaminPrimaryMediumButton requestButton;

    public final VitaminPrimaryMediumButton stopButton;

    public final TextView paceValue;

    public final TextView heartrateLabel;

    public final HorizontalScrollView statusScroll;

    public final TextView distanceUnit;

    public final TextView stepsLabel;

    public final TextView paceLabel;

    public final TextView stepsValue;

    public final HorizontalScrollView valuesScroll;

    public final TextView distanceLabel;

    /**
     * Each argument is stored in the field of the same name; the order here must match every
     * caller's argument order, since most share a type.
     */
    public ButtonsPanelBinding(
            RelativeLayout rootView,
            TextView caloriesValue,
            TextView distanceValue,
            TextView statusLabel,
            VitaminPrimaryMediumButton requestButton,
            VitaminPrimaryMediumButton stopButton,
            TextView paceValue,
            TextView heartrateLabel,
            HorizontalScrollView statusScroll,
            TextView distanceUnit,
            TextView stepsLabel,
            TextView paceLabel,
            TextView stepsValue,
            HorizontalScrollView valuesScroll,
            TextView distanceLabel) {
        this.root = rootView;
        this.caloriesValue = caloriesValue;
        this.distanceValue = distanceValue;
        this.statusLabel = statusLabel;
        this.requestButton = requestButton;
        this.stopButton = stopButton;
        this.paceValue = paceValue;
        this.heartrateLabel = heartrateLabel;
        this.statusScroll = statusScroll;
        this.distanceUnit = distanceUnit;
        this.stepsLabel = stepsLabel;
        this.paceLabel = paceLabel;
        this.stepsValue = stepsValue;
        this.valuesScroll = valuesScroll;
        this.distanceLabel = distanceLabel;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * The date of the API call, the first line of the item (caloriesValue).
     */
    public TextView getApiDate() {
        return caloriesValue;
    }

    /**
     * The button copying the call as a cURL command (requestButton).
     */
    public VitaminPrimaryMediumButton getRequestCopyCurl() {
        return requestButton;
    }

    /**
     * The button copying the response (stopButton).
     */
    public VitaminPrimaryMediumButton getRequestCopyResponse() {
        return stopButton;
    }

    /**
     * The left column of the request lines (statusLabel); StripeBackgroundListener stripes it.
     * Its values are hintLabel, which scrolls sideways in detailScroll.
     */
    public HorizontalScrollView getDetailScroll() {
        return statusScroll;
    }

    /**
     * The request values beside statusLabel, inside detailScroll.
     */
    public TextView getHintLabel() {
        return root.findViewById(R.id.hint_label);
    }

    /**
     * The left column of the response lines; its values are heartRateLabel, in summaryScroll.
     */
    public TextView getCaloriesLabel() {
        return root.findViewById(R.id.calories_label);
    }

    /**
     * The sideways scroll holding the response values (valuesScroll).
     */
    public HorizontalScrollView getSummaryScroll() {
        return valuesScroll;
    }

    /**
     * The response values beside caloriesLabel (heartrateLabel), inside summaryScroll.
     */
    public TextView getHeartRateLabel() {
        return heartrateLabel;
    }

    public static ButtonsPanelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.last_event_api_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view of the layout that has an ID, in the constructor's order; the first one
     * missing throws with its resource name.
     */
    public static ButtonsPanelBinding bind(View rootView) {
        int[] ids = {R.id.calories_value, R.id.distance_value, R.id.status_label, R.id.request_button,
                R.id.stop_button, R.id.pace_value, R.id.heartrate_label, R.id.status_scroll, R.id.distance_unit,
                R.id.steps_label, R.id.pace_label, R.id.steps_value, R.id.values_scroll, R.id.distance_label};
        View[] v = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            v[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (v[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        return new ButtonsPanelBinding((RelativeLayout) rootView, (TextView) v[0], (TextView) v[1], (TextView) v[2],
                (VitaminPrimaryMediumButton) v[3], (VitaminPrimaryMediumButton) v[4], (TextView) v[5], (TextView) v[6],
                (HorizontalScrollView) v[7], (TextView) v[8], (TextView) v[9], (TextView) v[10], (TextView) v[11],
                (HorizontalScrollView) v[12], (TextView) v[13]);
    }

}
