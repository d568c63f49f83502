/*
 * Holds the icon, title and value views of one venture stat row for a data binding subclass, and
 * inflates that row from venture_item_stats.
 */
package com.torrodex.coach.sportstrackingdata.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

public abstract class StatsItemBaseBinding extends androidx.databinding.ViewDataBinding {
   public static final int LAYOUT_VERSION;
   public final ImageView iconView;
   public final AppCompatTextView titleText;
   public final AppCompatTextView valueText;

   static {
      LAYOUT_VERSION = 0;
   }

   public StatsItemBaseBinding(Object _bindingComponent, View _root, ImageView iconView, AppCompatTextView titleText, AppCompatTextView valueText) {
      super(_bindingComponent, _root, 0);
      this.iconView = iconView;
      this.titleText = titleText;
      this.valueText = valueText;
   }

   /** Inflates one venture stat row (venture_item_stats) into its data binding. */
   public static StatsItemBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
      // Passes a null binding component; the binding built for venture_item_stats is returned cast
      // to this base type.
      return inflateInternal(inflater, com.torrodex.ebike.R.layout.venture_item_stats, root, attachToRoot, null);
   }
}
