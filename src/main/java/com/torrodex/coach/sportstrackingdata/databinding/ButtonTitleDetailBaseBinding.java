/*
 * Holds a button, three text views and a list layout for a data binding subclass, and exposes two
 * of them under the names the pairing helper sheet uses.
 */
package com.torrodex.coach.sportstrackingdata.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonTitleDetailBaseBinding extends androidx.databinding.ViewDataBinding {
   public final MaterialButton actionButton;
   public final AppCompatTextView detailText;
   public final LinearLayoutCompat listLayout;
   public final AppCompatTextView subtitleText;
   public final AppCompatTextView titleText;

   /**
    * The three AppCompatTextView parameters come as title, subtitle, detail; any other order still
    * compiles but mixes up the fields.
    */
   public ButtonTitleDetailBaseBinding(Object _bindingComponent, View _root, MaterialButton actionButton, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView detailText, LinearLayoutCompat listLayout) {
      super(_bindingComponent, _root, 0);
      this.actionButton = actionButton;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.detailText = detailText;
      this.listLayout = listLayout;
   }

    /**
     * Names the pairing helper sheet uses.
     */
    public MaterialButton getBtnPairingHelperBack() {
        return actionButton;
    }

    /**
     * Returns the subtitle view, not the detail view.
     */
    public AppCompatTextView getPairingHelperContentTextSecond() {
        return subtitleText;
    }
}
