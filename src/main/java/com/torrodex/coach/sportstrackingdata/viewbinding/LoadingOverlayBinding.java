/*
 * Binds an already-inflated loading overlay: bind() looks up a progress indicator and two text
 * views by resource ID under the given root, and the constructor stores them with the root cast to
 * ConstraintLayout. WifiPasswordBinding calls bind() on the overlay view it finds, so the
 * overlay's own children are checked here rather than there.
 */
package com.torrodex.coach.sportstrackingdata.viewbinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrodex.ebike.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class LoadingOverlayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView loadingMessage;

  @NonNull
  public final TextView loadingTitle;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  public LoadingOverlayBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final CircularProgressIndicator progressIndicator,
      @NonNull final TextView loadingMessage, @NonNull final TextView loadingTitle) {
    this.rootView = rootView;
    this.loadingMessage = loadingMessage;
    this.loadingTitle = loadingTitle;
    this.progressIndicator = progressIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingOverlayBinding bind(@NonNull final View rootView) {
    // Holds the ID being looked up, so after a break it names the first view that was not found.
    int id;
    // Any failed lookup breaks out of this block, so the return inside it is reached only when all
    // three views exist.
    missingId: {
      id = R.id.progressIndicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.tvLoadingMessage;
      TextView loadingMessage = ViewBindings.findChildViewById(rootView, id);
      if (loadingMessage == null) {
        break missingId;
      }

      id = R.id.tvLoadingTitle;
      TextView loadingTitle = ViewBindings.findChildViewById(rootView, id);
      if (loadingTitle == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new LoadingOverlayBinding((ConstraintLayout) rootView, progressIndicator,
          loadingMessage, loadingTitle);
    }
    // Turns the numeric ID into its resource name for the message, so a missing title view is
    // reported as the tvLoadingTitle entry.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
