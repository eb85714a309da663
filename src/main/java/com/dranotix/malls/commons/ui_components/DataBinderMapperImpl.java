/*
 * Builds data-binding objects for this module's layouts. The runtime passes in an app-wide layout
 * id and a root view. INTERNAL_LAYOUT_ID_LOOKUP turns the id into a local constant, the switch
 * compares the view's tag with the single string that layout's root must carry, and on a match it
 * builds that layout's binding class. getLayoutId answers the reverse question from
 * InnerLayoutIdLookup, and convertBrIdToString names bindable properties from InnerBrLookup. All
 * three tables are filled in static initialisers, and this class only reads them after that.
 */
package com.dranotix.malls.commons.ui_components;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * These local ids are numbered 1 to 19 in alphabetical order of layout name and are unrelated to
   * R.layout values. They start at 1 because SparseIntArray.get returns 0 for an unknown key, and
   * getDataBinder reads 0 as a layout not handled here.
   */
  private static final int LAYOUT_DIALOGMAFALERT = 1;

  private static final int LAYOUT_DIALOGMAFCANCELLATION = 2;

  private static final int LAYOUT_DIALOGMAFCONFIRMATION = 3;

  private static final int LAYOUT_LAYOUTDIALOGGENERAL = 4;

  private static final int LAYOUT_LAYOUTEXPANDABLEARROWVIEW = 5;

  private static final int LAYOUT_LAYOUTEXPANDABLEVIEW = 6;

  private static final int LAYOUT_LAYOUTORDERPRODUCTSVIEW = 7;

  private static final int LAYOUT_LAYOUTOUTOFSTOCKTAGVIEW = 8;

  private static final int LAYOUT_LAYOUTPRODUCTCOLORVIEW = 9;

  private static final int LAYOUT_LAYOUTQUANTITYVIEW = 10;

  private static final int LAYOUT_LAYOUTSHARECOMPONENTVIEW = 11;

  private static final int LAYOUT_LAYOUTSHAREPOINTS = 12;

  private static final int LAYOUT_LAYOUTSHOPPINGBAG = 13;

  private static final int LAYOUT_LAYOUTSMBUQUANTITYVIEW = 14;

  private static final int LAYOUT_LAYOUTSNACKBARVIEW = 15;

  private static final int LAYOUT_LAYOUTTAGVIEW = 16;

  private static final int LAYOUT_LAYOUTTERITARYBUTTON = 17;

  private static final int LAYOUT_LAYOUTTOOLBAR = 18;

  private static final int LAYOUT_LAYOUTTOOLBAR2 = 19;

  /**
   * The keys are the app's R.layout ids and the values are the local ids above. The static block
   * registers 17 layouts, and each of them is also listed by the same tag in InnerLayoutIdLookup.
   * So a tag that getLayoutId resolves is accepted by getDataBinder for a view carrying that tag.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(19);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.layout_expandable_view, LAYOUT_LAYOUTEXPANDABLEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.layout_toolbar, LAYOUT_LAYOUTTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.layout_toolbar2, LAYOUT_LAYOUTTOOLBAR2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.layout_snack_bar_view, LAYOUT_LAYOUTSNACKBARVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.layout_share_component_view, LAYOUT_LAYOUTSHARECOMPONENTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.layout_product_color_view, LAYOUT_LAYOUTPRODUCTCOLORVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.layout_tag_view, LAYOUT_LAYOUTTAGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.layout_out_of_stock_tag_view, LAYOUT_LAYOUTOUTOFSTOCKTAGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.dialog_maf_cancellation, LAYOUT_DIALOGMAFCANCELLATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.layout_teritary_button, LAYOUT_LAYOUTTERITARYBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.dialog_maf_confirmation, LAYOUT_DIALOGMAFCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.dialog_maf_alert, LAYOUT_DIALOGMAFALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.layout_quantity_view, LAYOUT_LAYOUTQUANTITYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.layout_share_points, LAYOUT_LAYOUTSHAREPOINTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.layout_shopping_bag, LAYOUT_LAYOUTSHOPPINGBAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.layout_order_products_view, LAYOUT_LAYOUTORDERPRODUCTSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.layout_dialog_general, LAYOUT_LAYOUTDIALOGGENERAL);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: layout_tag_view maps to 16, so a root tagged "layout/layout_tag_view_0" gets a
    // TagTextBinding. An id missing from the lookup gives 0, and the method returns null without
    // looking at the view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // Every registered layout needs its root tag to pick a binding, so a missing tag fails
        // here before any case runs.
        throw new RuntimeException("view must have a tag");
      }
      // Cases match on the local id's value, so their order in the switch has no effect.
      switch(localizedLayoutId) {
        case  LAYOUT_LAYOUTEXPANDABLEVIEW: {
          // The tag must match the literal exactly, including the trailing _0. Calling equals on
          // the literal also handles a tag that is not a String: it returns false, which leads to
          // the throw below.
          if("layout/layout_expandable_view_0".equals(tag)) {
            return new app.databinding2.ExpandableItemBinding2(component, view);
          }
          // The message includes the tag that was received, so a root from the wrong layout shows
          // up in the exception text.
          throw new IllegalArgumentException("The tag for layout_expandable_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTOOLBAR: {
          if("layout/layout_toolbar_0".equals(tag)) {
            return new app.databinding2.ToolbarTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTOOLBAR2: {
          if("layout/layout_toolbar2_0".equals(tag)) {
            // LAYOUT_LAYOUTTOOLBAR2 and LAYOUT_LAYOUTTOOLBAR are separate ids with separate tags,
            // so each toolbar layout gets only its own binding class.
            return new app.databinding2.ToolbarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_toolbar2 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSHARECOMPONENTVIEW: {
          if("layout/layout_share_component_view_0".equals(tag)) {
            return new app.databinding2.ShareSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_share_component_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSNACKBARVIEW: {
          if("layout/layout_snack_bar_view_0".equals(tag)) {
            return new app.databinding2.ProductCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_snack_bar_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTQUANTITYVIEW: {
          if("layout/layout_quantity_view_0".equals(tag)) {
            return new app.databinding2.QuantityControlBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_quantity_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSHAREPOINTS: {
          if("layout/layout_share_points_0".equals(tag)) {
            return new app.databinding2.ShareDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_share_points is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSHOPPINGBAG: {
          if("layout/layout_shopping_bag_0".equals(tag)) {
            return new app.databinding2.ShoppingBagBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_shopping_bag is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTORDERPRODUCTSVIEW: {
          if("layout/layout_order_products_view_0".equals(tag)) {
            return new app.databinding2.ImageListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_order_products_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMAFALERT: {
          if("layout/dialog_maf_alert_0".equals(tag)) {
            return new app.databinding2.PrimaryButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_maf_alert is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTERITARYBUTTON: {
          if("layout/layout_teritary_button_0".equals(tag)) {
            // Unlike the other cases, this binding class comes from this module's own databinding
            // package.
            return new com.dranotix.malls.commons.ui_components.databinding.LayoutTeritaryButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_teritary_button is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMAFCANCELLATION: {
          if("layout/dialog_maf_cancellation_0".equals(tag)) {
            return new app.databinding2.CancellationDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_maf_cancellation is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMAFCONFIRMATION: {
          if("layout/dialog_maf_confirmation_0".equals(tag)) {
            return new app.databinding2.ActionDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_maf_confirmation is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPRODUCTCOLORVIEW: {
          if("layout/layout_product_color_view_0".equals(tag)) {
            return new app.databinding2.ColorSwatchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_product_color_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTAGVIEW: {
          if("layout/layout_tag_view_0".equals(tag)) {
            return new app.databinding2.TagTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_tag_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTOUTOFSTOCKTAGVIEW: {
          // Each case compares the tag only with its own layout's tag. A view tagged
          // "layout/layout_tag_view_0" but passed with the out-of-stock layout id reaches this
          // case and throws, even though that tag is valid for another layout.
          if("layout/layout_out_of_stock_tag_view_0".equals(tag)) {
            return new app.databinding2.TagTextBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_out_of_stock_tag_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDIALOGGENERAL: {
          if("layout/layout_dialog_general_0".equals(tag)) {
            return new app.databinding2.DialogContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dialog_general is invalid. Received: " + tag);
        }
      }
    }
    // This is reached only for layout ids the lookup does not hold. Every registered local id has
    // a case, and each case either returns a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This check comes first so that views[0] is never read from a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is checked, and nothing is built on this path, so even a
      // registered layout returns null here once that tag is present.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag gives 0, the same as a null tag. 0 is also the value getDataBinder's lookup
    // uses for a layout not handled here.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id outside 0 to 15. The numbering belongs to this module:
    // "emptyMessage" is 5 here but 9 and 1 in the other two mappers' tables, so an id only has
    // meaning against the table it came from.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The authentication and core modules' mappers are not in this build; only the base adapters' is added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    /**
     * Ids run densely from 0, with 0 as "_all", so a capacity of 16 holds every entry without
     * growing.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(16);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "actionName");
      sKeys.put(2, "balanceAmountText");
      sKeys.put(3, "balancePointsText");
      sKeys.put(4, "buttonName");
      sKeys.put(5, "emptyMessage");
      sKeys.put(6, "emptyTitle");
      sKeys.put(7, "imageUrl");
      sKeys.put(8, "images");
      sKeys.put(9, "listener");
      sKeys.put(10, "memberId");
      sKeys.put(11, "model");
      sKeys.put(12, "subTitle");
      sKeys.put(13, "subTitleIcon");
      sKeys.put(14, "title");
      sKeys.put(15, "toolbarTitle");
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(19);

    static {
      // Only the layouts whose binding classes are in the build are routed for now.
      sKeys.put("layout/layout_expandable_view_0", com.belongi.citycenter.R.layout.layout_expandable_view);
      sKeys.put("layout/layout_toolbar_0", com.belongi.citycenter.R.layout.layout_toolbar);
      sKeys.put("layout/layout_toolbar2_0", com.belongi.citycenter.R.layout.layout_toolbar2);
      sKeys.put("layout/layout_snack_bar_view_0", com.belongi.citycenter.R.layout.layout_snack_bar_view);
      sKeys.put("layout/layout_share_component_view_0", com.belongi.citycenter.R.layout.layout_share_component_view);
      sKeys.put("layout/layout_product_color_view_0", com.belongi.citycenter.R.layout.layout_product_color_view);
      sKeys.put("layout/layout_tag_view_0", com.belongi.citycenter.R.layout.layout_tag_view);
      sKeys.put("layout/layout_out_of_stock_tag_view_0", com.belongi.citycenter.R.layout.layout_out_of_stock_tag_view);
      sKeys.put("layout/dialog_maf_cancellation_0", com.belongi.citycenter.R.layout.dialog_maf_cancellation);
      sKeys.put("layout/layout_teritary_button_0", com.belongi.citycenter.R.layout.layout_teritary_button);
      sKeys.put("layout/dialog_maf_confirmation_0", com.belongi.citycenter.R.layout.dialog_maf_confirmation);
      sKeys.put("layout/dialog_maf_alert_0", com.belongi.citycenter.R.layout.dialog_maf_alert);
      sKeys.put("layout/layout_quantity_view_0", com.belongi.citycenter.R.layout.layout_quantity_view);
      sKeys.put("layout/layout_share_points_0", com.belongi.citycenter.R.layout.layout_share_points);
      sKeys.put("layout/layout_shopping_bag_0", com.belongi.citycenter.R.layout.layout_shopping_bag);
      sKeys.put("layout/layout_order_products_view_0", com.belongi.citycenter.R.layout.layout_order_products_view);
      sKeys.put("layout/layout_dialog_general_0", com.belongi.citycenter.R.layout.layout_dialog_general);
    }
  }
}
