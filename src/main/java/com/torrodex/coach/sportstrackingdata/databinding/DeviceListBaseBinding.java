/*
 * Abstract data binding holder for a button and two icons, stored as public final fields in the
 * constructor. DeviceScanBinding holds one as deviceListBinding, and three getters return the same
 * views under the scan screen's names.
 */
package com.torrodex.coach.sportstrackingdata.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;

public abstract class DeviceListBaseBinding extends ViewDataBinding {

  public final MaterialButton actionButton;
  public final AppCompatImageView firstIcon;
  public final AppCompatImageView secondIcon;

  public DeviceListBaseBinding(Object _bindingComponent, View _root,
      MaterialButton actionButton, AppCompatImageView firstIcon, AppCompatImageView secondIcon) {
    // Zero local fields: this holder observes nothing itself; when it is contained in
    // DeviceScanBinding, its rebinds run from that parent's executeBindings.
    super(_bindingComponent, _root, 0);
    this.actionButton = actionButton;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
  }

  /**
   * Names the scan screen uses for fragment_scan_device_home: btnScanDeviceCancel,
   * imgScanDeviceType (bikeImage) and scanDeviceProgressIcon (loaderImage).
   */
  public MaterialButton getBtnScanDeviceCancel() {
    return actionButton;
  }

  public AppCompatImageView getBikeImage() {
    return firstIcon;
  }

  public AppCompatImageView getLoaderImage() {
    return secondIcon;
  }
}
