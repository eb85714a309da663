/*
 * Turns a men's lounge layout into its binding object in two steps. INTERNAL_LAYOUT_ID_LOOKUP
 * turns the resource layout id into a local number from 1 to 12. getDataBinder then switches on
 * that number and checks the root view's tag before it builds the binding. getLayoutId works the
 * other way, from a root tag string back to the resource layout id, through the
 * InnerLayoutIdLookup map. Both tables list the same twelve layouts with matching tag strings, so
 * adding a layout means updating both.
 */
package com.dranotix.cyretor;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;

/**
 * Maps the men's lounge (CyreTor) layouts to their binding classes, by layout id and root tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 and stay distinct because SparseIntArray.get returns 0 for an
   * id it does not hold, and getDataBinder reads 0 as a layout that is not in this table; each
   * value is one switch case in getDataBinder.
   */
  private static final int LAYOUT_FRAGMENTMENLOUNGELANDING = 1;

  private static final int LAYOUT_ITEMMENLOUNGESERVICE = 2;

  private static final int LAYOUT_MENLOUNGEVIEWLOADING = 3;

  private static final int LAYOUT_VIEWMENLOUNGELANDING = 4;

  private static final int LAYOUT_FRAGMENTSERVICEDETAILSBOTTOMSHEET = 5;

  private static final int LAYOUT_ITEMSERVICEDETAILSIMAGE = 6;

  private static final int LAYOUT_FRAGMENTMENLOUNGESERVICEREQUEST = 7;

  private static final int LAYOUT_ITEMMENLOUNGETIMESLOT = 8;

  private static final int LAYOUT_FRAGMENTMENLOUNGECONFIRMDETAILS = 9;

  private static final int LAYOUT_LAYOUTMENLOUNGESTEPSTOPBAR = 10;

  private static final int LAYOUT_LAYOUTMENLOUNGESERVICEDETAILS = 11;

  private static final int LAYOUT_FRAGMENTMENLOUNGEORDERCONFIRMATION = 12;

  /**
   * Keyed by R.layout id and valued by the local numbers above; the static block fills it once
   * with its twelve entries.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.fragment_men_lounge_landing, LAYOUT_FRAGMENTMENLOUNGELANDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.item_men_lounge_service, LAYOUT_ITEMMENLOUNGESERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.men_lounge_view_loading, LAYOUT_MENLOUNGEVIEWLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.view_men_lounge_landing, LAYOUT_VIEWMENLOUNGELANDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.fragment_service_details_bottom_sheet, LAYOUT_FRAGMENTSERVICEDETAILSBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.item_service_details_image, LAYOUT_ITEMSERVICEDETAILSIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.fragment_men_lounge_service_request, LAYOUT_FRAGMENTMENLOUNGESERVICEREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.item_men_lounge_time_slot, LAYOUT_ITEMMENLOUNGETIMESLOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.fragment_men_lounge_confirm_details, LAYOUT_FRAGMENTMENLOUNGECONFIRMDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.layout_men_lounge_steps_top_bar, LAYOUT_LAYOUTMENLOUNGESTEPSTOPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.layout_men_lounge_service_details, LAYOUT_LAYOUTMENLOUNGESERVICEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.fragment_men_lounge_order_confirmation, LAYOUT_FRAGMENTMENLOUNGEORDERCONFIRMATION);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown ids come back as 0, so only the twelve registered layouts pass the check; for
    // example R.layout.item_men_lounge_time_slot gives 8, which leads to the case that builds
    // RadioItemBindingImpl.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // Every case compares the root view's tag exactly, so a root with no tag is rejected here
      // with a RuntimeException before any case runs.
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_FRAGMENTMENLOUNGELANDING: {
          // Only the tag ending in _0 is accepted for each layout; any other tag on a known layout
          // throws IllegalArgumentException naming the layout and the tag received, instead of
          // returning null.
          if ("layout/fragment_men_lounge_landing_0".equals(tag)) {
            return new app.cyretor.binding.CyreTorHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_men_lounge_landing is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMMENLOUNGESERVICE: {
          if ("layout/item_men_lounge_service_0".equals(tag)) {
            return new app.cyretor.binding.CyreTorServiceHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_men_lounge_service is invalid. Received: " + tag);
        }
        case LAYOUT_MENLOUNGEVIEWLOADING: {
          if ("layout/men_lounge_view_loading_0".equals(tag)) {
            return new app.cyretor.binding.LoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for men_lounge_view_loading is invalid. Received: " + tag);
        }
        case LAYOUT_VIEWMENLOUNGELANDING: {
          if ("layout/view_men_lounge_landing_0".equals(tag)) {
            return new app.cyretor.binding.ViewCyreTorLandingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_men_lounge_landing is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTSERVICEDETAILSBOTTOMSHEET: {
          if ("layout/fragment_service_details_bottom_sheet_0".equals(tag)) {
            return new app.cyretor.binding.CyreTorServiceDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_service_details_bottom_sheet is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMSERVICEDETAILSIMAGE: {
          if ("layout/item_service_details_image_0".equals(tag)) {
            return new app.cyretor.binding.ItemServiceDetailsImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_service_details_image is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTMENLOUNGESERVICEREQUEST: {
          if ("layout/fragment_men_lounge_service_request_0".equals(tag)) {
            return new app.cyretor.binding.CyreTorScheduleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_men_lounge_service_request is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMMENLOUNGETIMESLOT: {
          if ("layout/item_men_lounge_time_slot_0".equals(tag)) {
            return new app.cyretor.binding.RadioItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_men_lounge_time_slot is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTMENLOUNGECONFIRMDETAILS: {
          if ("layout/fragment_men_lounge_confirm_details_0".equals(tag)) {
            return new app.cyretor.binding.BookingFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_men_lounge_confirm_details is invalid. Received: " + tag);
        }
        case LAYOUT_LAYOUTMENLOUNGESTEPSTOPBAR: {
          if ("layout/layout_men_lounge_steps_top_bar_0".equals(tag)) {
            return new app.cyretor.binding.LayoutCyreTorStepsTopBarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_men_lounge_steps_top_bar is invalid. Received: " + tag);
        }
        case LAYOUT_LAYOUTMENLOUNGESERVICEDETAILS: {
          if ("layout/layout_men_lounge_service_details_0".equals(tag)) {
            return new app.cyretor.binding.SessionDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_men_lounge_service_details is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTMENLOUNGEORDERCONFIRMATION: {
          if ("layout/fragment_men_lounge_order_confirmation_0".equals(tag)) {
            return new app.cyretor.binding.OrderConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_men_lounge_order_confirmation is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from the table, because every known layout either
    // returns a binding or throws above.
    return null;
  }

  /**
   * No binding is built from several root views; this returns null for every layout id.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and a tag missing from sKeys both give 0; for example
    // "layout/men_lounge_view_loading_0" gives R.layout.men_lounge_view_loading.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No BR ids are named here, so every id gives null.
    return null;
  }

  /**
   * The JVM runs this nested class's static block on its first use, so the tag map is built when
   * getLayoutId first reads sKeys, not when the outer class loads.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

    static {
      // Each key is the exact tag string that getDataBinder accepts for the same layout, paired
      // with that layout's resource id.
      sKeys.put("layout/fragment_men_lounge_landing_0", com.belongi.citycenter.R.layout.fragment_men_lounge_landing);
      sKeys.put("layout/item_men_lounge_service_0", com.belongi.citycenter.R.layout.item_men_lounge_service);
      sKeys.put("layout/men_lounge_view_loading_0", com.belongi.citycenter.R.layout.men_lounge_view_loading);
      sKeys.put("layout/view_men_lounge_landing_0", com.belongi.citycenter.R.layout.view_men_lounge_landing);
      sKeys.put("layout/fragment_service_details_bottom_sheet_0", com.belongi.citycenter.R.layout.fragment_service_details_bottom_sheet);
      sKeys.put("layout/item_service_details_image_0", com.belongi.citycenter.R.layout.item_service_details_image);
      sKeys.put("layout/fragment_men_lounge_service_request_0", com.belongi.citycenter.R.layout.fragment_men_lounge_service_request);
      sKeys.put("layout/item_men_lounge_time_slot_0", com.belongi.citycenter.R.layout.item_men_lounge_time_slot);
      sKeys.put("layout/fragment_men_lounge_confirm_details_0", com.belongi.citycenter.R.layout.fragment_men_lounge_confirm_details);
      sKeys.put("layout/layout_men_lounge_steps_top_bar_0", com.belongi.citycenter.R.layout.layout_men_lounge_steps_top_bar);
      sKeys.put("layout/layout_men_lounge_service_details_0", com.belongi.citycenter.R.layout.layout_men_lounge_service_details);
      sKeys.put("layout/fragment_men_lounge_order_confirmation_0", com.belongi.citycenter.R.layout.fragment_men_lounge_order_confirmation);
    }
  }
}
