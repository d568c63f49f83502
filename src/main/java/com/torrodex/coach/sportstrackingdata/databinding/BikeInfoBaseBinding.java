/*
 * Holds the four views of one bike info row for a data binding subclass, which sets them once in
 * its constructor; the getter returns the separator under its layout id name.
 */
package com.torrodex.coach.sportstrackingdata.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class BikeInfoBaseBinding extends androidx.databinding.ViewDataBinding {
   public static final int LAYOUT_VERSION;
   public final ConstraintLayout rootLayout;
   public final View separatorView;
   public final TextView titleText;
   public final TextView valueText;

   static {
      LAYOUT_VERSION = 0;
   }

   /**
    * The two TextViews come in title-then-value order, so swapping them still compiles but
    * exchanges the fields.
    */
   public BikeInfoBaseBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout, TextView titleText, TextView valueText, View separatorView) {
      super(_bindingComponent, _root, 0);
      this.rootLayout = rootLayout;
      this.titleText = titleText;
      this.valueText = valueText;
      this.separatorView = separatorView;
   }

   /** The separator under the row, under the name of its layout id. */
   public View getVBottomSeparator() {
      return separatorView;
   }
}
