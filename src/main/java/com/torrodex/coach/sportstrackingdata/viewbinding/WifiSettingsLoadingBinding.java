/*
 * Holds the overlay's root and four views as final fields. bind looks up the spinner image,
 * spinner text, title and body under the given root, in that order. It returns a binding only when
 * all four exist, and otherwise throws a NullPointerException naming the first missing id.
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

/**
 * Binds the Wi-Fi settings screen's loading overlay (layout_wifi_settings_loading): a turning
 * spinner image with its text, and a status title and body.
 */
public final class WifiSettingsLoadingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView spinnerImageView;

  @NonNull
  public final TextView spinnerText;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView body;

  public WifiSettingsLoadingBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView spinnerImageView, @NonNull final TextView spinnerText,
      @NonNull final TextView title, @NonNull final TextView body) {
    this.rootView = rootView;
    this.spinnerImageView = spinnerImageView;
    this.spinnerText = spinnerText;
    this.title = title;
    this.body = body;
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
  public static WifiSettingsLoadingBinding bind(@NonNull final View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break out of this block leaves the id
    // of the first view not found for the message below.
    missingId: {
      id = R.id.spinnerImageView;
      ImageView spinnerImageView = ViewBindings.findChildViewById(rootView, id);
      if (spinnerImageView == null) {
        break missingId;
      }

      id = R.id.spinnerText;
      TextView spinnerText = ViewBindings.findChildViewById(rootView, id);
      if (spinnerText == null) {
        break missingId;
      }

      id = R.id.tvLoadingTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvLoadingMessage;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new WifiSettingsLoadingBinding((ConstraintLayout) rootView, spinnerImageView,
          spinnerText, title, body);
    }
    // getResourceName gives the id's package:type/entry name for the message. It throws
    // Resources.NotFoundException if the id has no resource name.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
