/*
 * Binds a screen built only from three included layouts. The static IncludedLayouts table tells
 * mapBindings to bind fragment_scan_device_home, fragment_scan_device_list and
 * fragment_connect_device_loader into slots 1 to 3, and the private constructor links each child
 * binding to this one. invalidateAll, executeBindings and hasPendingBindings first handle this
 * binding's own dirty flag, then fan out to all three children.
 */
package com.torrodex.coach.sportstrackingdata.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.torrodex.ebike.R;

public final class DeviceScanBinding extends DeviceScanBaseBinding {

  public static final IncludedLayouts includedLayouts;

  public long dirtyFlags = -1L;

  static {
    // Four slots in total: slot 0 is the root ConstraintLayout and slots 1 to 3 are the includes.
    // The setIncludes index 0 places the includes directly under the root.
    includedLayouts = new IncludedLayouts(4);
    String[] layoutNames = new String[]{"fragment_scan_device_home", "fragment_scan_device_list", "fragment_connect_device_loader"};
    int[] layoutIds = new int[]{R.layout.fragment_scan_device_home, R.layout.fragment_scan_device_list, R.layout.fragment_connect_device_loader};
    int[] includes = new int[]{1, 2, 3};
    includedLayouts.setIncludes(0, layoutNames, includes, layoutIds);
  }

  public DeviceScanBinding(DataBindingComponent _bindingComponent, View _root) {
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 4, includedLayouts, null));
  }

  private DeviceScanBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
    // Slot 1 (fragment_scan_device_home) becomes deviceListBinding, slot 2
    // (fragment_scan_device_list) becomes connectLoaderBinding and slot 3
    // (fragment_connect_device_loader) becomes deviceHomeBinding.
    super(_bindingComponent, _root, (ConnectDeviceBaseBinding)bindings[3], (DeviceListBaseBinding)bindings[1], (FragmentScanDeviceListBinding)bindings[2]);
    ViewDataBinding tmpInflater_deviceHomeBinding = this.deviceHomeBinding;
    if (tmpInflater_deviceHomeBinding != null) {
      // Registering the child makes this binding its container, so the child's rebind requests are
      // scheduled through this parent.
      setContainedBinding(tmpInflater_deviceHomeBinding);
    }
    ((ConstraintLayout)bindings[0]).setTag(null);
    ViewDataBinding tmpInflater_deviceListBinding = this.deviceListBinding;
    if (tmpInflater_deviceListBinding != null) {
      setContainedBinding(tmpInflater_deviceListBinding);
    }
    ViewDataBinding tmpInflater_connectLoaderBinding = this.connectLoaderBinding;
    if (tmpInflater_connectLoaderBinding != null) {
      setContainedBinding(tmpInflater_connectLoaderBinding);
    }
    _root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0L;
    }
    executeBindingsOn(deviceListBinding);
    executeBindingsOn(connectLoaderBinding);
    executeBindingsOn(deviceHomeBinding);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    // Children are checked in the order list, loader, home, and the check stops at the first one
    // with pending work.
    if (deviceListBinding.hasPendingBindings()) {
      return true;
    }
    if (connectLoaderBinding.hasPendingBindings()) {
      return true;
    }
    if (deviceHomeBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // The value 8 is bit 3; only whether the flag is nonzero is ever read, by
      // hasPendingBindings.
      dirtyFlags = 8L;
    }
    deviceListBinding.invalidateAll();
    connectLoaderBinding.invalidateAll();
    deviceHomeBinding.invalidateAll();
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
