package com.torrodex.coach.sportstrackingdata.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.databinding.ViewDataBinding;
import com.torrodex.ebike.unsorted.views.MapLayersSelectionView;
import com.google.android.material.tabs.TabLayout;

/**
 * This class is used for binding to the XML layout of the venture details
 * <p>
 * The {@link #mapContainer} corresponds to the map container view.
 * The {@link #editButton} corresponds to the button to edit the venture.
 */
public abstract class VentureDetailsBindingBase extends ViewDataBinding {

    /**
     * The tabLayout of the venture details.
     */
    public final TabLayout tabLayout;

    /**
     * The pager of the venture details.
     */
    public final ViewPager2 viewPager;

    /**
     * This button corresponds to the button to edit the venture.
     */
    public final ImageButton editButton;

    /**
     * The map container view.
     */
    public final ConstraintLayout mapContainer;

    /**
     * The navigation back button of the toolbar
     */
    public final AppCompatImageView backImage;

    /**
     * The image corresponding to the exit fullscreen map button.
     */
    public final ImageView exitFullscreenImage;

    /**
     * The image corresponding to the map layers button.
     */
    public final ImageView layersImage;

    /**
     * The image corresponding to the map overlay.
     */
    public final ImageView mapOverlayImage;

    /**
     * The MapLayersSelectionView corresponding to the selector of the kind of layer to be displayed on the map.
     */
    public final MapLayersSelectionView layersTypeSelector;

    /**
     * The title of the ventureDetails
     */
    public final TextView titleText;

    /**
     * The subtitle of the ventureDetails
     */
    public final TextView subtitleText;

    /**
     * The parameter order is map views first, then the tab layout, subtitle, title and pager. It
     * differs from the field order.
     */
    public VentureDetailsBindingBase(Object _bindingComponent,
                                     View _root,
                                     ConstraintLayout _mapContainer,
                                     ImageButton _editButton,
                                     AppCompatImageView _backImage,
                                     ImageView _exitFullscreenImage,
                                     ImageView _layersImage,
                                     ImageView _mapOverlayImage,
                                     MapLayersSelectionView _layersTypeSelector,
                                     TabLayout _tabLayout,
                                     TextView _subtitleText,
                                     TextView _titleText,
                                     ViewPager2 _viewPager) {
        // Passes the same 0 as the other bindings in this package.
        super(_bindingComponent, _root, 0);
        this.mapContainer = _mapContainer;
        this.editButton = _editButton;
        this.backImage = _backImage;
        this.exitFullscreenImage = _exitFullscreenImage;
        this.layersImage = _layersImage;
        this.mapOverlayImage = _mapOverlayImage;
        this.layersTypeSelector = _layersTypeSelector;
        this.tabLayout = _tabLayout;
        // The subtitle is passed before the title, so swapping the two arguments would swap the
        // texts without any error.
        this.subtitleText = _subtitleText;
        this.titleText = _titleText;
        this.viewPager = _viewPager;
    }

}
