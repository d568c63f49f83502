/*
 * Abstract data binding holder for a scan screen made of three included layouts, each kept as its
 * own child binding in a public final field; DeviceScanBinding fills the fields and drives their
 * rebinds.
 */
package com.torrodex.coach.sportstrackingdata.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DeviceScanBaseBinding extends ViewDataBinding {

  public final ConnectDeviceBaseBinding deviceHomeBinding;
  public final DeviceListBaseBinding deviceListBinding;
  public final FragmentScanDeviceListBinding connectLoaderBinding;

  public DeviceScanBaseBinding(Object _bindingComponent, View _root,
      ConnectDeviceBaseBinding deviceHomeBinding, DeviceListBaseBinding deviceListBinding,
      FragmentScanDeviceListBinding connectLoaderBinding) {
    // Reserves three local field slots, matching the three included bindings.
    super(_bindingComponent, _root, 3);
    this.deviceHomeBinding = deviceHomeBinding;
    this.deviceListBinding = deviceListBinding;
    this.connectLoaderBinding = connectLoaderBinding;
  }
}
