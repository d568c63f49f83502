/*
 * Adds no state of its own: the constructor hands the binding component, the root and eleven views
 * to the base unchanged and in the same order. Each final getter returns one base field as is, so
 * both names reach the same view. Being abstract, it is only created through a concrete subclass.
 */
package com.torrodex.coach.sportstrackingdata.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.torrodex.ebike.unsorted.views.MapLayersSelectionView;

/**
 * The venture details binding as the details fragment reads it: the views of
 * {@link VentureDetailsBindingBase} under the names of their layout ids.
 */
public abstract class VentureDetailsFragmentBinding extends VentureDetailsBindingBase {

    public VentureDetailsFragmentBinding(Object _bindingComponent,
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
        // Argument order must match the base constructor exactly. Three parameters are typed
        // ImageView and two are typed TextView, so swapping neighbours of the same type would
        // still compile and cross those views.
        super(_bindingComponent, _root, _mapContainer, _editButton, _backImage, _exitFullscreenImage, _layersImage,
                _mapOverlayImage, _layersTypeSelector, _tabLayout, _subtitleText, _titleText, _viewPager);
    }

    /**
     * Only six of the views get a getter in this class; the map overlay image, tab layout,
     * subtitle, title and pager have none here.
     */
    public final ConstraintLayout getVentureDetailsConstraintLayoutMapContainer() {
        return mapContainer;
    }

    public final ImageButton getVentureDetailsImageButtonEdit() {
        return editButton;
    }

    public final AppCompatImageView getVentureDetailsImageViewBack() {
        return backImage;
    }

    public final ImageView getVentureDetailsImageViewExitFullscreenMap() {
        return exitFullscreenImage;
    }

    public final ImageView getVentureDetailsImageViewLayers() {
        return layersImage;
    }

    public final MapLayersSelectionView getVentureDetailsMapLayersSelectionViewLayersType() {
        return layersTypeSelector;
    }
}
