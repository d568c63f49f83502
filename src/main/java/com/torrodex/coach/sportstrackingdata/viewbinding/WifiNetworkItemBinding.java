/*
 * bind() checks that a network row has its name text, select icon and signal-strength icon, then
 * builds a binding that keeps the name and signal icon. WifiSettingsBinding.inflate calls it for
 * the current-network row.
 */
package com.torrodex.coach.sportstrackingdata.viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrodex.ebike.R;

public final class WifiNetworkItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView networkName;

  @NonNull
  public final ImageView signalStrengthIcon;

  public WifiNetworkItemBinding(@NonNull final ImageView signalStrengthIcon,
      @NonNull final TextView networkName,
      @NonNull final ConstraintLayout rootView) {
    this.rootView = rootView;
    this.networkName = networkName;
    this.signalStrengthIcon = signalStrengthIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WifiNetworkItemBinding bind(@NonNull final View rootView) {
    // The last ID tried; after a break it is the one reported.
    int id;
    missingId: {
      id = R.id.networkName;
      TextView networkName = ViewBindings.findChildViewById(rootView, id);
      if (networkName == null) {
        break missingId;
      }

      // The select icon must be present for bind() to succeed, but it is not passed to the
      // constructor.
      id = R.id.selectIcon;
      ImageView selectIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectIcon == null) {
        break missingId;
      }

      id = R.id.signalStrengthIcon;
      ImageView signalStrengthIcon = ViewBindings.findChildViewById(rootView, id);
      if (signalStrengthIcon == null) {
        break missingId;
      }

      // The root comes last in this constructor, and the cast assumes the row's root is a
      // ConstraintLayout.
      return new WifiNetworkItemBinding(signalStrengthIcon, networkName,
          (ConstraintLayout) rootView);
    }
    // A row missing its signal icon, for example, reports the signalStrengthIcon resource name.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
