package com.torrodex.coach.sportstrackingdata.viewbinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrodex.ebike.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Binds the overlay the Wi-Fi settings screen shows while it updates the device
 * (layout_loading_overlay): the connection progress with a status title and text. The progress
 * indicator is also the screen's switch control (switchControl), the one view whose state
 * follows the connection steps.
 */
public final class WifiSettingsUpdatingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final CircularProgressIndicator switchControl;

  @NonNull
  public final TextView statusTitle;

  @NonNull
  public final TextView statusText;

  /**
   * There is no separate switchControl argument, so it is always the progress indicator.
   */
  public WifiSettingsUpdatingBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final CircularProgressIndicator progressIndicator,
      @NonNull final TextView statusTitle, @NonNull final TextView statusText) {
    this.rootView = rootView;
    this.progressIndicator = progressIndicator;
    // This is the same object as progressIndicator, not a second view, so a change made through
    // either field affects the one indicator.
    this.switchControl = progressIndicator;
    this.statusTitle = statusTitle;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be the overlay's own root and a ConstraintLayout.
   */
  @NonNull
  public static WifiSettingsUpdatingBinding bind(@NonNull final View rootView) {
    // Holds the id being looked up, so after a break it names the missing view.
    int id;
    // Each lookup leaves this block at the first missing view. The lines after it run only in that
    // case.
    missingId: {
      id = R.id.progressIndicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      // The text views have the same ids as in WifiSettingsLoadingBinding.
      id = R.id.tvLoadingTitle;
      TextView statusTitle = ViewBindings.findChildViewById(rootView, id);
      if (statusTitle == null) {
        break missingId;
      }

      id = R.id.tvLoadingMessage;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout.
      return new WifiSettingsUpdatingBinding((ConstraintLayout) rootView, progressIndicator,
          statusTitle, statusText);
    }
    // This gives the id's full package:type/name for the message, and throws
    // Resources.NotFoundException for an unknown id.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
