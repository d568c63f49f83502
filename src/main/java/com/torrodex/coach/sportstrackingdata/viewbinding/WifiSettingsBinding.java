package com.torrodex.coach.sportstrackingdata.viewbinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import com.torrodex.vitamin.appbars.VitaminTopBar;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class WifiSettingsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Group contentGroup;

  @NonNull
  public final WifiNetworkInfoBinding networkInfo;

  @NonNull
  public final RecyclerView networkList;

  @NonNull
  public final WifiNetworkItemBinding networkItem;

  @NonNull
  public final LoadingOverlayBinding loadingOverlay;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  /**
   * Argument order differs from field order: networkItem comes right after rootView and
   * loadingOverlay comes last, so pass arguments by position with care.
   */
  public WifiSettingsBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final WifiNetworkItemBinding networkItem,
      @NonNull final Group contentGroup,
      @NonNull final WifiNetworkInfoBinding networkInfo,
      @NonNull final RecyclerView networkList,
      @NonNull final CircularProgressIndicator progressIndicator,
      @NonNull final VitaminTopBar toolbar,
      @NonNull final LoadingOverlayBinding loadingOverlay) {
    this.rootView = rootView;
    this.contentGroup = contentGroup;
    this.networkInfo = networkInfo;
    this.networkList = networkList;
    this.networkItem = networkItem;
    this.loadingOverlay = loadingOverlay;
    this.progressIndicator = progressIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
