/*
 * Builds data-binding objects for two layouts of this module and answers the reverse lookups the
 * binding runtime asks a mapper for. A request comes in as an app-wide layout id.
 * INTERNAL_LAYOUT_ID_LOOKUP turns it into a small local id, and the switch in getDataBinder checks
 * the root view's tag against the one string that layout must carry before building the matching
 * binding. getLayoutId goes the other way, from tag to layout id, through InnerLayoutIdLookup, and
 * convertBrIdToString names a bindable property from InnerBrLookup. The three tables are filled
 * once in static initialisers, and this class only reads them after that.
 */
package com.dranotix.malls.commons.mafpay;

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
   * Local ids serve only as switch keys inside this class. They start at 1 because
   * SparseIntArray.get returns 0 for a key that was never put, and getDataBinder reads 0 as a
   * layout not handled here.
   */
  private static final int LAYOUT_FRAGMENTMAFPAY = 1;

  private static final int LAYOUT_LAYOUTCARD = 2;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.fragment_maf_pay, LAYOUT_FRAGMENTMAFPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.layout_card, LAYOUT_LAYOUTCARD);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Example: a layout id not put in the static block gives 0, so the tag checks are skipped and
    // null is returned; the first registered layout gives 1 and enters the switch.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A registered layout whose root has no tag cannot be matched, so it fails here before any
        // case runs.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTMAFPAY: {
          // Each case accepts only its own layout's tag. Any other tag, even one valid for the
          // other layout, reaches the throw below.
          if("layout/fragment_maf_pay_0".equals(tag)) {
            return new app.payment.card.binding.PaymentCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_maf_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCARD: {
          if("layout/layout_card_0".equals(tag)) {
            return new app.payment.card.binding.FragmentPaymentCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_card is invalid. Received: " + tag);
        }
      }
    }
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
      // Only the first root view's tag is checked, and no binding is built on this path, so a
      // registered layout with a tagged first view still returns null.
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
    // An unknown tag gives 0 rather than null, the same "not handled" value that getDataBinder's
    // lookup uses.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids run from 0 to 24, and SparseArray.get gives null for any other id. Example: 17 gives
    // "model".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The core and analytics modules' mappers are not in this build; the root mapper merges ui_components'.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(25);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "actionName");
      sKeys.put(2, "balanceAmountText");
      sKeys.put(3, "balancePointsText");
      sKeys.put(4, "buttonName");
      sKeys.put(5, "cardBrand");
      sKeys.put(6, "cardNumberValid");
      sKeys.put(7, "ctaText");
      sKeys.put(8, "cvvValid");
      sKeys.put(9, "emptyMessage");
      sKeys.put(10, "emptyTitle");
      sKeys.put(11, "expiryDateValid");
      sKeys.put(12, "holderNameFirstLaunch");
      sKeys.put(13, "imageUrl");
      sKeys.put(14, "images");
      sKeys.put(15, "listener");
      sKeys.put(16, "memberId");
      sKeys.put(17, "model");
      sKeys.put(18, "nameValid");
      sKeys.put(19, "primaryCardHandling");
      sKeys.put(20, "screenTitle");
      sKeys.put(21, "subTitle");
      sKeys.put(22, "subTitleIcon");
      sKeys.put(23, "title");
      sKeys.put(24, "toolbarTitle");
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/fragment_maf_pay_0", com.belongi.citycenter.R.layout.fragment_maf_pay);
      sKeys.put("layout/layout_card_0", com.belongi.citycenter.R.layout.layout_card);
    }
  }
}
