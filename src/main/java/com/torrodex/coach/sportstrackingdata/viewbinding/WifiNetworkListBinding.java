/*
 * Holds the Wi-Fi network list screen's root, its RecyclerView, a progress indicator and a nested
 * LoadingOverlayBinding. It has no inflate or bind method, so whoever builds it must supply views
 * already found, with the overlay bound through LoadingOverlayBinding.bind.
 */
package com.torrodex.coach.sportstrackingdata.viewbinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import com.torrodex.vitamin.appbars.VitaminTopBar;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class WifiNetworkListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A full binding rather than a view, so the overlay's indicator and texts are reached as this
   * object's fields.
   */
  @NonNull
  public final LoadingOverlayBinding loadingOverlay;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final RecyclerView recyclerView;

  public WifiNetworkListBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final RecyclerView recyclerView,
      @NonNull final CircularProgressIndicator progressIndicator,
      @NonNull final VitaminTopBar toolbar, @NonNull final LoadingOverlayBinding loadingOverlay) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.progressIndicator = progressIndicator;
    this.loadingOverlay = loadingOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
