/*
 * Turns an Android layout resource id and its inflated root view into the matching ViewDataBinding
 * subclass, and turns a view tag back into a layout id. A SparseIntArray filled once during class
 * initialization gives each of 51 layouts an index from 1 to 51. getDataBinder looks the id up
 * there, checks the root view's tag against the exact "layout/<name>_0" string for that index, and
 * builds the binding class picked for it. getLayoutId goes the other way: it resolves the name
 * inside a tag through reflection on R.layout and accepts it only if the map knows that id. The
 * map is the only shared state, read by both getDataBinder overloads and by getLayoutId.
 */
package com.torrodex.ebike;

import android.util.SparseIntArray;
import android.view.View;

import com.torrodex.coach.sportstrackingdata.databinding.FragmentDashboardSettingsBinding;
import com.torrodex.coach.sportstrackingdata.databinding.FragmentScanDeviceListBinding;
import com.torrodex.coach.sportstrackingdata.databinding.CommonErrorBinding2;
import com.torrodex.coach.sportstrackingdata.databinding.FragmentDeleteEquipmentBinding2;
import com.torrodex.coach.sportstrackingdata.databinding.SettingsFragmentBinding;
import com.torrodex.coach.sportstrackingdata.databinding.StatCardViewBinding;
import com.torrodex.coach.sportstrackingdata.databinding.CommonToolbarBinding;
import com.torrodex.coach.sportstrackingdata.databinding.ForceUpdateBindingImpl;
import com.torrodex.coach.sportstrackingdata.databinding.PairingBindingImpl;
import com.torrodex.coach.sportstrackingdata.databinding.DialogBindingImpl;
import com.torrodex.coach.sportstrackingdata.databinding.HelpPageBindingImpl;
import com.torrodex.coach.sportstrackingdata.databinding.SplashBindingImpl;
import com.torrodex.coach.sportstrackingdata.databinding.VentureDetailsBindingImpl;
import com.torrodex.coach.sportstrackingdata.databinding.AuthViewPagerItemBinding;
import com.torrodex.coach.sportstrackingdata.databinding.PairingBikeListBinding;
import com.torrodex.coach.sportstrackingdata.databinding.HelpPageBinding;
import com.torrodex.coach.sportstrackingdata.databinding.VentureEnergyBinding;
import com.torrodex.coach.sportstrackingdata.databinding.EditVentureNameBinding;
import com.torrodex.coach.sportstrackingdata.databinding.SingleLayoutBinding;
import com.torrodex.coach.sportstrackingdata.databinding.VentureEnergySummaryModeBinding;
import com.torrodex.coach.sportstrackingdata.databinding.AuthFragmentBinding;
import com.torrodex.coach.sportstrackingdata.databinding.DeviceCompletionFragmentBinding;
import com.torrodex.coach.sportstrackingdata.databinding.VentureItemStatsBinding;
import com.torrodex.coach.sportstrackingdata.databinding.ConnectDeviceBinding;
import com.torrodex.coach.sportstrackingdata.databinding.ConsentsBinding;
import com.torrodex.coach.sportstrackingdata.databinding.PairingHelperBinding;
import com.torrodex.coach.sportstrackingdata.databinding.PairingInstructionBinding;
import com.torrodex.coach.sportstrackingdata.databinding.PairingInstructionDeviceBinding;
import com.torrodex.coach.sportstrackingdata.databinding.PairingTutorialBinding;
import com.torrodex.coach.sportstrackingdata.databinding.DeviceScanBinding;
import com.torrodex.coach.sportstrackingdata.databinding.ScanDeviceBinding;
import com.torrodex.coach.sportstrackingdata.databinding.VentureStatsBinding;
import com.torrodex.coach.sportstrackingdata.databinding.BikeItemBinding;
import com.torrodex.coach.sportstrackingdata.databinding.ContactSupportBinding;
import com.torrodex.coach.sportstrackingdata.databinding.DashboardBinding;
import com.torrodex.coach.sportstrackingdata.databinding.EquipmentCardBinding;
import com.torrodex.coach.sportstrackingdata.databinding.ProfileItemBinding;
import com.torrodex.coach.sportstrackingdata.databinding.BikeListItemBinding;
import com.torrodex.coach.sportstrackingdata.databinding.BikeInfoItemBinding;
import com.torrodex.coach.sportstrackingdata.databinding.BikeRegistrationBinding;
import com.torrodex.coach.sportstrackingdata.databinding.RegistrationBikeManuallyBinding;
import com.torrodex.coach.sportstrackingdata.databinding.EditBikeNameBinding;
import com.torrodex.coach.sportstrackingdata.databinding.VenturesBinding;
import com.torrodex.coach.sportstrackingdata.databinding.VentureItemBinding;
import com.torrodex.coach.sportstrackingdata.databinding.VenturesLoadingBinding;
import com.torrodex.coach.sportstrackingdata.databinding.ConnectingToBikeBinding;
import com.torrodex.coach.sportstrackingdata.databinding.LiveDisplayBinding;
import com.torrodex.coach.sportstrackingdata.databinding.MapTypeSelectorBinding;
import com.torrodex.coach.sportstrackingdata.databinding.PairingHelperBinding2;
import com.torrodex.coach.sportstrackingdata.databinding.BikeRegistrationLoadingBinding;
import com.torrodex.coach.sportstrackingdata.databinding.ScanDeviceItemBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Mapper the data binding runtime calls for this package's layouts. It keeps no per-instance
 * state, so any number of instances behave identically. Adding a layout takes two edits that must
 * agree: a map entry with the next free index, and a switch case with that same index that checks
 * the tag and constructs the binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout resource ids to the internal indexes used by getDataBinder
  public static final SparseIntArray LAYOUT_INDEX_MAP = new SparseIntArray(51);

  static {
    // Indexes run from 1 to 51 without gaps, in alphabetical order of layout name, and 0 is never
    // used. SparseIntArray.get returns 0 for a key it doesn't hold, so 0 is how every lookup below
    // recognises a layout this mapper does not handle. The initial capacity of 51 equals the
    // number of entries, so filling the array never forces it to grow.
    LAYOUT_INDEX_MAP.put(R.layout.auth_view_pager_item, 1);
    LAYOUT_INDEX_MAP.put(R.layout.bike_info_item, 2);
    LAYOUT_INDEX_MAP.put(R.layout.bike_list_item, 3);
    LAYOUT_INDEX_MAP.put(R.layout.bike_list_title_item, 4);
    LAYOUT_INDEX_MAP.put(R.layout.bike_registration_fragment, 5);
    LAYOUT_INDEX_MAP.put(R.layout.bike_registration_manually_fragment, 6);
    LAYOUT_INDEX_MAP.put(R.layout.common_error, 7);
    LAYOUT_INDEX_MAP.put(R.layout.common_toolbar, 8);
    LAYOUT_INDEX_MAP.put(R.layout.dialog_generic, 9);
    LAYOUT_INDEX_MAP.put(R.layout.edit_bike_name_bottom_sheet_dialog_fragment, 10);
    LAYOUT_INDEX_MAP.put(R.layout.edit_venture_name_bottom_sheet_dialog_fragment, 11);
    LAYOUT_INDEX_MAP.put(R.layout.fragment_auth, 12);
    LAYOUT_INDEX_MAP.put(R.layout.fragment_connect_device_loader, 13);
    LAYOUT_INDEX_MAP.put(R.layout.fragment_consents, 14);
    LAYOUT_INDEX_MAP.put(R.layout.fragment_contact_support, 15);
    LAYOUT_INDEX_MAP.put(R.layout.fragment_dashboard, 16);
    LAYOUT_INDEX_MAP.put(R.layout.fragment_dashboard_equipment, 17);
    LAYOUT_INDEX_MAP.put(R.layout.fragment_dashboard_profile, 18);
    LAYOUT_INDEX_MAP.put(R.layout.fragment_dashboard_settings, 19);
    LAYOUT_INDEX_MAP.put(R.layout.fragment_delete_equipment, 20);
    LAYOUT_INDEX_MAP.put(R.layout.fragment_force_update, 21);
    LAYOUT_INDEX_MAP.put(R.layout.fragment_help_page, 22);
    LAYOUT_INDEX_MAP.put(R.layout.fragment_pairing, 23);
    LAYOUT_INDEX_MAP.put(R.layout.fragment_pairing_bike_list, 24);
    LAYOUT_INDEX_MAP.put(R.layout.fragment_pairing_completion, 25);
    LAYOUT_INDEX_MAP.put(R.layout.fragment_pairing_helper, 26);
    LAYOUT_INDEX_MAP.put(R.layout.fragment_pairing_instruction_ble, 27);
    LAYOUT_INDEX_MAP.put(R.layout.fragment_pairing_instruction_display, 28);
    LAYOUT_INDEX_MAP.put(R.layout.fragment_pairing_tutorial, 29);
    LAYOUT_INDEX_MAP.put(R.layout.fragment_scan_device, 30);
    LAYOUT_INDEX_MAP.put(R.layout.fragment_scan_device_home, 31);
    LAYOUT_INDEX_MAP.put(R.layout.fragment_scan_device_list, 32);
    LAYOUT_INDEX_MAP.put(R.layout.fragment_settings, 33);
    LAYOUT_INDEX_MAP.put(R.layout.fragment_setup_pairing, 34);
    LAYOUT_INDEX_MAP.put(R.layout.fragment_splash, 35);
    LAYOUT_INDEX_MAP.put(R.layout.help_page_item, 36);
    LAYOUT_INDEX_MAP.put(R.layout.live_display_connecting_fragment, 37);
    LAYOUT_INDEX_MAP.put(R.layout.live_display_fragment, 38);
    LAYOUT_INDEX_MAP.put(R.layout.map_layers_selection_view, 39);
    LAYOUT_INDEX_MAP.put(R.layout.register_bike_helper_fragment, 40);
    LAYOUT_INDEX_MAP.put(R.layout.registration_worker_fragment, 41);
    LAYOUT_INDEX_MAP.put(R.layout.scan_device_item, 42);
    LAYOUT_INDEX_MAP.put(R.layout.stat_card_view, 43);
    LAYOUT_INDEX_MAP.put(R.layout.venture_details_fragment, 44);
    LAYOUT_INDEX_MAP.put(R.layout.venture_energy_fragment, 45);
    LAYOUT_INDEX_MAP.put(R.layout.venture_energy_summary_mode_include, 46);
    LAYOUT_INDEX_MAP.put(R.layout.venture_item_stats, 47);
    LAYOUT_INDEX_MAP.put(R.layout.venture_stats_fragment, 48);
    LAYOUT_INDEX_MAP.put(R.layout.ventures_fragment, 49);
    LAYOUT_INDEX_MAP.put(R.layout.ventures_item, 50);
    LAYOUT_INDEX_MAP.put(R.layout.ventures_item_loading, 51);
  }

  /**
   * Gives the runtime the data binding library's base adapters mapper as the one extra mapper to
   * consult alongside this one. A new list and a new mapper instance are built on every call.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // A capacity of 1 matches the single element added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a layout inflated into a single root view. An id missing from the map
   * returns null without ever reading the view. A mapped id needs a non-null tag on the view that
   * equals that layout's tag string exactly. Every mapped index has a case, and each case either
   * returns a binding or throws, so null comes back only for ids the map doesn't hold.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The map converts a raw R.layout id, which is an arbitrary resource integer, into a small
    // dense index that the switch can branch on. Example: R.layout.fragment_splash maps to 35.
    int localizedLayoutId = LAYOUT_INDEX_MAP.get(layoutId);
    // Indexes start at 1, so this excludes only the 0 that SparseIntArray.get reports for an
    // unknown id.
    if(localizedLayoutId > 0) {
      // The root view's tag identifies which layout file produced the view, and each case below
      // compares it by value.
      final Object tag = view.getTag();
      // A mapped layout whose root carries no tag cannot be matched to a binding, so this fails
      // with a RuntimeException rather than falling through to the null return.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch. Because the map only holds 1 to 51, and cases 1 to 51 are all
      // present, every index that reaches this switch is handled.
      switch(localizedLayoutId) {
        // Each case follows the same pattern. It compares the tag with the literal
        // "layout/<name>_0" for its own layout, constructs the binding from the component and the
        // view on a match, and otherwise throws IllegalArgumentException with the received tag.
        // Example: index 35 with tag "layout/fragment_splash_0" returns a SplashBindingImpl, while
        // the tag "layout/fragment_splash_1" throws.
        case  1: {
          if("layout/auth_view_pager_item_0".equals(tag)) {
            return new AuthViewPagerItemBinding(component, view);
          }
          // The message is built by string concatenation, so a non-String tag shows up through its
          // toString result.
          throw new IllegalArgumentException("The tag for auth_view_pager_item is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/bike_info_item_0".equals(tag)) {
            return new BikeInfoItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bike_info_item is invalid. Received: " + tag);
        }
        // The binding class for each layout is fixed in its case and is not derived from the
        // layout name. Here bike_list_item builds BikeItemBinding, while bike_list_title_item in
        // the next case builds BikeListItemBinding. Renaming a layout or a binding class means
        // editing the map entry, the tag literal, the message and this constructor call together.
        case  3: {
          if("layout/bike_list_item_0".equals(tag)) {
            return new BikeItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bike_list_item is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/bike_list_title_item_0".equals(tag)) {
            return new BikeListItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bike_list_title_item is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/bike_registration_fragment_0".equals(tag)) {
            return new BikeRegistrationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bike_registration_fragment is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/bike_registration_manually_fragment_0".equals(tag)) {
            return new RegistrationBikeManuallyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bike_registration_manually_fragment is invalid. Received: " + tag);
        }
        case  7: {
          if("layout/common_error_0".equals(tag)) {
            return new CommonErrorBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for common_error is invalid. Received: " + tag);
        }
        case  8: {
          if("layout/common_toolbar_0".equals(tag)) {
            return new CommonToolbarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for common_toolbar is invalid. Received: " + tag);
        }
        case  9: {
          if("layout/dialog_generic_0".equals(tag)) {
            return new DialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_generic is invalid. Received: " + tag);
        }
        case  10: {
          if("layout/edit_bike_name_bottom_sheet_dialog_fragment_0".equals(tag)) {
            return new EditBikeNameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_bike_name_bottom_sheet_dialog_fragment is invalid. Received: " + tag);
        }
        case  11: {
          if("layout/edit_venture_name_bottom_sheet_dialog_fragment_0".equals(tag)) {
            return new EditVentureNameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_venture_name_bottom_sheet_dialog_fragment is invalid. Received: " + tag);
        }
        case  12: {
          if("layout/fragment_auth_0".equals(tag)) {
            return new AuthFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auth is invalid. Received: " + tag);
        }
        case  13: {
          if("layout/fragment_connect_device_loader_0".equals(tag)) {
            return new ConnectDeviceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_connect_device_loader is invalid. Received: " + tag);
        }
        case  14: {
          if("layout/fragment_consents_0".equals(tag)) {
            return new ConsentsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_consents is invalid. Received: " + tag);
        }
        case  15: {
          if("layout/fragment_contact_support_0".equals(tag)) {
            return new ContactSupportBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contact_support is invalid. Received: " + tag);
        }
        case  16: {
          if("layout/fragment_dashboard_0".equals(tag)) {
            return new DashboardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + tag);
        }
        case  17: {
          if("layout/fragment_dashboard_equipment_0".equals(tag)) {
            return new EquipmentCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dashboard_equipment is invalid. Received: " + tag);
        }
        case  18: {
          if("layout/fragment_dashboard_profile_0".equals(tag)) {
            return new ProfileItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dashboard_profile is invalid. Received: " + tag);
        }
        case  19: {
          if("layout/fragment_dashboard_settings_0".equals(tag)) {
            return new FragmentDashboardSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dashboard_settings is invalid. Received: " + tag);
        }
        case  20: {
          if("layout/fragment_delete_equipment_0".equals(tag)) {
            return new FragmentDeleteEquipmentBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_delete_equipment is invalid. Received: " + tag);
        }
        case  21: {
          if("layout/fragment_force_update_0".equals(tag)) {
            return new ForceUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_force_update is invalid. Received: " + tag);
        }
        // fragment_help_page builds HelpPageBindingImpl, while help_page_item at index 36 builds
        // HelpPageBinding. Two similar class names bind different layouts, so the index decides
        // which one is constructed.
        case  22: {
          if("layout/fragment_help_page_0".equals(tag)) {
            return new HelpPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_help_page is invalid. Received: " + tag);
        }
        // fragment_pairing builds SingleLayoutBinding. PairingBindingImpl belongs to
        // fragment_setup_pairing at index 34.
        case  23: {
          if("layout/fragment_pairing_0".equals(tag)) {
            return new SingleLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pairing is invalid. Received: " + tag);
        }
        case  24: {
          if("layout/fragment_pairing_bike_list_0".equals(tag)) {
            return new PairingBikeListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pairing_bike_list is invalid. Received: " + tag);
        }
        case  25: {
          if("layout/fragment_pairing_completion_0".equals(tag)) {
            return new DeviceCompletionFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pairing_completion is invalid. Received: " + tag);
        }
        // fragment_pairing_helper builds PairingHelperBinding. register_bike_helper_fragment at
        // index 40 builds the separate class PairingHelperBinding2.
        case  26: {
          if("layout/fragment_pairing_helper_0".equals(tag)) {
            return new PairingHelperBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pairing_helper is invalid. Received: " + tag);
        }
        case  27: {
          if("layout/fragment_pairing_instruction_ble_0".equals(tag)) {
            return new PairingInstructionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pairing_instruction_ble is invalid. Received: " + tag);
        }
        case  28: {
          if("layout/fragment_pairing_instruction_display_0".equals(tag)) {
            return new PairingInstructionDeviceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pairing_instruction_display is invalid. Received: " + tag);
        }
        case  29: {
          if("layout/fragment_pairing_tutorial_0".equals(tag)) {
            return new PairingTutorialBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pairing_tutorial is invalid. Received: " + tag);
        }
        case  30: {
          if("layout/fragment_scan_device_0".equals(tag)) {
            return new DeviceScanBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scan_device is invalid. Received: " + tag);
        }
        case  31: {
          if("layout/fragment_scan_device_home_0".equals(tag)) {
            return new ScanDeviceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scan_device_home is invalid. Received: " + tag);
        }
        case  32: {
          if("layout/fragment_scan_device_list_0".equals(tag)) {
            return new FragmentScanDeviceListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scan_device_list is invalid. Received: " + tag);
        }
        case  33: {
          if("layout/fragment_settings_0".equals(tag)) {
            return new SettingsFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  34: {
          if("layout/fragment_setup_pairing_0".equals(tag)) {
            return new PairingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setup_pairing is invalid. Received: " + tag);
        }
        case  35: {
          if("layout/fragment_splash_0".equals(tag)) {
            return new SplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
        }
        case  36: {
          if("layout/help_page_item_0".equals(tag)) {
            return new HelpPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for help_page_item is invalid. Received: " + tag);
        }
        case  37: {
          if("layout/live_display_connecting_fragment_0".equals(tag)) {
            return new ConnectingToBikeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for live_display_connecting_fragment is invalid. Received: " + tag);
        }
        case  38: {
          if("layout/live_display_fragment_0".equals(tag)) {
            return new LiveDisplayBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for live_display_fragment is invalid. Received: " + tag);
        }
        case  39: {
          if("layout/map_layers_selection_view_0".equals(tag)) {
            return new MapTypeSelectorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for map_layers_selection_view is invalid. Received: " + tag);
        }
        case  40: {
          if("layout/register_bike_helper_fragment_0".equals(tag)) {
            return new PairingHelperBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for register_bike_helper_fragment is invalid. Received: " + tag);
        }
        case  41: {
          if("layout/registration_worker_fragment_0".equals(tag)) {
            return new BikeRegistrationLoadingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for registration_worker_fragment is invalid. Received: " + tag);
        }
        case  42: {
          if("layout/scan_device_item_0".equals(tag)) {
            return new ScanDeviceItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for scan_device_item is invalid. Received: " + tag);
        }
        case  43: {
          if("layout/stat_card_view_0".equals(tag)) {
            return new StatCardViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for stat_card_view is invalid. Received: " + tag);
        }
        case  44: {
          if("layout/venture_details_fragment_0".equals(tag)) {
            return new VentureDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for venture_details_fragment is invalid. Received: " + tag);
        }
        case  45: {
          if("layout/venture_energy_fragment_0".equals(tag)) {
            return new VentureEnergyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for venture_energy_fragment is invalid. Received: " + tag);
        }
        case  46: {
          if("layout/venture_energy_summary_mode_include_0".equals(tag)) {
            return new VentureEnergySummaryModeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for venture_energy_summary_mode_include is invalid. Received: " + tag);
        }
        case  47: {
          if("layout/venture_item_stats_0".equals(tag)) {
            return new VentureItemStatsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for venture_item_stats is invalid. Received: " + tag);
        }
        case  48: {
          if("layout/venture_stats_fragment_0".equals(tag)) {
            return new VentureStatsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for venture_stats_fragment is invalid. Received: " + tag);
        }
        case  49: {
          if("layout/ventures_fragment_0".equals(tag)) {
            return new VenturesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ventures_fragment is invalid. Received: " + tag);
        }
        case  50: {
          if("layout/ventures_item_0".equals(tag)) {
            return new VentureItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ventures_item is invalid. Received: " + tag);
        }
        // Last index in the map. A layout added after this must also get its own case, or the
        // switch would find no branch for it and the method would fall through to the null return.
        case  51: {
          if("layout/ventures_item_loading_0".equals(tag)) {
            return new VenturesLoadingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ventures_item_loading is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not a key of the map. Such a view is never inspected, so its
    // tag is not checked.
    return null;
  }

  /**
   * Overload for a layout whose bindings cover several root views. For a layout in the map it
   * reads only the first view's tag and applies the same null-tag rule as the single-view
   * overload.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Runs before any array access, so an empty array returns null instead of throwing
    // ArrayIndexOutOfBoundsException at views[0].
    if(views.length == 0) {
      return null;
    }
    // The same lookup as the single-view overload. A 0 result means the layout is unknown, and
    // none of the views is touched.
    int localizedLayoutId = LAYOUT_INDEX_MAP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only index 0 is read. The tags of any further views in the array are not examined here.
      final Object tag = views[0].getTag();
      // A missing tag on the first root view of a mapped layout is an error, just as in the
      // single-view overload.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Returns the R.layout resource id, not the 1-to-51 index. The map lookup is used only to reject
   * layouts this mapper doesn't bind, so a layout that exists in R.layout but has no map entry
   * still yields 0. Null, badly shaped and unknown tags all give 0, and nothing is thrown.
   */
  @Override
  public final int getLayoutId(String tag) {
    // Tags have the form "layout/<name>_0"; the id is looked up by name in R.layout and only
    // counts when it is one of the layouts mapped above.
    if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
      // "layout/" and "_0" cannot overlap, because one ends in '/' and the other starts with '_'.
      // Any tag that passes both checks is therefore at least 9 characters long, which keeps the
      // substring indexes below in order.
      return 0;
    }
    try {
      // Skips the 7 characters of "layout/" and drops the 2 of "_0". Example:
      // "layout/fragment_splash_0" is 24 characters, so substring(7, 22) gives "fragment_splash".
      // That public static int field of R.layout is then read, with a null receiver because the
      // field is static.
      int layoutId = R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
      // Example: fragment_splash maps to 35, which is above 0, so its R.layout id is returned
      // unchanged.
      return LAYOUT_INDEX_MAP.get(layoutId) > 0 ? layoutId : 0;
    } catch (ReflectiveOperationException e) {
      // NoSuchFieldException, for a name with no R.layout field, and IllegalAccessException are
      // both ReflectiveOperationException subclasses, so an unknown name also ends up as 0.
      return 0;
    }
  }

  /**
   * Every other id, negative ones included, gives null.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    // No BR class is generated for this app, so the only known binding id is 0, "_all".
    return localId == 0 ? "_all" : null;
  }
}
