/*
 * Maps the views of fifteen layouts to their ViewDataBinding classes for androidx data binding.
 * getDataBinder first turns a layoutId into a local constant from 1 to 15 through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the one string that layout
 * expects, and only then constructs the binding. getLayoutId goes the other way, from a tag string
 * back to a layoutId, convertBrIdToString names a binding variable by its index, and
 * collectDependencies returns two further mappers. Every table is static, filled once in a static
 * initializer and only read afterwards.
 */
package com.dranotix.malls.features.norlemex;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belongi.citycenter.R;

import app.norlemex.binding.ProductDetailBinding;
import app.norlemex.binding.ConfirmationBinding;
import app.norlemex.binding.GrandTotalBinding;
import app.norlemex.binding.CartBindingImpl;
import app.norlemex.binding.AllProductsCheckoutBindingImpl;
import app.norlemex.binding.ScanCameraBindingImpl;
import app.norlemex.binding.ShoppingBagBindingImpl;
import app.norlemex.binding.CheckoutBindingImpl;
import app.norlemex.binding.ProductInfoBindingImpl;
import app.norlemex.binding.ImageUrlBindingImpl;
import app.norlemex.binding.ShoppingBagItemBindingImpl;
import app.norlemex.binding.SwipeUpCheckoutBinding;
import app.norlemex.binding.SuccessMessageBinding;
import app.norlemex.binding.ShoppingBagItemBinding2;
import app.norlemex.binding.ShoppingBagItemCompactBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout needs four entries that agree: a LAYOUT_ constant, its entry in
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in the single-view getDataBinder, and its tag in
 * InnerLayoutIdLookup. A layout missing from any of the first three gets null from getDataBinder,
 * and one missing from InnerLayoutIdLookup gets 0 from getLayoutId.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 and never use 0, because SparseIntArray.get returns 0 for a key it
   * does not hold; getDataBinder relies on that 0 to tell an unknown layoutId from a known one.
   * They are numbered in alphabetical order of the layout names.
   */
  private static final int LAYOUT_BOTTOMSHEETPRODUCTDETAILS = 1;

  private static final int LAYOUT_BOTTOMSHEETSHOPPINGBAGPRODUCTDETAILS = 2;

  private static final int LAYOUT_FRAGMENTALLPRODUCTSCHECKOUT = 3;

  private static final int LAYOUT_FRAGMENTQRSCAN = 4;

  private static final int LAYOUT_FRAGMENTSHOPPINGBAG = 5;

  private static final int LAYOUT_FRAGMENTSINGLEITEMCHECKOUT = 6;

  private static final int LAYOUT_ITEMALLPRODUCTSCHECKOUT = 7;

  private static final int LAYOUT_ITEMPRODUCTDETAILSIMAGE = 8;

  private static final int LAYOUT_ITEMSHOPPINGBAG = 9;

  private static final int LAYOUT_LAYOUTALLPRODUCTSCHECKOUTTUTORIAL = 10;

  private static final int LAYOUT_LAYOUTALLPRODUCTSSUCCESSCHECKOUT = 11;

  private static final int LAYOUT_LAYOUTPRODUCTDETAILSWITHQUANTITY = 12;

  private static final int LAYOUT_LAYOUTPRODUCTDETAILSWITHOUTQUANTITY = 13;

  private static final int LAYOUT_LAYOUTSHOPPINGBAGEMPTYSTATE = 14;

  private static final int LAYOUT_LAYOUTSHOPPINGBAGFOOTER = 15;

  /**
   * Keyed by the R.layout values that callers pass as layoutId and valued by the local constants
   * above; sized for its 15 entries.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

  static {
    // Entries map one to one onto the switch cases below; for example, the fragment_shopping_bag
    // key maps to 5, which selects ShoppingBagBindingImpl.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_product_details, LAYOUT_BOTTOMSHEETPRODUCTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_shopping_bag_product_details, LAYOUT_BOTTOMSHEETSHOPPINGBAGPRODUCTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_all_products_checkout, LAYOUT_FRAGMENTALLPRODUCTSCHECKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_q_r_scan, LAYOUT_FRAGMENTQRSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shopping_bag, LAYOUT_FRAGMENTSHOPPINGBAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_single_item_checkout, LAYOUT_FRAGMENTSINGLEITEMCHECKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_all_products_checkout, LAYOUT_ITEMALLPRODUCTSCHECKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_details_image, LAYOUT_ITEMPRODUCTDETAILSIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shopping_bag, LAYOUT_ITEMSHOPPINGBAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_all_products_checkout_tutorial, LAYOUT_LAYOUTALLPRODUCTSCHECKOUTTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_all_products_success_checkout, LAYOUT_LAYOUTALLPRODUCTSSUCCESSCHECKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_product_details_with_quantity, LAYOUT_LAYOUTPRODUCTDETAILSWITHQUANTITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_product_details_without_quantity, LAYOUT_LAYOUTPRODUCTDETAILSWITHOUTQUANTITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_shopping_bag_empty_state, LAYOUT_LAYOUTSHOPPINGBAGEMPTYSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_shopping_bag_footer, LAYOUT_LAYOUTSHOPPINGBAGFOOTER);
  }

  /**
   * A known layoutId either yields a binding or throws; an unknown one yields null without the
   * view being read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Worked case: a layoutId absent from the table gives 0, fails this test and drops to return
    // null, while the item_shopping_bag key gives 9 and enters the switch.
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known, so views of other layouts need no tag at
      // all.
      final Object tag = view.getTag();
      // A missing tag throws RuntimeException before the switch, separately from the
      // IllegalArgumentException thrown when a tag is present but does not match.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_BOTTOMSHEETPRODUCTDETAILS: {
          // The tag must equal this exact String; equals on the literal also returns false for a
          // tag that is not a String, so such a tag reaches the throw below.
          if ("layout/bottom_sheet_product_details_0".equals(tag)) {
            return new ProductDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_product_details is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETSHOPPINGBAGPRODUCTDETAILS: {
          if ("layout/bottom_sheet_shopping_bag_product_details_0".equals(tag)) {
            // Binding class names do not follow the layout names, so this switch is the only place
            // that shows which class a layout gets; here the shopping bag product details sheet
            // gets CartBindingImpl.
            return new CartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_shopping_bag_product_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALLPRODUCTSCHECKOUT: {
          if ("layout/fragment_all_products_checkout_0".equals(tag)) {
            return new AllProductsCheckoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_all_products_checkout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQRSCAN: {
          if ("layout/fragment_q_r_scan_0".equals(tag)) {
            return new ScanCameraBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_q_r_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOPPINGBAG: {
          if ("layout/fragment_shopping_bag_0".equals(tag)) {
            return new ShoppingBagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shopping_bag is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSINGLEITEMCHECKOUT: {
          if ("layout/fragment_single_item_checkout_0".equals(tag)) {
            return new CheckoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_single_item_checkout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMALLPRODUCTSCHECKOUT: {
          if ("layout/item_all_products_checkout_0".equals(tag)) {
            return new ProductInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_all_products_checkout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRODUCTDETAILSIMAGE: {
          if ("layout/item_product_details_image_0".equals(tag)) {
            return new ImageUrlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_product_details_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHOPPINGBAG: {
          if ("layout/item_shopping_bag_0".equals(tag)) {
            return new ShoppingBagItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shopping_bag is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTALLPRODUCTSCHECKOUTTUTORIAL: {
          if ("layout/layout_all_products_checkout_tutorial_0".equals(tag)) {
            return new SwipeUpCheckoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_all_products_checkout_tutorial is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTALLPRODUCTSSUCCESSCHECKOUT: {
          if ("layout/layout_all_products_success_checkout_0".equals(tag)) {
            return new SuccessMessageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_all_products_success_checkout is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPRODUCTDETAILSWITHQUANTITY: {
          if ("layout/layout_product_details_with_quantity_0".equals(tag)) {
            return new ShoppingBagItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_product_details_with_quantity is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPRODUCTDETAILSWITHOUTQUANTITY: {
          if ("layout/layout_product_details_without_quantity_0".equals(tag)) {
            return new ShoppingBagItemCompactBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_product_details_without_quantity is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSHOPPINGBAGEMPTYSTATE: {
          if ("layout/layout_shopping_bag_empty_state_0".equals(tag)) {
            return new ConfirmationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_shopping_bag_empty_state is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSHOPPINGBAGFOOTER: {
          if ("layout/layout_shopping_bag_footer_0".equals(tag)) {
            return new GrandTotalBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_shopping_bag_footer is invalid. Received: " + tag);
        }
      }
    }
    // Reached for an unknown layoutId, and also for any mapped constant without a case, since the
    // switch has no default branch.
    return null;
  }

  /**
   * Multi-view form: a null or empty array returns null, a mapped layoutId whose first view has no
   * tag throws, and every other path ends at null because the switch holds no case.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the rest of the array is not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as a tag that is not in the table.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/item_shopping_bag_0" gives the item_shopping_bag layoutId; an unknown tag
    // gives null from the HashMap, which the next line turns into 0 instead of unboxing it, which
    // would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an index with no entry, so any index outside 0 to 28 yields
    // null, while index 9 yields "imageUrl".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Mappers of the modules this one depends on, so their layouts and variables resolve through the
   * same chain (the core, analytics and network modules have no layouts of their own here).
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call returns a new list holding two new mapper instances, the androidx base adapters
    // mapper first and the ui_components mapper second.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dranotix.malls.commons.ui_components.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps an index to a binding variable name: 29 entries at indexes 0 through 28, sorted by name.
   * The numbering belongs to this mapper, so index 5 names emptyBag here but countryCode in the
   * stylist mapper.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(29);

    static {
      // Index 0 is the "_all" entry, so named variables take indexes 1 through 28.
      sKeys.put(0, "_all");
      sKeys.put(1, "actionName");
      sKeys.put(2, "balanceAmountText");
      sKeys.put(3, "balancePointsText");
      sKeys.put(4, "buttonName");
      sKeys.put(5, "emptyBag");
      sKeys.put(6, "emptyMessage");
      sKeys.put(7, "emptyTitle");
      sKeys.put(8, "hideTutorial");
      sKeys.put(9, "imageUrl");
      sKeys.put(10, "images");
      sKeys.put(11, "item");
      sKeys.put(12, "itemPosition");
      sKeys.put(13, "lastPosition");
      sKeys.put(14, "listener");
      sKeys.put(15, "memberId");
      sKeys.put(16, "model");
      sKeys.put(17, "quantity");
      sKeys.put(18, "shoppingBagItem");
      sKeys.put(19, "shoppingBagItemsCount");
      sKeys.put(20, "startRotation");
      sKeys.put(21, "subTitle");
      sKeys.put(22, "subTitleIcon");
      sKeys.put(23, "thumbnail");
      sKeys.put(24, "title");
      sKeys.put(25, "toolbarTitle");
      sKeys.put(26, "totalPrice");
      sKeys.put(27, "tutorialShown");
      sKeys.put(28, "viewModel");
    }
  }

  /**
   * Reverse of the switch in getDataBinder: its keys are the same fifteen tag strings the switch
   * accepts, each mapped back to that layout's R.layout value, and getLayoutId is its reader.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);

    static {
      // Every key ends in _0, the only tag form the switch accepts, so a tag with any other suffix
      // is unknown to both getLayoutId and getDataBinder.
      sKeys.put("layout/bottom_sheet_product_details_0", R.layout.bottom_sheet_product_details);
      sKeys.put("layout/bottom_sheet_shopping_bag_product_details_0", R.layout.bottom_sheet_shopping_bag_product_details);
      sKeys.put("layout/fragment_all_products_checkout_0", R.layout.fragment_all_products_checkout);
      sKeys.put("layout/fragment_q_r_scan_0", R.layout.fragment_q_r_scan);
      sKeys.put("layout/fragment_shopping_bag_0", R.layout.fragment_shopping_bag);
      sKeys.put("layout/fragment_single_item_checkout_0", R.layout.fragment_single_item_checkout);
      sKeys.put("layout/item_all_products_checkout_0", R.layout.item_all_products_checkout);
      sKeys.put("layout/item_product_details_image_0", R.layout.item_product_details_image);
      sKeys.put("layout/item_shopping_bag_0", R.layout.item_shopping_bag);
      sKeys.put("layout/layout_all_products_checkout_tutorial_0", R.layout.layout_all_products_checkout_tutorial);
      sKeys.put("layout/layout_all_products_success_checkout_0", R.layout.layout_all_products_success_checkout);
      sKeys.put("layout/layout_product_details_with_quantity_0", R.layout.layout_product_details_with_quantity);
      sKeys.put("layout/layout_product_details_without_quantity_0", R.layout.layout_product_details_without_quantity);
      sKeys.put("layout/layout_shopping_bag_empty_state_0", R.layout.layout_shopping_bag_empty_state);
      sKeys.put("layout/layout_shopping_bag_footer_0", R.layout.layout_shopping_bag_footer);
    }
  }
}
