package com.torrodex.coach.sportstrackingdata.viewbinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * The Wi-Fi settings screen's current-network row: a network_item row (WifiNetworkItemBinding)
 * whose strength icon shows the current network's signal.
 */
public final class WifiCurrentNetworkBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView networkName;

  @NonNull
  public final ImageView networkStrength;

  public WifiCurrentNetworkBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView networkName, @NonNull final ImageView networkStrength) {
    this.rootView = rootView;
    this.networkName = networkName;
    this.networkStrength = networkStrength;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /** The same row's views, as a bound network row holds them. */
  @NonNull
  public static WifiCurrentNetworkBinding of(@NonNull final WifiNetworkItemBinding row) {
    // No lookup happens here: this shares the row's own widgets, so changes through either binding
    // show in both. signalStrengthIcon becomes networkStrength.
    return new WifiCurrentNetworkBinding(row.rootView, row.networkName, row.signalStrengthIcon);
  }
}
