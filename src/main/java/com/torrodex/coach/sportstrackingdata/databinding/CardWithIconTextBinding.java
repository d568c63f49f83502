package com.torrodex.coach.sportstrackingdata.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

/**
 * Holds a card root with its icon and title views; getRoot always returns the card.
 */
public final class CardWithIconTextBinding implements androidx.viewbinding.ViewBinding {
   public final CardView root;
   public final AppCompatImageView iconView;
   public final TextView titleView;

   public CardWithIconTextBinding(CardView root, AppCompatImageView iconView, TextView titleView) {
      this.root = root;
      this.iconView = iconView;
      this.titleView = titleView;
   }

   @Override
   public final View getRoot() {
      return this.root;
   }
}
