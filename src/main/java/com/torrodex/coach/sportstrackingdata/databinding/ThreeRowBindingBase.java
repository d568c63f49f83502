/*
 * Holds three rows, each made of a button, a view and a text, as a data binding base with no
 * watched observables. The static inflate builds an instance from the map layers selection layout.
 * The getters name the rows default, satellite and terrain and hand out each row's button and its
 * view, not its text.
 */
package com.torrodex.coach.sportstrackingdata.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ThreeRowBindingBase extends ViewDataBinding {

    public static final int NO_FLAGS;

    public final ImageButton firstButton;

    public final View firstDivider;

    public final TextView firstLabel;

    public final ImageButton secondButton;

    public final View secondDivider;

    public final TextView secondLabel;

    public final ImageButton thirdButton;

    public final View thirdDivider;

    public final TextView thirdLabel;

    static {
        NO_FLAGS = 0;
    }

    /**
     * Nine views in row order: button, divider and label for the first row, then the same for the
     * second and third. Reordering arguments of the same type compiles and silently stores the
     * wrong view.
     */
    public ThreeRowBindingBase(Object component, View root, ImageButton firstButton, View firstDivider, TextView firstLabel, ImageButton secondButton, View secondDivider, TextView secondLabel, ImageButton thirdButton, View thirdDivider, TextView thirdLabel) {
        super(component, root, 0);
        this.firstButton = firstButton;
        this.firstDivider = firstDivider;
        this.firstLabel = firstLabel;
        this.secondButton = secondButton;
        this.secondDivider = secondDivider;
        this.secondLabel = secondLabel;
        this.thirdButton = thirdButton;
        this.thirdDivider = thirdDivider;
        this.thirdLabel = thirdLabel;
    }


    /**
     * Inflates the map layers selection layout; the binding comes from the data binding mapper,
     * keyed by the layout's tag.
     */
    public static ThreeRowBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The explicit type argument makes inflateInternal's result a ThreeRowBindingBase, so a
        // mapper that returns another binding class for this layout fails with ClassCastException.
        // The default component is null unless one was set app-wide.
        return ViewDataBinding.<ThreeRowBindingBase>inflateInternal(inflater, com.torrodex.ebike.R.layout.map_layers_selection_view, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    // The map layer selector reads the rows under the names of its map types: default, satellite
    // and terrain, each with the background shown while it is selected.

    public final ImageButton getMapTypeDefault() {
        return firstButton;
    }

    public final View getMapTypeDefaultBackground() {
        return firstDivider;
    }

    public final ImageButton getMapTypeSatellite() {
        return secondButton;
    }

    public final View getMapTypeSatelliteBackground() {
        return secondDivider;
    }

    public final ImageButton getMapTypeTerrain() {
        return thirdButton;
    }

    public final View getMapTypeTerrainBackground() {
        return thirdDivider;
    }
}
