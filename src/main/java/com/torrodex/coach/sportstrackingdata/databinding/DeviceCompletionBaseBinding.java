/*
 * Holds the button, three texts and image of the pairing completion screen for a data binding
 * subclass, and adds a getter for the description view under its layout id name.
 */
package com.torrodex.coach.sportstrackingdata.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButton;

public abstract class DeviceCompletionBaseBinding extends androidx.databinding.ViewDataBinding {
   public final MaterialButton actionButton;
   public final AppCompatTextView contentText;
   public final AppCompatImageView iconImage;
   public final AppCompatTextView nameText;
   public final AppCompatTextView titleText;

   /**
    * The three AppCompatTextView arguments come as content, title, name, unlike the field order; a
    * swap compiles silently.
    */
   public DeviceCompletionBaseBinding(Object _bindingComponent, View _root, MaterialButton actionButton, AppCompatTextView contentText, AppCompatTextView titleText, AppCompatTextView nameText, AppCompatImageView iconImage) {
      super(_bindingComponent, _root, 0);
      this.actionButton = actionButton;
      this.contentText = contentText;
      this.titleText = titleText;
      this.nameText = nameText;
      this.iconImage = iconImage;
   }

    /**
     * Name the pairing completion screen uses for its description.
     */
    public AppCompatTextView getDeviceCompletionContent() {
        return contentText;
    }
}
