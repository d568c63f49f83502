/*
 * Holds twenty-seven views of a device connection screen (buttons, images, progress indicators,
 * layouts, groups and texts) for a data binding subclass, which passes them once through the
 * constructor. Callers then read the public final fields directly. The base passes 0 as its
 * observed-field count, so it reserves no observed-field slots.
 */
package com.torrodex.coach.sportstrackingdata.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public abstract class DeviceConnectionBaseBinding extends androidx.databinding.ViewDataBinding {
   /**
    * The fields are declared in a different order from the constructor parameters, so use the
    * parameter list, not this list, when wiring a subclass.
    */
   public final ConstraintLayout bottomLayout;
   public final MaterialButton cancelButton;
   public final ConstraintLayout contentLayout;
   public final MaterialButton connectButton;
   public final AppCompatImageView deviceIcon;
   public final AppCompatImageView deviceImage;
   public final Group detailsGroup;
   public final Group errorGroup;
   public final TextView footerText;
   public final ConstraintLayout footerLayout;
   public final ConstraintLayout headerLayout;
   public final TextView hintText;
   public final ImageView iconBadge;
   public final ImageView imageBadge;
   public final TextView labelText;
   public final ProgressBar loadingBar;
   public final CircularProgressIndicator loadingIndicator;
   public final TextView messageText;
   public final AppCompatImageView photoView;
   public final MaterialButton primaryButton;
   public final MaterialButton retryButton;
   public final MaterialButton skipButton;
   public final ImageView statusIcon;
   public final TextView statusText;
   public final TextView subtitleText;
   public final TextView titleText;
   public final TextView valueText;

   /**
    * The eight TextView parameters run in a row from titleText to footerText, and the buttons,
    * layouts and images sit near others of their type, so a shifted argument compiles and silently
    * binds the wrong view; a subclass must pass its views in exactly this order.
    */
   public DeviceConnectionBaseBinding(Object _bindingComponent, View _root, MaterialButton primaryButton, ImageView statusIcon, MaterialButton retryButton, ProgressBar loadingBar, AppCompatImageView deviceIcon, MaterialButton cancelButton, MaterialButton connectButton, MaterialButton skipButton, CircularProgressIndicator loadingIndicator, ConstraintLayout headerLayout, ConstraintLayout contentLayout, ConstraintLayout footerLayout, ConstraintLayout bottomLayout, Group detailsGroup, Group errorGroup, ImageView imageBadge, AppCompatImageView photoView, ImageView iconBadge, AppCompatImageView deviceImage, TextView titleText, TextView subtitleText, TextView hintText, TextView statusText, TextView messageText, TextView valueText, TextView labelText, TextView footerText) {
      super(_bindingComponent, _root, 0);
      this.primaryButton = primaryButton;
      this.statusIcon = statusIcon;
      this.retryButton = retryButton;
      this.loadingBar = loadingBar;
      this.deviceIcon = deviceIcon;
      this.cancelButton = cancelButton;
      this.connectButton = connectButton;
      this.skipButton = skipButton;
      // loadingBar is a plain ProgressBar and loadingIndicator a Material
      // CircularProgressIndicator; both are held side by side.
      this.loadingIndicator = loadingIndicator;
      this.headerLayout = headerLayout;
      this.contentLayout = contentLayout;
      this.footerLayout = footerLayout;
      this.bottomLayout = bottomLayout;
      // A ConstraintLayout Group sets the visibility of the views it references, so hiding
      // errorGroup hides each of its member views.
      this.detailsGroup = detailsGroup;
      this.errorGroup = errorGroup;
      this.imageBadge = imageBadge;
      this.photoView = photoView;
      this.iconBadge = iconBadge;
      this.deviceImage = deviceImage;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.hintText = hintText;
      this.statusText = statusText;
      this.messageText = messageText;
      this.valueText = valueText;
      this.labelText = labelText;
      this.footerText = footerText;
   }
}
