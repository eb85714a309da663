/*
 * Maps the views of nineteen stylist layouts to their ViewDataBinding classes for androidx data
 * binding, using its own tables. getDataBinder converts a layoutId into a local constant from 1 to
 * 19 through INTERNAL_LAYOUT_ID_LOOKUP. It then requires the root view's tag to equal that
 * layout's "layout/<name>_0" string before constructing the binding. getLayoutId goes from such a
 * tag back to the layoutId through InnerLayoutIdLookup, and convertBrIdToString reads the 31-entry
 * variable name table. All tables are static, filled by static initializers when the class loads
 * and only read afterwards.
 */
package com.dranotix.malls.features.stylist;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belongi.citycenter.R;

import app.stylist.databinding.PackageDetailsBindingImpl;
import app.stylist.databinding.PackageRadioBindingImpl;
import app.stylist.databinding.StylistLandingBindingImpl;
import app.stylist.databinding.StylistDetailBindingImpl;
import app.stylist.databinding.ViewFeaturedStylistBindingImpl;
import app.stylist.databinding.PackageConfirmationBindingImpl;
import app.stylist.databinding.StatusImageBindingImpl;
import app.stylist.databinding.ConfirmDetailsBindingImpl;
import app.stylist.databinding.SessionTimesBindingImpl;
import app.stylist.databinding.PackageDetailsBindingImpl2;
import app.stylist.databinding.StylistHomeBindingImpl;
import app.stylist.databinding.StylistListBindingImpl;
import app.stylist.databinding.FaqItemBindingImpl;
import app.stylist.databinding.StylistItemBindingImpl;
import app.stylist.databinding.ImageBindingImpl;
import app.stylist.databinding.FaqsBindingImpl;
import app.stylist.databinding.PlaceholderImageBindingImpl;
import app.stylist.databinding.StylistItemBindingImpl2;
import app.stylist.databinding.PackageDetailsBindingImpl3;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * For each layout, the LAYOUT_ constant, its INTERNAL_LAYOUT_ID_LOOKUP entry, its switch case and
 * its InnerLayoutIdLookup tag must agree. A layout dropped from the first three makes
 * getDataBinder return null for it, and one dropped from InnerLayoutIdLookup makes getLayoutId
 * return 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Numbered from 1 in alphabetical order of the layout names; 0 stays free because
   * SparseIntArray.get returns it for a missing key, which is how getDataBinder recognises an
   * unknown layoutId.
   */
  private static final int LAYOUT_BOTTOMSHEETPACKAGEDETAILS = 1;

  private static final int LAYOUT_BOTTOMSHEETSTYLISTDETAILS = 2;

  private static final int LAYOUT_FRAGMENTORDERCONFIRMATION = 3;

  private static final int LAYOUT_FRAGMENTSTYLISTCONFIRMDETAILS = 4;

  private static final int LAYOUT_FRAGMENTSTYLISTSESSIONREQUEST = 5;

  private static final int LAYOUT_FRAGMENTSTYLISTSLIST = 6;

  private static final int LAYOUT_ITEMFAQ = 7;

  private static final int LAYOUT_ITEMSTYLIST = 8;

  private static final int LAYOUT_ITEMSTYLISTDETAILSIMAGE = 9;

  private static final int LAYOUT_LAYOUTFAQS = 10;

  private static final int LAYOUT_LAYOUTLOADING = 11;

  private static final int LAYOUT_LISTITEMFEATUREDSTYLIST = 12;

  private static final int LAYOUT_LISTITEMPACKAGE = 13;

  private static final int LAYOUT_ROWSCHEDULESESSIONTIME = 14;

  private static final int LAYOUT_STYLISTLANDINGFRAGMENT = 15;

  private static final int LAYOUT_VIEWFEATUREDSTYLIST = 16;

  private static final int LAYOUT_VIEWLOADING = 17;

  private static final int LAYOUT_VIEWPACKAGESLIST = 18;

  private static final int LAYOUT_VIEWSTYLISTLANDING = 19;

  /**
   * Sized for its 19 entries, one per LAYOUT_ constant above.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(19);

  static {
    // Example: the item_faq key maps to 7, which the switch turns into FaqItemBindingImpl.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_package_details, LAYOUT_BOTTOMSHEETPACKAGEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_stylist_details, LAYOUT_BOTTOMSHEETSTYLISTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_confirmation, LAYOUT_FRAGMENTORDERCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_stylist_confirm_details, LAYOUT_FRAGMENTSTYLISTCONFIRMDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_stylist_session_request, LAYOUT_FRAGMENTSTYLISTSESSIONREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_stylists_list, LAYOUT_FRAGMENTSTYLISTSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_faq, LAYOUT_ITEMFAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_stylist, LAYOUT_ITEMSTYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_stylist_details_image, LAYOUT_ITEMSTYLISTDETAILSIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_faqs, LAYOUT_LAYOUTFAQS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_loading, LAYOUT_LAYOUTLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_featured_stylist, LAYOUT_LISTITEMFEATUREDSTYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_package, LAYOUT_LISTITEMPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_schedule_session_time, LAYOUT_ROWSCHEDULESESSIONTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stylist_landing_fragment, LAYOUT_STYLISTLANDINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_featured_stylist, LAYOUT_VIEWFEATUREDSTYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_loading, LAYOUT_VIEWLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_packages_list, LAYOUT_VIEWPACKAGESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_stylist_landing, LAYOUT_VIEWSTYLISTLANDING);
  }

  /**
   * Known layouts either yield a binding or throw; an unknown layoutId yields null without the
   * view being touched.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Worked case: the view_loading key gives 17 and enters the switch, while a layoutId not in
    // the table gives 0 and skips straight to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // This check runs before the switch, so a tagless view of any of the nineteen layouts fails
      // with RuntimeException, never with the per-layout IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_BOTTOMSHEETPACKAGEDETAILS: {
          // Only this exact tag passes; a different String, or a tag of another type, makes equals
          // return false and leads to the throw.
          if ("layout/bottom_sheet_package_details_0".equals(tag)) {
            return new PackageDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_package_details is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETSTYLISTDETAILS: {
          if ("layout/bottom_sheet_stylist_details_0".equals(tag)) {
            return new StylistDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_stylist_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERCONFIRMATION: {
          if ("layout/fragment_order_confirmation_0".equals(tag)) {
            return new PackageConfirmationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_confirmation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTYLISTCONFIRMDETAILS: {
          if ("layout/fragment_stylist_confirm_details_0".equals(tag)) {
            return new ConfirmDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_stylist_confirm_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTYLISTSESSIONREQUEST: {
          if ("layout/fragment_stylist_session_request_0".equals(tag)) {
            // Classes are picked here by constant, not by name: the session request fragment gets
            // PackageDetailsBindingImpl2, while bottom_sheet_package_details and list_item_package
            // get PackageDetailsBindingImpl and PackageDetailsBindingImpl3.
            return new PackageDetailsBindingImpl2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_stylist_session_request is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTYLISTSLIST: {
          if ("layout/fragment_stylists_list_0".equals(tag)) {
            return new StylistListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_stylists_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFAQ: {
          if ("layout/item_faq_0".equals(tag)) {
            return new FaqItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_faq is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTYLIST: {
          if ("layout/item_stylist_0".equals(tag)) {
            return new StylistItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_stylist is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTYLISTDETAILSIMAGE: {
          if ("layout/item_stylist_details_image_0".equals(tag)) {
            return new ImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_stylist_details_image is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFAQS: {
          if ("layout/layout_faqs_0".equals(tag)) {
            return new FaqsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_faqs is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLOADING: {
          if ("layout/layout_loading_0".equals(tag)) {
            // layout_loading and view_loading are separate constants with different classes:
            // PlaceholderImageBindingImpl here and StatusImageBindingImpl for view_loading.
            return new PlaceholderImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMFEATUREDSTYLIST: {
          if ("layout/list_item_featured_stylist_0".equals(tag)) {
            return new StylistItemBindingImpl2(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_featured_stylist is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMPACKAGE: {
          if ("layout/list_item_package_0".equals(tag)) {
            return new PackageDetailsBindingImpl3(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_package is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWSCHEDULESESSIONTIME: {
          if ("layout/row_schedule_session_time_0".equals(tag)) {
            return new PackageRadioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_schedule_session_time is invalid. Received: " + tag);
        }
        case  LAYOUT_STYLISTLANDINGFRAGMENT: {
          if ("layout/stylist_landing_fragment_0".equals(tag)) {
            return new StylistLandingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for stylist_landing_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWFEATUREDSTYLIST: {
          if ("layout/view_featured_stylist_0".equals(tag)) {
            return new ViewFeaturedStylistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_featured_stylist is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLOADING: {
          if ("layout/view_loading_0".equals(tag)) {
            return new StatusImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPACKAGESLIST: {
          if ("layout/view_packages_list_0".equals(tag)) {
            return new SessionTimesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_packages_list is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSTYLISTLANDING: {
          if ("layout/view_stylist_landing_0".equals(tag)) {
            return new StylistHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_stylist_landing is invalid. Received: " + tag);
        }
      }
    }
    // With no default branch in the switch, this is also where a mapped constant without a case
    // would end.
    return null;
  }

  /**
   * Array form: a null or empty array returns null, a known layoutId with an untagged first view
   * throws, and every other input returns null because the switch has no case.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] supplies the tag that is checked; the other views are not read.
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
    // A null tag and an unknown tag both give 0, the value callers get for no match.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/list_item_package_0" gives the list_item_package layoutId; an unknown tag
    // gives null, which the next line turns into 0 rather than unboxing it into a
    // NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, so any index outside 0 to 30 yields null,
    // while index 24 yields "stylist".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds a fresh list with new mapper instances, the androidx base adapters mapper
    // added first and the ui_components mapper second.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The authentication, core, analytics and network modules' mappers are not in the build.
    result.add(new com.dranotix.malls.commons.ui_components.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps an index to a variable name: 31 entries at indexes 0 through 30, sorted by name. The
   * numbering is this mapper's own, so imageUrl is 11 here but 9 in the norlemex mapper.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(31);

    static {
      // Index 0 is "_all"; named variables occupy indexes 1 through 30.
      sKeys.put(0, "_all");
      sKeys.put(1, "actionName");
      sKeys.put(2, "balanceAmountText");
      sKeys.put(3, "balancePointsText");
      sKeys.put(4, "buttonName");
      sKeys.put(5, "countryCode");
      sKeys.put(6, "emptyMessage");
      sKeys.put(7, "emptyTitle");
      sKeys.put(8, "faq");
      sKeys.put(9, "flagEmoji");
      sKeys.put(10, "gender");
      sKeys.put(11, "imageUrl");
      sKeys.put(12, "images");
      sKeys.put(13, "listener");
      sKeys.put(14, "memberId");
      sKeys.put(15, "mobileNumber");
      sKeys.put(16, "model");
      sKeys.put(17, "packageDetails");
      sKeys.put(18, "position");
      sKeys.put(19, "profile");
      sKeys.put(20, "selected");
      sKeys.put(21, "selectedPackage");
      sKeys.put(22, "sessionDetails");
      sKeys.put(23, "sessionTime");
      sKeys.put(24, "stylist");
      sKeys.put(25, "subTitle");
      sKeys.put(26, "subTitleIcon");
      sKeys.put(27, "thumbnail");
      sKeys.put(28, "title");
      sKeys.put(29, "toolbarTitle");
      sKeys.put(30, "viewModel");
    }
  }

  /**
   * Maps a tag string to its layoutId, the inverse of the switch in getDataBinder: its nineteen
   * keys are exactly the tags the switch accepts, and getLayoutId is its reader.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(19);

    static {
      // Every key has the form layout/<name>_0, so a tag with any other suffix resolves to 0 in
      // getLayoutId and fails the equals test in getDataBinder.
      sKeys.put("layout/bottom_sheet_package_details_0", R.layout.bottom_sheet_package_details);
      sKeys.put("layout/bottom_sheet_stylist_details_0", R.layout.bottom_sheet_stylist_details);
      sKeys.put("layout/fragment_order_confirmation_0", R.layout.fragment_order_confirmation);
      sKeys.put("layout/fragment_stylist_confirm_details_0", R.layout.fragment_stylist_confirm_details);
      sKeys.put("layout/fragment_stylist_session_request_0", R.layout.fragment_stylist_session_request);
      sKeys.put("layout/fragment_stylists_list_0", R.layout.fragment_stylists_list);
      sKeys.put("layout/item_faq_0", R.layout.item_faq);
      sKeys.put("layout/item_stylist_0", R.layout.item_stylist);
      sKeys.put("layout/item_stylist_details_image_0", R.layout.item_stylist_details_image);
      sKeys.put("layout/layout_faqs_0", R.layout.layout_faqs);
      sKeys.put("layout/layout_loading_0", R.layout.layout_loading);
      sKeys.put("layout/list_item_featured_stylist_0", R.layout.list_item_featured_stylist);
      sKeys.put("layout/list_item_package_0", R.layout.list_item_package);
      sKeys.put("layout/row_schedule_session_time_0", R.layout.row_schedule_session_time);
      sKeys.put("layout/stylist_landing_fragment_0", R.layout.stylist_landing_fragment);
      sKeys.put("layout/view_featured_stylist_0", R.layout.view_featured_stylist);
      sKeys.put("layout/view_loading_0", R.layout.view_loading);
      sKeys.put("layout/view_packages_list_0", R.layout.view_packages_list);
      sKeys.put("layout/view_stylist_landing_0", R.layout.view_stylist_landing);
    }
  }
}
