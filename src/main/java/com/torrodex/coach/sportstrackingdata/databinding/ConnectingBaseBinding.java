/*
 * Holds the button, content layout and status text of the connecting screen for a data binding
 * subclass, which sets them once in its constructor.
 */
package com.torrodex.coach.sportstrackingdata.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

public abstract class ConnectingBaseBinding extends androidx.databinding.ViewDataBinding {
   public final MaterialButton actionButton;
   public final ConstraintLayout contentLayout;
   public final AppCompatTextView statusText;

   /**
    * ConnectingToBikeBinding passes its root layout as contentLayout.
    */
   public ConnectingBaseBinding(Object _bindingComponent, View _root, MaterialButton actionButton, ConstraintLayout contentLayout, AppCompatTextView statusText) {
      super(_bindingComponent, _root, 0);
      this.actionButton = actionButton;
      this.contentLayout = contentLayout;
      this.statusText = statusText;
   }
}
