/*
 * Holds six views of the device connection screen, set once by a data binding subclass. The
 * getters return the same objects under other names, so code may reach one view either way.
 */
package com.torrodex.coach.sportstrackingdata.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.button.MaterialButton;

public abstract class ConnectDeviceBaseBinding extends androidx.databinding.ViewDataBinding {
   public final MaterialButton actionButton;
   public final Group errorGroup;
   public final AppCompatImageView iconView;
   public final LinearLayoutCompat progressLayout;
   public final AppCompatTextView titleText;
   public final AppCompatImageView typeIcon;

   /**
    * iconView and typeIcon are both AppCompatImageView, so swapping them in a call compiles but
    * exchanges the loader and type images.
    */
   public ConnectDeviceBaseBinding(Object _bindingComponent, View _root, MaterialButton actionButton, Group errorGroup, AppCompatImageView iconView, LinearLayoutCompat progressLayout, AppCompatTextView titleText, AppCompatImageView typeIcon) {
      super(_bindingComponent, _root, 0);
      this.actionButton = actionButton;
      this.errorGroup = errorGroup;
      this.iconView = iconView;
      this.progressLayout = progressLayout;
      this.titleText = titleText;
      this.typeIcon = typeIcon;
   }

   /**
    * Names the scan screen uses for fragment_connect_device_loader: btnConnectDeviceRetry,
    * connectDeviceErrorGroup, connectDeviceProgressIcon (loaderImage), connectDeviceProgressRoot,
    * connectLoaderText and imgConnectDeviceType.
    */
   public MaterialButton getBtnConnectDeviceRetry() {
      return actionButton;
   }

   public Group getConnectDeviceErrorGroup() {
      return errorGroup;
   }

   /**
    * Returns iconView, the progress icon slot.
    */
   public AppCompatImageView getLoaderImage() {
      return iconView;
   }

   public LinearLayoutCompat getConnectDeviceProgressRoot() {
      return progressLayout;
   }

   /**
    * Returns titleText, which ConnectDeviceBinding fills from connectLoaderText.
    */
   public AppCompatTextView getConnectDeviceText() {
      return titleText;
   }

   /**
    * Returns typeIcon, filled from imgConnectDeviceType.
    */
   public AppCompatImageView getConnectDeviceImage() {
      return typeIcon;
   }
}
