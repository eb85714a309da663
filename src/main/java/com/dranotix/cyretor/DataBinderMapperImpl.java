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
  private static final int LAYOUT_FRAGMENTMENLOUNGELANDING = 1;

  private static final int LAYOUT_ITEMMENLOUNGESERVICE = 2;

  private static final int LAYOUT_MENLOUNGEVIEWLOADING = 3;

  private static final int LAYOUT_VIEWMENLOUNGELANDING = 4;

  private static final int LAYOUT_FRAGMENTSERVICEDETAILSBOTTOMSHEET = 5;

  private static final int LAYOUT_ITEMSERVICEDETAILSIMAGE = 6;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.fragment_men_lounge_landing, LAYOUT_FRAGMENTMENLOUNGELANDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.item_men_lounge_service, LAYOUT_ITEMMENLOUNGESERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.men_lounge_view_loading, LAYOUT_MENLOUNGEVIEWLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.view_men_lounge_landing, LAYOUT_VIEWMENLOUNGELANDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.fragment_service_details_bottom_sheet, LAYOUT_FRAGMENTSERVICEDETAILSBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.item_service_details_image, LAYOUT_ITEMSERVICEDETAILSIMAGE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_FRAGMENTMENLOUNGELANDING: {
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
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/fragment_men_lounge_landing_0", com.belongi.citycenter.R.layout.fragment_men_lounge_landing);
      sKeys.put("layout/item_men_lounge_service_0", com.belongi.citycenter.R.layout.item_men_lounge_service);
      sKeys.put("layout/men_lounge_view_loading_0", com.belongi.citycenter.R.layout.men_lounge_view_loading);
      sKeys.put("layout/view_men_lounge_landing_0", com.belongi.citycenter.R.layout.view_men_lounge_landing);
      sKeys.put("layout/fragment_service_details_bottom_sheet_0", com.belongi.citycenter.R.layout.fragment_service_details_bottom_sheet);
      sKeys.put("layout/item_service_details_image_0", com.belongi.citycenter.R.layout.item_service_details_image);
    }
  }
}
