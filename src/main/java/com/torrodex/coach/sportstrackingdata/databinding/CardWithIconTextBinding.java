/*
 * Wraps a CardView holding a connection state icon and text as a view binding; bind looks up both
 * children by id and either builds the binding or throws, naming the first child it could not
 * find.
 */
package com.torrodex.coach.sportstrackingdata.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;
import com.torrodex.ebike.R;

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

   /**
    * Looks up the icon and text of the connection state card; a missing one throws, naming it.
    */
   public static CardWithIconTextBinding bind(View root) {
      // id always holds the id of the last lookup, so the exception below names exactly the view
      // that was missing.
      int id = R.id.connexionStateIcon;
      AppCompatImageView icon = ViewBindings.findChildViewById(root, id);
      if (icon != null) {
         id = R.id.tvConnectionState;
         TextView text = ViewBindings.findChildViewById(root, id);
         if (text != null) {
            // The root must itself be the CardView; any other view type throws ClassCastException
            // here.
            return new CardWithIconTextBinding((CardView) root, icon, text);
         }
      }
      // Example: the icon is found but the text is absent, so id is tvConnectionState and the
      // message ends with that resource's full name.
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
   }

   /** The icon and text under the names of their layout ids. */
   public AppCompatImageView getConnexionStateIcon() {
      return iconView;
   }

   public TextView getTvConnectionState() {
      return titleView;
   }
}
