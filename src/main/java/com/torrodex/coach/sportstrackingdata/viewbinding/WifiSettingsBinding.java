/*
 * inflate() builds the Wi-Fi settings screen and returns a binding over the current-network row,
 * the network-info panel, the network list, a scan progress indicator, the toolbar and two
 * overlays. The row and both overlays go through their own bind() methods, while the network-info
 * panel's four children are checked here and wrapped directly. The constructor fills several
 * fields from a single argument, so two field names can refer to one object, and changing state
 * through either name acts on the same view.
 */
package com.torrodex.coach.sportstrackingdata.viewbinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrodex.ebike.R;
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

  /**
   * Bound by WifiNetworkItemBinding.bind from the view with ID currentWifiNetwork.
   */
  @NonNull
  public final WifiNetworkItemBinding networkItem;

  @NonNull
  public final WifiSettingsLoadingBinding loadingOverlay;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  // The settings screen's names for the views above, and the overlay shown while the device is
  // updated: the scan spinner is progressIndicator, the network list networkList, the group of
  // the current-network views contentGroup, the current-network row networkItem.
  @NonNull
  public final VitaminTopBar toolbar;

  @NonNull
  public final CircularProgressIndicator scanSpinner;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final RecyclerView networksRv;

  @NonNull
  public final Group groupCurrentWifi;

  /**
   * Derived in the constructor from networkItem through WifiCurrentNetworkBinding.of, not looked
   * up in the layout.
   */
  @NonNull
  public final WifiCurrentNetworkBinding currentWifiNetwork;

  @NonNull
  public final WifiSettingsUpdatingBinding updatingOverlay;

  /** The updating overlay, whose progress indicator is the connection's switch control. */
  @NonNull
  public final WifiSettingsUpdatingBinding switchesLayout;

  /**
   * Takes each view once, then copies the indicator, list, group and updating overlay into their
   * second fields. The argument order differs from the field order, with the row binding second.
   */
  public WifiSettingsBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final WifiNetworkItemBinding networkItem,
      @NonNull final Group contentGroup,
      @NonNull final WifiNetworkInfoBinding networkInfo,
      @NonNull final RecyclerView networkList,
      @NonNull final CircularProgressIndicator progressIndicator,
      @NonNull final VitaminTopBar toolbar,
      @NonNull final WifiSettingsLoadingBinding loadingOverlay,
      @NonNull final WifiSettingsUpdatingBinding updatingOverlay) {
    this.rootView = rootView;
    this.contentGroup = contentGroup;
    this.networkInfo = networkInfo;
    this.networkList = networkList;
    this.networkItem = networkItem;
    this.loadingOverlay = loadingOverlay;
    this.progressIndicator = progressIndicator;
    this.toolbar = toolbar;
    this.scanSpinner = progressIndicator;
    this.progress = progressIndicator;
    this.networksRv = networkList;
    this.groupCurrentWifi = contentGroup;
    // The one field computed rather than assigned; it needs networkItem to have been bound
    // already.
    this.currentWifiNetwork = WifiCurrentNetworkBinding.of(networkItem);
    this.updatingOverlay = updatingOverlay;
    this.switchesLayout = updatingOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WifiSettingsBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflated with no parent and not attached; the caller sets getRoot() as its content.
    final View rootView = inflater.inflate(R.layout.activity_wifi_settings, null, false);
    int id;
    missingId: {
      id = R.id.currentWifiNetwork;
      // The row is found by the ID currentWifiNetwork but stored as networkItem.
      View networkItem = ViewBindings.findChildViewById(rootView, id);
      if (networkItem == null) {
        break missingId;
      }
      // The row checks its own children inside bind().
      WifiNetworkItemBinding binding_networkItem = WifiNetworkItemBinding.bind(networkItem);

      id = R.id.groupCurrentWifi;
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.networkInfo;
      View networkInfo = ViewBindings.findChildViewById(rootView, id);
      if (networkInfo == null) {
        break missingId;
      }
      // These four views are looked up inside the info panel, yet a failure reports through the
      // same id and the root's resources as the outer views.
      id = R.id.iconImage;
      android.widget.ImageView iconImage = ViewBindings.findChildViewById(networkInfo, id);
      if (iconImage == null) {
        break missingId;
      }
      id = R.id.detailText;
      android.widget.TextView detailText = ViewBindings.findChildViewById(networkInfo, id);
      if (detailText == null) {
        break missingId;
      }
      id = R.id.statusText;
      android.widget.TextView statusText = ViewBindings.findChildViewById(networkInfo, id);
      if (statusText == null) {
        break missingId;
      }
      id = R.id.titleText;
      android.widget.TextView titleText = ViewBindings.findChildViewById(networkInfo, id);
      if (titleText == null) {
        break missingId;
      }
      // Unlike the row and the overlays, the panel has no bind() call and is assembled here; the
      // root cast assumes a ConstraintLayout.
      WifiNetworkInfoBinding binding_networkInfo = new WifiNetworkInfoBinding(iconImage, detailText,
          statusText, titleText, (ConstraintLayout) networkInfo);

      // The list and indicator come from the IDs networksRv and scanSpinner, while the constructor
      // parameters are named networkList and progressIndicator.
      id = R.id.networksRv;
      RecyclerView networkList = ViewBindings.findChildViewById(rootView, id);
      if (networkList == null) {
        break missingId;
      }

      id = R.id.scanSpinner;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      VitaminTopBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The overlays check their own children inside bind().
      id = R.id.loadingOverlay;
      View loadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }
      // A missing child inside either overlay throws from its bind() before this method's error
      // path is reached.
      WifiSettingsLoadingBinding binding_loadingOverlay = WifiSettingsLoadingBinding.bind(loadingOverlay);

      id = R.id.updatingOverlay;
      View updatingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (updatingOverlay == null) {
        break missingId;
      }
      WifiSettingsUpdatingBinding binding_updatingOverlay =
          WifiSettingsUpdatingBinding.bind(updatingOverlay);

      return new WifiSettingsBinding((ConstraintLayout) rootView, binding_networkItem, contentGroup,
          binding_networkInfo, networkList, progressIndicator, toolbar, binding_loadingOverlay,
          binding_updatingOverlay);
    }
    // Reached only through a break, when id holds the first missing ID; for example, a layout
    // without a toolbar reports the toolbar resource name.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
