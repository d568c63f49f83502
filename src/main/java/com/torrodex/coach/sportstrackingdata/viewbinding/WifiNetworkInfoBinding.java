/*
 * Holds the root ConstraintLayout of a network-info panel with its icon and three text views.
 * WifiSettingsBinding.inflate looks these views up and calls the constructor.
 */
package com.torrodex.coach.sportstrackingdata.viewbinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class WifiNetworkInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters run icon, detail, status, title and then root last, unlike the field order;
   * WifiNetworkItemBinding also takes its root last.
   */
  public WifiNetworkInfoBinding(@NonNull final ImageView iconImage,
      @NonNull final TextView detailText,
      @NonNull final TextView statusText, @NonNull final TextView titleText,
      @NonNull final ConstraintLayout rootView) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.detailText = detailText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
