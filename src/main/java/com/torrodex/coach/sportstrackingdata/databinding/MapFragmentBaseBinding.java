/*
 * Holds the views of a map screen with a stats list for a data binding subclass, which sets them
 * once in its constructor. Two included layouts are held as their own bindings. The getter returns
 * the layer selection view under the name the venture stats screen uses.
 */
package com.torrodex.coach.sportstrackingdata.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.torrodex.ebike.unsorted.views.MapLayersSelectionView;

public abstract class MapFragmentBaseBinding extends androidx.databinding.ViewDataBinding {
   public final VentureEquipmentBinding headerBinding;
   public final CommonErrorBinding layersPanel;
   public final CardView legendCard;
   public final CardView mapCard;
   public final ImageView locateIcon;
   public final MapLayersSelectionView layersSelectionView;
   public final ConstraintLayout overlayLayout;
   public final ProgressBar progressBar;
   public final RecyclerView recyclerView;
   public final NestedScrollView scrollView;
   public final TextView titleText;
   public final ImageView zoomInIcon;
   public final ImageView zoomOutIcon;

   /**
    * mapCard and legendCard are both CardView, and zoomInIcon, zoomOutIcon and locateIcon are
    * three ImageViews in a row, so the argument order must match exactly.
    */
   public MapFragmentBaseBinding(Object _bindingComponent, View _root, VentureEquipmentBinding headerBinding, CardView mapCard, CardView legendCard, ConstraintLayout overlayLayout, ImageView zoomInIcon, ImageView zoomOutIcon, ImageView locateIcon, CommonErrorBinding layersPanel, MapLayersSelectionView layersSelectionView, ProgressBar progressBar, RecyclerView recyclerView, NestedScrollView scrollView, TextView titleText) {
      // The third argument reserves one observed-field slot, where the other bases here pass 0, so
      // a subclass may observe one object under local field id 0.
      super(_bindingComponent, _root, 1);
      this.headerBinding = headerBinding;
      this.mapCard = mapCard;
      this.legendCard = legendCard;
      this.overlayLayout = overlayLayout;
      this.zoomInIcon = zoomInIcon;
      this.zoomOutIcon = zoomOutIcon;
      this.locateIcon = locateIcon;
      this.layersPanel = layersPanel;
      this.layersSelectionView = layersSelectionView;
      this.progressBar = progressBar;
      this.recyclerView = recyclerView;
      this.scrollView = scrollView;
      this.titleText = titleText;
   }

   /**
    * The map layer selection view of the venture stats screen (layersSelectionView).
    */
   public MapLayersSelectionView getVentureStatsMapLayerSelectionViewLayersType() {
      return layersSelectionView;
   }
}
