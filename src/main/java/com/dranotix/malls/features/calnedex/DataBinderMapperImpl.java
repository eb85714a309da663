/*
 * Builds the generated data-binding object for each of this module's layouts, and also answers
 * tag-to-layout and BR-id-to-name queries. A layout resource id is first turned into a dense
 * internal id from 1 to 161 through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then picks a group by
 * (internalId - 1) / 50: two inline switches handle ids 1–100, bindLayoutsBlockA handles 101–150
 * and bindLayoutsBlockB handles 151–161. Each case accepts the root view only when its tag equals
 * the "layout/<name>_0" string and throws IllegalArgumentException otherwise. InnerLayoutIdLookup
 * is the reverse path from tag string to R.layout id, InnerBrLookup maps BR field ids to names,
 * and collectDependencies lists the mappers of other modules so their layouts resolve as well.
 */
package com.dranotix.malls.features.calnedex;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belongi.citycenter.R;

import app.ui.binding.ActionButtonsBinding;
import app.ui.binding.AddressBinding;
import app.ui.binding.AddressEmptyBinding;
import app.ui.binding.AddressFormBindingImpl;
import app.ui.binding.AddressItemBinding2;
import app.ui.binding.AddressLimitBinding;
import app.ui.binding.AddressListBinding;
import app.ui.binding.ArrowItemBinding;
import app.ui.binding.BookAppointmentBindingImpl;
import app.ui.binding.BookingSummaryBinding;
import app.ui.binding.BookingTimeBinding;
import app.ui.binding.BookingTimesBinding;
import app.ui.binding.BuyNowPayLaterBinding2;
import app.ui.binding.ButtonTitleBinding;
import app.ui.binding.CardDetailsBinding2;
import app.ui.binding.CardItemBindingImpl;
import app.ui.binding.CardListBinding;
import app.ui.binding.CardsBindingImpl;
import app.ui.binding.CartBinding2;
import app.ui.binding.CartItemBinding2;
import app.ui.binding.CartItemBinding4;
import app.ui.binding.CartItemsBinding;
import app.ui.binding.CategoriesBinding;
import app.ui.binding.CategoryChooserBinding;
import app.ui.binding.CategoryFilterBinding;
import app.ui.binding.CategoryItemBinding2;
import app.ui.binding.CategoryItemBinding4;
import app.ui.binding.CategoryListBinding;
import app.ui.binding.CategoryListBindingImpl;
import app.ui.binding.CategoryTabsBindingImpl;
import app.ui.binding.CheckableFilterItemBinding;
import app.ui.binding.CheckoutSummaryBinding;
import app.ui.binding.ChildrenItemBinding;
import app.ui.binding.CollectionLocationsBinding;
import app.ui.binding.ColourOptionsBinding;
import app.ui.binding.ConfirmAppointmentBinding2;
import app.ui.binding.DeliveryInfoBinding;
import app.ui.binding.DeliveryTimeBinding;
import app.ui.binding.DetailRowBinding;
import app.ui.binding.DialogActionsBinding;
import app.ui.binding.EmailConfirmationBinding;
import app.ui.binding.EmptyAddressesBinding;
import app.ui.binding.EmptyCardsBinding;
import app.ui.binding.EstimatedDeliveryBinding;
import app.ui.binding.FilterCategoryBinding;
import app.ui.binding.FilterCategoryItemBinding;
import app.ui.binding.FilterCategoryItemBinding2;
import app.ui.binding.FilterCheckableItemBinding;
import app.ui.binding.FilterItemBinding;
import app.ui.binding.FilterItemBindingImpl;
import app.ui.binding.FilterItemsBinding;
import app.ui.binding.FilterItemsFragmentBinding;
import app.ui.binding.FilterResultsBindingImpl;
import app.ui.binding.FilterResultsBinding2;
import app.ui.binding.FilterRowBinding;
import app.ui.binding.FilterSheetBinding;
import app.ui.binding.FilterSwitchBinding;
import app.ui.binding.ItemFirstPickerSizeResultBinding;
import app.ui.binding.GifLoaderBinding;
import app.ui.binding.GuestDetailsFormBinding;
import app.ui.binding.HiddenStoreBinding;
import app.ui.binding.ImagePathBinding;
import app.ui.binding.ImagePreviewBinding;
import app.ui.binding.IntegerTextBinding;
import app.ui.binding.LocationToggleBinding;
import app.ui.binding.MessageDialogBinding;
import app.ui.binding.NewCategoriesBinding;
import app.ui.binding.NotifyMeDialogBinding2;
import app.ui.binding.OrderDeliveryInfoBinding;
import app.ui.binding.OrderDeliveryTimeBinding;
import app.ui.binding.OrderDeliveryTimeBinding2;
import app.ui.binding.OrderDetailsBindingImpl;
import app.ui.binding.OrderItemBindingImpl;
import app.ui.binding.OrderProductBinding2;
import app.ui.binding.OrderProductItemBinding2;
import app.ui.binding.OrderStatusBinding;
import app.ui.binding.OrderStatusBinding2;
import app.ui.binding.OrderStatusBinding3;
import app.ui.binding.OrderStatusBinding4;
import app.ui.binding.OrderStatusBinding5;
import app.ui.binding.OrderSummaryBinding4;
import app.ui.binding.OrderSummaryBinding7;
import app.ui.binding.OrderSummaryBinding8;
import app.ui.binding.OrderSummaryBinding9;
import app.ui.binding.OrderSummaryItemBinding;
import app.ui.binding.OrderSummaryStoreBinding;
import app.ui.binding.OrdersListBinding;
import app.ui.binding.PaymentCardBinding;
import app.ui.binding.PaymentCardItemBinding;
import app.ui.binding.PaymentCardsBinding;
import app.ui.binding.PaymentMethodsBinding2;
import app.ui.binding.PaymentMethodsItemBinding;
import app.ui.binding.PersonalDetailsFormBinding;
import app.ui.binding.PriceRangeFilterBinding;
import app.ui.binding.PriceRangeFilterBinding2;
import app.ui.binding.PrimaryAddressHeaderBinding;
import app.ui.binding.ProductCardBinding;
import app.ui.binding.ProductCardBinding2;
import app.ui.binding.ProductCountBinding;
import app.ui.binding.ProductDetailsBinding;
import app.ui.binding.ProductDetailsBinding3;
import app.ui.binding.ProductDetailsBinding4;
import app.ui.binding.ProductFilterBindingImpl;
import app.ui.binding.ProductHeaderBinding;
import app.ui.binding.ProductInfoBinding;
import app.ui.binding.ProductItemBinding2;
import app.ui.binding.ProductItemBinding3;
import app.ui.binding.ProductListBinding2;
import app.ui.binding.ProductOptionBinding;
import app.ui.binding.ProductOptionsBinding2;
import app.ui.binding.ProductPriceBinding;
import app.ui.binding.ProductSizeOptionsBinding;
import app.ui.binding.ProductTagBinding;
import app.ui.binding.ProductsCountBinding;
import app.ui.binding.ProductsFilterBinding;
import app.ui.binding.ProductsListBinding;
import app.ui.binding.ProductsListBinding2;
import app.ui.binding.ProductsListBinding3;
import app.ui.binding.ProgressBinding;
import app.ui.binding.RedeemPointsBinding;
import app.ui.binding.RedeemSummaryBinding;
import app.ui.binding.ReturnMethodBinding2;
import app.ui.binding.ReturnMethodBinding4;
import app.ui.binding.ReturnOrderBinding;
import app.ui.binding.ReturnOrderBinding2;
import app.ui.binding.ReturnOrderBindingImpl;
import app.ui.binding.ReturnOrderProductBinding;
import app.ui.binding.ReturnPolicyBinding;
import app.ui.binding.ReturnedProductBinding2;
import app.ui.binding.ItemSavedCardsHeaderBinding;
import app.ui.binding.SeparatorTextBinding;
import app.ui.binding.SelectedPaddingBinding;
import app.ui.binding.SessionInputBinding;
import app.ui.binding.ShippingAddressesBinding;
import app.ui.binding.ShopOnlineBinding;
import app.ui.binding.ShopOnlineBinding2;
import app.ui.binding.SharePointsBinding;
import app.ui.binding.SingleFilterBinding;
import app.ui.binding.SizeGuideBinding;
import app.ui.binding.SizeImageBinding;
import app.ui.binding.SizeSelectionBindingImpl;
import app.ui.binding.SortOptionsBinding;
import app.ui.binding.StatusSnackBarBinding;
import app.ui.binding.StepCounterBinding;
import app.ui.binding.StepMessageBinding;
import app.ui.binding.StoreDetailsBinding;
import app.ui.binding.StoreNameBinding;
import app.ui.binding.StoreNameBindingImpl;
import app.ui.binding.StoreQuantityBinding;
import app.ui.binding.SubCategoriesBinding;
import app.ui.binding.SubCategoryItemBinding2;
import app.ui.binding.SubFilterItemBinding2;
import app.ui.binding.SubOrderItemBindingImpl;
import app.ui.binding.TabbyBannerBinding;
import app.ui.binding.TabbyCardBinding2;
import app.ui.binding.TabbyInfoBinding;
import app.ui.binding.TabbyPaymentMethodBinding;
import app.ui.binding.TextInputBinding2;
import app.ui.binding.ToggleItemsBinding;
import app.ui.binding.WebViewBindingImpl;
import app.ui.binding.WishListBindingImpl;

import static app.util.MiscHelpersKt.concatStringObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Adding a layout touches four places that must agree: a LAYOUT_ constant with the next free id,
 * its INTERNAL_LAYOUT_ID_LOOKUP entry, a case in the switch group picked by (id - 1) / 50, and the
 * tag entry in InnerLayoutIdLookup. Without the lookup entry getDataBinder returns null for that
 * layout; with the entry but no case it also falls through to null. The binding class for a layout
 * is the one constructed in its case, and the class names often differ from the layout names, so
 * look a pairing up here instead of deriving it from a name.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal ids start at 1 because SparseIntArray.get returns 0 for a key it does not hold, and
   * getDataBinder treats 0 or less as a layout this mapper does not handle. Ids 1 to 50 form group
   * 0 and are handled by the first inline switch in getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYTHREEDSECURE = 1;

  private static final int LAYOUT_BOOKAPPOINTMENTSTEPSLAYOUT = 2;

  private static final int LAYOUT_BOOKINGDATELAYOUT = 3;

  private static final int LAYOUT_BOOKINGTIMELAYOUT = 4;

  private static final int LAYOUT_BOTTOMSHEETTABBYPAYMENT = 5;

  private static final int LAYOUT_DIALOGCANCELITEM = 6;

  private static final int LAYOUT_DIALOGGENERAL = 7;

  private static final int LAYOUT_DIALOGPDPNOTIFYME = 8;

  private static final int LAYOUT_DIALOGREMOVEADDRESS = 9;

  private static final int LAYOUT_DIALOGREMOVEITEM = 10;

  private static final int LAYOUT_DIALOGRETURN = 11;

  private static final int LAYOUT_FRAGMENTADDEDITADDRESS = 12;

  private static final int LAYOUT_FRAGMENTADDRESSESLIST = 13;

  private static final int LAYOUT_FRAGMENTCARDSLIST = 14;

  private static final int LAYOUT_FRAGMENTCART = 15;

  private static final int LAYOUT_FRAGMENTCATEGORIES = 16;

  private static final int LAYOUT_FRAGMENTCHECKOUT = 17;

  private static final int LAYOUT_FRAGMENTCHILDRENLIST = 18;

  private static final int LAYOUT_FRAGMENTCOLLECTIONLOCATION = 19;

  private static final int LAYOUT_FRAGMENTCOLORSFILTER = 20;

  private static final int LAYOUT_FRAGMENTCONFIRMAPPOINTMENT = 21;

  private static final int LAYOUT_FRAGMENTEDITCARD = 22;

  private static final int LAYOUT_FRAGMENTFILTERBRANDLIST = 23;

  private static final int LAYOUT_FRAGMENTFILTERITEMS = 24;

  private static final int LAYOUT_FRAGMENTFILTERSTORELIST = 25;

  private static final int LAYOUT_FRAGMENTGENDERFILTER = 26;

  private static final int LAYOUT_FRAGMENTMOEPRODUCTSFILTER = 27;

  private static final int LAYOUT_FRAGMENTMOESUBCATEGORY = 28;

  private static final int LAYOUT_FRAGMENTNEWCATEGORIES = 29;

  private static final int LAYOUT_FRAGMENTNEWCATEGORIESPAGER = 30;

  private static final int LAYOUT_FRAGMENTORDERDETAILS = 31;

  private static final int LAYOUT_FRAGMENTORDERITEMDETAILSBOTTOMSHEET = 32;

  private static final int LAYOUT_FRAGMENTORDERSUMMARY = 33;

  private static final int LAYOUT_FRAGMENTORDERSLIST = 34;

  private static final int LAYOUT_FRAGMENTPAYWITHSHARE = 35;

  private static final int LAYOUT_FRAGMENTPRICERANGE = 36;

  private static final int LAYOUT_FRAGMENTPRODUCTSFILTER = 37;

  private static final int LAYOUT_FRAGMENTPRODUCTSLIST = 38;

  private static final int LAYOUT_FRAGMENTRETURNORDER = 39;

  private static final int LAYOUT_FRAGMENTRETURNORDERSUMMARY = 40;

  private static final int LAYOUT_FRAGMENTRETURNPOLICY = 41;

  private static final int LAYOUT_FRAGMENTSHIPPINGADDRESS = 42;

  private static final int LAYOUT_FRAGMENTSIZEGUIDE = 43;

  private static final int LAYOUT_FRAGMENTSIZESFILTER = 44;

  private static final int LAYOUT_FRAGMENTSMBONLINEBOOKAPPOINTMENT = 45;

  private static final int LAYOUT_FRAGMENTSMBONLINEPRODUCTDETAILS = 46;

  private static final int LAYOUT_FRAGMENTSMBONLINEPRODUCTDETAILSNEW = 47;

  /**
   * This constant is paired with R.layout.fragment_calnedex_payment_methods in the static block
   * and in the switch. The constant's spelling and the layout name differ, so match entries by
   * value and by the tag string rather than by the name.
   */
  private static final int LAYOUT_FRAGMENTSMBUONLINEPAYMENTMETHODS = 48;

  private static final int LAYOUT_FRAGMENTSMBUONLINEPAYMENTNEWMETHODS = 49;

  /**
   * Id 50 is the last of group 0, since (50 - 1) / 50 = 0; the next constant gives (51 - 1) / 50 =
   * 1 and moves to the second inline switch.
   */
  private static final int LAYOUT_FRAGMENTSORTPRODUCTS = 50;

  /**
   * First id of group 1, which runs up to 100 and is handled by the second inline switch in
   * getDataBinder.
   */
  private static final int LAYOUT_FRAGMENTSUBCATEGORIES = 51;

  private static final int LAYOUT_FRAGMENTSUBCATEGORIESFILTER = 52;

  private static final int LAYOUT_FRAGMENTSUBCATEGORIESLIST = 53;

  private static final int LAYOUT_FRAGMENTSUBCATEGORY = 54;

  private static final int LAYOUT_FRAGMENTSUBFILTER = 55;

  private static final int LAYOUT_FRAGMENTSUMMARYAPPOINTMENT = 56;

  private static final int LAYOUT_FRAGMENTWISHLIST = 57;

  private static final int LAYOUT_GUESTINFORMATIONFRAGMENT = 58;

  private static final int LAYOUT_HOMECATEGORYLISTITEM = 59;

  private static final int LAYOUT_ITEMADDRESSESLIST = 60;

  private static final int LAYOUT_ITEMCARDSLIST = 61;

  private static final int LAYOUT_ITEMCART = 62;

  private static final int LAYOUT_ITEMCARTITEMS = 63;

  private static final int LAYOUT_ITEMCATEGORY = 64;

  private static final int LAYOUT_ITEMCHECKABLEBRAND = 65;

  private static final int LAYOUT_ITEMCHECKABLEFILTER = 66;

  private static final int LAYOUT_ITEMCHECKABLESTOREBRAND = 67;

  private static final int LAYOUT_ITEMCHECKABLESUBFILTER = 68;

  private static final int LAYOUT_ITEMCHECKOUTITEMS = 69;

  private static final int LAYOUT_ITEMCLICKANDCOLLECTLAYOUT = 70;

  private static final int LAYOUT_ITEMCOLLECTIONDETAILSLAYOUT = 71;

  private static final int LAYOUT_ITEMCOLLECTIONLOCATIONSLAYOUT = 72;

  private static final int LAYOUT_ITEMFILTER = 73;

  private static final int LAYOUT_ITEMFILTERCOLOR = 74;

  private static final int LAYOUT_ITEMFILTERSIZE = 75;

  private static final int LAYOUT_ITEMFIRSTPICKERSIZERESULT = 76;

  private static final int LAYOUT_ITEMGENDERFILTER = 77;

  private static final int LAYOUT_ITEMLASTPRODUCT = 78;

  private static final int LAYOUT_ITEMMOEFILTER = 79;

  private static final int LAYOUT_ITEMNEWCATEGORY = 80;

  private static final int LAYOUT_ITEMNEWINPRODUCTROW = 81;

  private static final int LAYOUT_ITEMNEWSUBCATEGORY = 82;

  private static final int LAYOUT_ITEMORDER = 83;

  private static final int LAYOUT_ITEMORDERSUMMARYCOLLECTIONSTORE = 84;

  private static final int LAYOUT_ITEMORDERSUMMARYPRODUCT = 85;

  private static final int LAYOUT_ITEMORDERSUMMARYSTORE = 86;

  private static final int LAYOUT_ITEMORDERSDETAILS = 87;

  private static final int LAYOUT_ITEMPAYMENTCARDSOPTIONS = 88;

  private static final int LAYOUT_ITEMPRIMARYADDRESSHEADER = 89;

  private static final int LAYOUT_ITEMPRIMARYCARDHEADER = 90;

  private static final int LAYOUT_ITEMPRODUCTCOLOUROPTIONLAYOUT = 91;

  private static final int LAYOUT_ITEMPRODUCTFULL = 92;

  private static final int LAYOUT_ITEMPRODUCTOPTIONS = 93;

  private static final int LAYOUT_ITEMPRODUCTROW = 94;

  private static final int LAYOUT_ITEMPRODUCTSIZEOPTIONLAYOUT = 95;

  private static final int LAYOUT_ITEMPRODUCTSDETAILS = 96;

  private static final int LAYOUT_ITEMRETURNORDERINSTORE = 97;

  private static final int LAYOUT_ITEMRETURNORDERONLINE = 98;

  private static final int LAYOUT_ITEMRETURNORDERPRODUCT = 99;

  /**
   * Id 100 still lands in group 1, because 99 / 50 = 1; id 101 gives 100 / 50 = 2 and is routed to
   * bindLayoutsBlockA.
   */
  private static final int LAYOUT_ITEMRETURNORDERPRODUCTSUMMARY = 100;

  /**
   * First id handed to bindLayoutsBlockA, whose cases cover 101 to 150.
   */
  private static final int LAYOUT_ITEMSAVEDADDRESSESHEADER = 101;

  private static final int LAYOUT_ITEMSAVEDCARDSHEADER = 102;

  private static final int LAYOUT_ITEMSECONDPICKERSIZERESULT = 103;

  private static final int LAYOUT_ITEMSHIPPINGADDRESSESLIST = 104;

  private static final int LAYOUT_ITEMSMBUPRODUCTDETAILSIMAGE = 105;

  private static final int LAYOUT_ITEMSMBUONLINEPAYMENTCARD = 106;

  private static final int LAYOUT_ITEMSMBUONLINEPAYMENTCREDIT = 107;

  private static final int LAYOUT_ITEMSMBUONLINEPAYMENTMETHOD = 108;

  private static final int LAYOUT_ITEMSMBUONLINEPAYMENTMETHODSTABBY = 109;

  private static final int LAYOUT_ITEMSMBUONLINETABBYMETHOD = 110;

  private static final int LAYOUT_ITEMSUBCATEGORY = 111;

  private static final int LAYOUT_ITEMSUBCATEGORYNODEFILTER = 112;

  private static final int LAYOUT_ITEMSUBCATEGORYPLPFILTER = 113;

  private static final int LAYOUT_ITEMTOGGLEFILTER = 114;

  private static final int LAYOUT_ITEMWISHLIST = 115;

  private static final int LAYOUT_LAYOUTADDRESSESEMPTYSTATE = 116;

  private static final int LAYOUT_LAYOUTBILLINGDETAILS = 117;

  private static final int LAYOUT_LAYOUTCARDSEMPTYSTATE = 118;

  private static final int LAYOUT_LAYOUTCHECKOUTTABBY = 119;

  private static final int LAYOUT_LAYOUTCOLLECTIONDETAILS = 120;

  private static final int LAYOUT_LAYOUTDELIVERYDETAILS = 121;

  private static final int LAYOUT_LAYOUTESTIMATEDDELIVERYTIME = 122;

  private static final int LAYOUT_LAYOUTHOMECATEGORYLIST = 123;

  private static final int LAYOUT_LAYOUTJOINSHARE = 124;

  private static final int LAYOUT_LAYOUTNEWARRIVALS = 125;

  private static final int LAYOUT_LAYOUTNEWIN = 126;

  private static final int LAYOUT_LAYOUTOPTIONCOLORLAYOUT = 127;

  private static final int LAYOUT_LAYOUTOPTIONSIZELAYOUT = 128;

  private static final int LAYOUT_LAYOUTORDERDETAILSCLOSED = 129;

  private static final int LAYOUT_LAYOUTORDERDETAILSPAYMENTPENDING = 130;

  private static final int LAYOUT_LAYOUTORDERDETAILSPAYMENTUNSUCCEFULL = 131;

  private static final int LAYOUT_LAYOUTORDERDETAILSPLACEORDER = 132;

  private static final int LAYOUT_LAYOUTORDERDETAILSUNAVAILABLE = 133;

  private static final int LAYOUT_LAYOUTORDERSUMMARYCOLLECTION = 134;

  private static final int LAYOUT_LAYOUTORDERSUMMARYDELIVERY = 135;

  private static final int LAYOUT_LAYOUTORDERSUMMARYDETAILS = 136;

  private static final int LAYOUT_LAYOUTORDERSUMMARYNEWACCOUNT = 137;

  private static final int LAYOUT_LAYOUTORDERSUMMARYPAYMENT = 138;

  private static final int LAYOUT_LAYOUTORDERSUMMARYSTATUS = 139;

  private static final int LAYOUT_LAYOUTPRICERANGEBOXES = 140;

  private static final int LAYOUT_LAYOUTPRODUCTDELIVERYTIME = 141;

  private static final int LAYOUT_LAYOUTPRODUCTINFO = 142;

  private static final int LAYOUT_LAYOUTPROGRESSMAF = 143;

  private static final int LAYOUT_LAYOUTQUANTITYFILTERSELECTED = 144;

  private static final int LAYOUT_LAYOUTRETURNORDERFOOTER = 145;

  private static final int LAYOUT_LAYOUTSHIPPINGADDRESSESEMPTYSTATE = 146;

  private static final int LAYOUT_LAYOUTSTEPORDERMESSAGE = 147;

  private static final int LAYOUT_LAYOUTSTOREPRODUCTS = 148;

  private static final int LAYOUT_LAYOUTUSERINFOBOOKING = 149;

  /**
   * Last id in bindLayoutsBlockA's range: (150 - 1) / 50 = 2.
   */
  private static final int LAYOUT_LOADSTATEITEM = 150;

  /**
   * From 151 on, (id - 1) / 50 = 3, so these ids go to bindLayoutsBlockB.
   */
  private static final int LAYOUT_NEWITEMPRODUCTDETAILSIMAGE = 151;

  private static final int LAYOUT_NEWITEMPRODUCTOPTIONS = 152;

  private static final int LAYOUT_PRODUCTDETAILSINFOLAYOUT = 153;

  private static final int LAYOUT_PRODUCTDETAILSOPTIONANDINFOLAYOUT = 154;

  private static final int LAYOUT_PRODUCTDETAILSPRICELAYOUT = 155;

  private static final int LAYOUT_PRODUCTDETAILSTABBYLAYOUT = 156;

  private static final int LAYOUT_PRODUCTDETAILSTAGSLAYOUT = 157;

  private static final int LAYOUT_PRODUCTINFOLAYOUT = 158;

  private static final int LAYOUT_ROWBOOKINGTIMEITEM = 159;

  private static final int LAYOUT_SMBUONLINELAYOUTSNACKBARVIEW = 160;

  /**
   * Highest internal id. A new layout would take 162, which still gives group 3 and belongs in
   * bindLayoutsBlockB. An id of 201 or more would compute group 4, which getDataBinder has no case
   * for, so it would return null.
   */
  private static final int LAYOUT_STOREDETAILSLAYOUT = 161;

  /**
   * Keyed by R.layout resource id, valued by internal id. The initial capacity of 161 equals the
   * number of puts below, so the arrays are not regrown while filling. SparseIntArray keeps its
   * keys sorted and finds them by binary search, so the R.layout values can be put in any order.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(161);

  static {
    // Filled in a static initialiser, so the table is complete before any getDataBinder call on
    // this class can run. Each put must use a distinct R.layout id, because a repeated key would
    // overwrite the earlier internal id and make one layout unreachable.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_three_d_secure, LAYOUT_ACTIVITYTHREEDSECURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.book_appointment_steps_layout, LAYOUT_BOOKAPPOINTMENTSTEPSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.booking_date_layout, LAYOUT_BOOKINGDATELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.booking_time_layout, LAYOUT_BOOKINGTIMELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_tabby_payment, LAYOUT_BOTTOMSHEETTABBYPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_cancel_item, LAYOUT_DIALOGCANCELITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_general, LAYOUT_DIALOGGENERAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pdp_notify_me, LAYOUT_DIALOGPDPNOTIFYME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_remove_address, LAYOUT_DIALOGREMOVEADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_remove_item, LAYOUT_DIALOGREMOVEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_return, LAYOUT_DIALOGRETURN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_edit_address, LAYOUT_FRAGMENTADDEDITADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_addresses_list, LAYOUT_FRAGMENTADDRESSESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cards_list, LAYOUT_FRAGMENTCARDSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cart, LAYOUT_FRAGMENTCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_categories, LAYOUT_FRAGMENTCATEGORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_checkout, LAYOUT_FRAGMENTCHECKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_children_list, LAYOUT_FRAGMENTCHILDRENLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_collection_location, LAYOUT_FRAGMENTCOLLECTIONLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_colors_filter, LAYOUT_FRAGMENTCOLORSFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_confirm_appointment, LAYOUT_FRAGMENTCONFIRMAPPOINTMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_card, LAYOUT_FRAGMENTEDITCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_filter_brand_list, LAYOUT_FRAGMENTFILTERBRANDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_filter_items, LAYOUT_FRAGMENTFILTERITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_filter_store_list, LAYOUT_FRAGMENTFILTERSTORELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gender_filter, LAYOUT_FRAGMENTGENDERFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_moe_products_filter, LAYOUT_FRAGMENTMOEPRODUCTSFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_moe_sub_category, LAYOUT_FRAGMENTMOESUBCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_categories, LAYOUT_FRAGMENTNEWCATEGORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_categories_pager, LAYOUT_FRAGMENTNEWCATEGORIESPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_details, LAYOUT_FRAGMENTORDERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_item_details_bottom_sheet, LAYOUT_FRAGMENTORDERITEMDETAILSBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_summary, LAYOUT_FRAGMENTORDERSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_orders_list, LAYOUT_FRAGMENTORDERSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pay_with_share, LAYOUT_FRAGMENTPAYWITHSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_price_range, LAYOUT_FRAGMENTPRICERANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_products_filter, LAYOUT_FRAGMENTPRODUCTSFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_products_list, LAYOUT_FRAGMENTPRODUCTSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_return_order, LAYOUT_FRAGMENTRETURNORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_return_order_summary, LAYOUT_FRAGMENTRETURNORDERSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_return_policy, LAYOUT_FRAGMENTRETURNPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shipping_address, LAYOUT_FRAGMENTSHIPPINGADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_size_guide, LAYOUT_FRAGMENTSIZEGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sizes_filter, LAYOUT_FRAGMENTSIZESFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_smbonline_book_appointment, LAYOUT_FRAGMENTSMBONLINEBOOKAPPOINTMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_smbonline_product_details, LAYOUT_FRAGMENTSMBONLINEPRODUCTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_smbonline_product_details_new, LAYOUT_FRAGMENTSMBONLINEPRODUCTDETAILSNEW);
    // The calnedex-named layout is keyed to the SMBUONLINE constant, value 48. The getDataBinder
    // case for 48 compares against the calnedex tag, so both sides agree on the value even though
    // the names differ.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_calnedex_payment_methods, LAYOUT_FRAGMENTSMBUONLINEPAYMENTMETHODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_calnedex_payment_new_methods, LAYOUT_FRAGMENTSMBUONLINEPAYMENTNEWMETHODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sort_products, LAYOUT_FRAGMENTSORTPRODUCTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sub_categories, LAYOUT_FRAGMENTSUBCATEGORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sub_categories_filter, LAYOUT_FRAGMENTSUBCATEGORIESFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sub_categories_list, LAYOUT_FRAGMENTSUBCATEGORIESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sub_category, LAYOUT_FRAGMENTSUBCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sub_filter, LAYOUT_FRAGMENTSUBFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_summary_appointment, LAYOUT_FRAGMENTSUMMARYAPPOINTMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wish_list, LAYOUT_FRAGMENTWISHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.guest_information_fragment, LAYOUT_GUESTINFORMATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_category_list_item, LAYOUT_HOMECATEGORYLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_addresses_list, LAYOUT_ITEMADDRESSESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cards_list, LAYOUT_ITEMCARDSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cart, LAYOUT_ITEMCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cart_items, LAYOUT_ITEMCARTITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category, LAYOUT_ITEMCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_checkable_brand, LAYOUT_ITEMCHECKABLEBRAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_checkable_filter, LAYOUT_ITEMCHECKABLEFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_checkable_store_brand, LAYOUT_ITEMCHECKABLESTOREBRAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_checkable_sub_filter, LAYOUT_ITEMCHECKABLESUBFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_checkout_items, LAYOUT_ITEMCHECKOUTITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_click_and_collect_layout, LAYOUT_ITEMCLICKANDCOLLECTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_collection_details_layout, LAYOUT_ITEMCOLLECTIONDETAILSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_collection_locations_layout, LAYOUT_ITEMCOLLECTIONLOCATIONSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter, LAYOUT_ITEMFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter_color, LAYOUT_ITEMFILTERCOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter_size, LAYOUT_ITEMFILTERSIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_first_picker_size_result, LAYOUT_ITEMFIRSTPICKERSIZERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gender_filter, LAYOUT_ITEMGENDERFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_last_product, LAYOUT_ITEMLASTPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_moe_filter, LAYOUT_ITEMMOEFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_category, LAYOUT_ITEMNEWCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_in_product_row, LAYOUT_ITEMNEWINPRODUCTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_sub_category, LAYOUT_ITEMNEWSUBCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order, LAYOUT_ITEMORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_summary_collection_store, LAYOUT_ITEMORDERSUMMARYCOLLECTIONSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_summary_product, LAYOUT_ITEMORDERSUMMARYPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_summary_store, LAYOUT_ITEMORDERSUMMARYSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_orders_details, LAYOUT_ITEMORDERSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_payment_cards_options, LAYOUT_ITEMPAYMENTCARDSOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_primary_address_header, LAYOUT_ITEMPRIMARYADDRESSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_primary_card_header, LAYOUT_ITEMPRIMARYCARDHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_colour_option_layout, LAYOUT_ITEMPRODUCTCOLOUROPTIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_full, LAYOUT_ITEMPRODUCTFULL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_options, LAYOUT_ITEMPRODUCTOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_row, LAYOUT_ITEMPRODUCTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_size_option_layout, LAYOUT_ITEMPRODUCTSIZEOPTIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_products_details, LAYOUT_ITEMPRODUCTSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_return_order_in_store, LAYOUT_ITEMRETURNORDERINSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_return_order_online, LAYOUT_ITEMRETURNORDERONLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_return_order_product, LAYOUT_ITEMRETURNORDERPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_return_order_product_summary, LAYOUT_ITEMRETURNORDERPRODUCTSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_saved_addresses_header, LAYOUT_ITEMSAVEDADDRESSESHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_saved_cards_header, LAYOUT_ITEMSAVEDCARDSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_second_picker_size_result, LAYOUT_ITEMSECONDPICKERSIZERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shipping_addresses_list, LAYOUT_ITEMSHIPPINGADDRESSESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_smbu_product_details_image, LAYOUT_ITEMSMBUPRODUCTDETAILSIMAGE);
    // Ids 106 to 110 come from this run of calnedex layouts. For 106, (106 - 1) / 50 = 2, and the
    // same holds up to 110, so all five are resolved in bindLayoutsBlockA.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_calnedex_payment_card, LAYOUT_ITEMSMBUONLINEPAYMENTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_calnedex_payment_credit, LAYOUT_ITEMSMBUONLINEPAYMENTCREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_calnedex_payment_method, LAYOUT_ITEMSMBUONLINEPAYMENTMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_calnedex_payment_methods_tabby, LAYOUT_ITEMSMBUONLINEPAYMENTMETHODSTABBY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_calnedex_tabby_method, LAYOUT_ITEMSMBUONLINETABBYMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sub_category, LAYOUT_ITEMSUBCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sub_category_node_filter, LAYOUT_ITEMSUBCATEGORYNODEFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sub_category_plp_filter, LAYOUT_ITEMSUBCATEGORYPLPFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_toggle_filter, LAYOUT_ITEMTOGGLEFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wish_list, LAYOUT_ITEMWISHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_addresses_empty_state, LAYOUT_LAYOUTADDRESSESEMPTYSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_billing_details, LAYOUT_LAYOUTBILLINGDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_cards_empty_state, LAYOUT_LAYOUTCARDSEMPTYSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_checkout_tabby, LAYOUT_LAYOUTCHECKOUTTABBY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_collection_details, LAYOUT_LAYOUTCOLLECTIONDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_delivery_details, LAYOUT_LAYOUTDELIVERYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_estimated_delivery_time, LAYOUT_LAYOUTESTIMATEDDELIVERYTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_category_list, LAYOUT_LAYOUTHOMECATEGORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_join_share, LAYOUT_LAYOUTJOINSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_new_arrivals, LAYOUT_LAYOUTNEWARRIVALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_new_in, LAYOUT_LAYOUTNEWIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_option_color_layout, LAYOUT_LAYOUTOPTIONCOLORLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_option_size_layout, LAYOUT_LAYOUTOPTIONSIZELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_order_details_closed, LAYOUT_LAYOUTORDERDETAILSCLOSED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_order_details_payment_pending, LAYOUT_LAYOUTORDERDETAILSPAYMENTPENDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_order_details_payment_unsuccefull, LAYOUT_LAYOUTORDERDETAILSPAYMENTUNSUCCEFULL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_order_details_placeorder, LAYOUT_LAYOUTORDERDETAILSPLACEORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_order_details_unavailable, LAYOUT_LAYOUTORDERDETAILSUNAVAILABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_order_summary_collection, LAYOUT_LAYOUTORDERSUMMARYCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_order_summary_delivery, LAYOUT_LAYOUTORDERSUMMARYDELIVERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_order_summary_details, LAYOUT_LAYOUTORDERSUMMARYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_order_summary_new_account, LAYOUT_LAYOUTORDERSUMMARYNEWACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_order_summary_payment, LAYOUT_LAYOUTORDERSUMMARYPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_order_summary_status, LAYOUT_LAYOUTORDERSUMMARYSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_price_range_boxes, LAYOUT_LAYOUTPRICERANGEBOXES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_product_delivery_time, LAYOUT_LAYOUTPRODUCTDELIVERYTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_product_info, LAYOUT_LAYOUTPRODUCTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_progress_maf, LAYOUT_LAYOUTPROGRESSMAF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_quantity_filter_selected, LAYOUT_LAYOUTQUANTITYFILTERSELECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_return_order_footer, LAYOUT_LAYOUTRETURNORDERFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_shipping_addresses_empty_state, LAYOUT_LAYOUTSHIPPINGADDRESSESEMPTYSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_step_order_message, LAYOUT_LAYOUTSTEPORDERMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_store_products, LAYOUT_LAYOUTSTOREPRODUCTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_user_info_booking, LAYOUT_LAYOUTUSERINFOBOOKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.load_state_item, LAYOUT_LOADSTATEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_item_product_details_image, LAYOUT_NEWITEMPRODUCTDETAILSIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_item_product_options, LAYOUT_NEWITEMPRODUCTOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_details_info_layout, LAYOUT_PRODUCTDETAILSINFOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_details_option_and_info_layout, LAYOUT_PRODUCTDETAILSOPTIONANDINFOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_details_price_layout, LAYOUT_PRODUCTDETAILSPRICELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_details_tabby_layout, LAYOUT_PRODUCTDETAILSTABBYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_details_tags_layout, LAYOUT_PRODUCTDETAILSTAGSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_info_layout, LAYOUT_PRODUCTINFOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_booking_time_item, LAYOUT_ROWBOOKINGTIMEITEM);
    // The snack-bar layout gets id 160, which bindLayoutsBlockB handles because 159 / 50 = 3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calnedex_layout_snack_bar_view, LAYOUT_SMBUONLINELAYOUTSNACKBARVIEW);
    // After this put the table holds 161 keys, one for each LAYOUT_ constant.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.store_details_layout, LAYOUT_STOREDETAILSLAYOUT);
  }

  /**
   * Handles internal ids 101 to 150, reached from getDataBinder when (internalId - 1) / 50 is 2.
   * For a known id it returns a new binding over v only when tag equals that layout's
   * "layout/<name>_0" string, and throws IllegalArgumentException on any other tag. An id outside
   * 101–150 matches no case and yields null. The component c is passed through unchanged to each
   * binding constructor.
   */
  public final ViewDataBinding bindLayoutsBlockA(DataBindingComponent c, View v, int internalId,
      Object tag) {
    // Cases match internal ids, not R.layout ids, so a caller must translate through
    // INTERNAL_LAYOUT_ID_LOOKUP first, as getDataBinder does.
    switch (internalId) {
      // Id 101; (101 - 1) / 50 = 2 is why this case lives here rather than in getDataBinder's
      // inline switches.
      case LAYOUT_ITEMSAVEDADDRESSESHEADER: {
        // The literal is the receiver of equals, so a tag that is not a String, or any other
        // string, just fails the test instead of throwing a ClassCastException; the throw below
        // then reports it.
        if ("layout/item_saved_addresses_header_0".equals(tag)) {
          return new AddressLimitBinding(c, v);
        }
        // The message is built by passing this fixed prefix and the received tag to
        // concatStringObject, so the error carries the value that failed the comparison.
        throw new IllegalArgumentException(concatStringObject("The tag for item_saved_addresses_header is invalid. Received: ", tag));
      }
      // Id 102, next to the saved-addresses header at 101. The two headers build different
      // classes, ItemSavedCardsHeaderBinding here and AddressLimitBinding above.
      case LAYOUT_ITEMSAVEDCARDSHEADER: {
        if ("layout/item_saved_cards_header_0".equals(tag)) {
          return new ItemSavedCardsHeaderBinding(c, v);
        }
        throw new IllegalArgumentException(concatStringObject("The tag for item_saved_cards_header is invalid. Received: ", tag));
      }
      // Id 103. The second picker result builds SeparatorTextBinding, while the first picker
      // result, id 76 in getDataBinder's group 1, builds ItemFirstPickerSizeResultBinding, so the
      // two are not interchangeable at the call site.
      case LAYOUT_ITEMSECONDPICKERSIZERESULT: {
        if ("layout/item_second_picker_size_result_0".equals(tag)) {
          return new SeparatorTextBinding(c, v);
        }
        throw new IllegalArgumentException(concatStringObject("The tag for item_second_picker_size_result is invalid. Received: ", tag));
      }
      // Id 104 builds AddressItemBinding2. The saved addresses list row at id 60 builds
      // AddressBinding instead, so the shipping list and the saved list expose separate binding
      // types.
      case LAYOUT_ITEMSHIPPINGADDRESSESLIST: {
        if ("layout/item_shipping_addresses_list_0".equals(tag)) {
          return new AddressItemBinding2(c, v);
        }
        throw new IllegalArgumentException(concatStringObject("The tag for item_shipping_addresses_list is invalid. Received: ", tag));
      }
      // Id 105, an image item for product details. The other image item, id 151, is handled in
      // bindLayoutsBlockB and builds ImagePreviewBinding.
      case LAYOUT_ITEMSMBUPRODUCTDETAILSIMAGE: {
        if ("layout/item_smbu_product_details_image_0".equals(tag)) {
          return new ImagePathBinding(c, v);
        }
        throw new IllegalArgumentException(concatStringObject("The tag for item_smbu_product_details_image is invalid. Received: ", tag));
      }
      // Id 106 builds PaymentCardsBinding, while id 108 builds PaymentCardBinding and id 88 builds
      // PaymentCardItemBinding. The similar names belong to three different layouts.
      case LAYOUT_ITEMSMBUONLINEPAYMENTCARD: {
        if ("layout/item_calnedex_payment_card_0".equals(tag)) {
          return new PaymentCardsBinding(c, v);
        }
        throw new IllegalArgumentException(concatStringObject("The tag for item_calnedex_payment_card is invalid. Received: ", tag));
      }
      // Id 107 builds PaymentMethodsItemBinding, a different class from PaymentMethodsBinding2,
      // which id 49 builds for a whole fragment.
      case LAYOUT_ITEMSMBUONLINEPAYMENTCREDIT: {
        if ("layout/item_calnedex_payment_credit_0".equals(tag)) {
          return new PaymentMethodsItemBinding(c, v);
        }
        throw new IllegalArgumentException(concatStringObject("The tag for item_calnedex_payment_credit is invalid. Received: ", tag));
      }
      // Id 108: the constant is named for a payment method and the binding for a payment card. Go
      // by this pairing when locating the class a layout uses.
      case LAYOUT_ITEMSMBUONLINEPAYMENTMETHOD: {
        if ("layout/item_calnedex_payment_method_0".equals(tag)) {
          return new PaymentCardBinding(c, v);
        }
        throw new IllegalArgumentException(concatStringObject("The tag for item_calnedex_payment_method is invalid. Received: ", tag));
      }
      // Id 109. The tag literal and the error message both carry the layout's resource name, which
      // differs from the constant's spelling, so search by the tag string when tracing a crash
      // message back to this case.
      case LAYOUT_ITEMSMBUONLINEPAYMENTMETHODSTABBY: {
        if ("layout/item_calnedex_payment_methods_tabby_0".equals(tag)) {
          return new TabbyPaymentMethodBinding(c, v);
        }
        throw new IllegalArgumentException(concatStringObject("The tag for item_calnedex_payment_methods_tabby is invalid. Received: ", tag));
      }
      // Id 110 closes the run of payment layouts; (110 - 1) / 50 = 2 keeps it in this method.
      case LAYOUT_ITEMSMBUONLINETABBYMETHOD: {
        if ("layout/item_calnedex_tabby_method_0".equals(tag)) {
          return new TabbyCardBinding2(c, v);
        }
        throw new IllegalArgumentException(concatStringObject("The tag for item_calnedex_tabby_method is invalid. Received: ", tag));
      }
      // Id 111 builds FilterItemBinding, which is a different class from FilterItemBindingImpl
      // built for id 74, so a cast at the call site must use the class named here.
      case LAYOUT_ITEMSUBCATEGORY: {
        if ("layout/item_sub_category_0".equals(tag)) {
          return new FilterItemBinding(c, v);
        }
        throw new IllegalArgumentException(concatStringObject("The tag for item_sub_category is invalid. Received: ", tag));
      }
      // Id 112, the node-filter variant of the sub-category item, builds SingleFilterBinding; the
      // list-page variant at 113 builds FilterCategoryBinding.
      case LAYOUT_ITEMSUBCATEGORYNODEFILTER: {
        if ("layout/item_sub_category_node_filter_0".equals(tag)) {
          return new SingleFilterBinding(c, v);
        }
        throw new IllegalArgumentException(concatStringObject("The tag for item_sub_category_node_filter is invalid. Received: ", tag));
      }
      // Id 113. Reaching the throw here means the layout id resolved to
      // item_sub_category_plp_filter while the view's root carried some other tag; the id and the
      // tag are checked independently.
      case LAYOUT_ITEMSUBCATEGORYPLPFILTER: {
        if ("layout/item_sub_category_plp_filter_0".equals(tag)) {
          return new FilterCategoryBinding(c, v);
        }
        throw new IllegalArgumentException(concatStringObject("The tag for item_sub_category_plp_filter is invalid. Received: ", tag));
      }
      // Id 114 builds FilterSwitchBinding for the toggle filter row.
      case LAYOUT_ITEMTOGGLEFILTER: {
        if ("layout/item_toggle_filter_0".equals(tag)) {
          return new FilterSwitchBinding(c, v);
        }
        throw new IllegalArgumentException(concatStringObject("The tag for item_toggle_filter is invalid. Received: ", tag));
      }
      // Id 115 builds ProductCardBinding2, while the product row at id 94 builds
      // ProductCardBinding, so a wish-list item and a plain row expose different binding types.
      case LAYOUT_ITEMWISHLIST: {
        if ("layout/item_wish_list_0".equals(tag)) {
          return new ProductCardBinding2(c, v);
        }
        throw new IllegalArgumentException(concatStringObject("The tag for item_wish_list is invalid. Received: ", tag));
      }
      // Id 116, first of the empty-state layouts in this range. The cards empty state is 118 and
      // the shipping addresses empty state is 146, each with its own binding class.
      case LAYOUT_LAYOUTADDRESSESEMPTYSTATE: {
        if ("layout/layout_addresses_empty_state_0".equals(tag)) {
          return new AddressEmptyBinding(c, v);
        }
        throw new IllegalArgumentException(concatStringObject("The tag for layout_addresses_empty_state is invalid. Received: ", tag));
      }
      // Id 117: billing details build OrderDeliveryTimeBinding2, the suffixed sibling of
      // OrderDeliveryTimeBinding that id 141 builds for the product delivery time.
      case LAYOUT_LAYOUTBILLINGDETAILS: {
        if ("layout/layout_billing_details_0".equals(tag)) {
          return new OrderDeliveryTimeBinding2(c, v);
        }
        throw new IllegalArgumentException(concatStringObject("The tag for layout_billing_details is invalid. Received: ", tag));
      }
      // Id 118 builds EmptyCardsBinding. As elsewhere, a wrong tag throws even though the layout
      // id itself was found in the table.
      case LAYOUT_LAYOUTCARDSEMPTYSTATE: {
        if ("layout/layout_cards_empty_state_0".equals(tag)) {
          return new EmptyCardsBinding(c, v);
        }
        throw new IllegalArgumentException(concatStringObject("The tag for layout_cards_empty_state is invalid. Received: ", tag));
      }
      // Id 119. Like every case, a tag ending in anything other than _0 is rejected, so only the
      // default resource variant of the layout is accepted.
      case LAYOUT_LAYOUTCHECKOUTTABBY: {
        if ("layout/layout_checkout_tabby_0".equals(tag)) {
          return new TabbyBannerBinding(c, v);
        }
        throw new IllegalArgumentException(concatStringObject("The tag for layout_checkout_tabby is invalid. Received: ", tag));
      }
      // Id 120: collection details build DeliveryInfoBinding, and id 121 below builds
      // DeliveryTimeBinding for delivery details.
      case LAYOUT_LAYOUTCOLLECTIONDETAILS: {
        if ("layout/layout_collection_details_0".equals(tag)) {
          return new DeliveryInfoBinding(c, v);
        }
        throw new IllegalArgumentException(concatStringObject("The tag for layout_collection_details is invalid. Received: ", tag));
      }
      // Id 121; together with 120 above and 122 below it makes the three delivery-related layouts
      // in this range.
      case LAYOUT_LAYOUTDELIVERYDETAILS: {
        if ("layout/layout_delivery_details_0".equals(tag)) {
          return new DeliveryTimeBinding(c, v);
        }
        throw new IllegalArgumentException(concatStringObject("The tag for layout_delivery_details is invalid. Received: ", tag));
      }
      case LAYOUT_LAYOUTESTIMATEDDELIVERYTIME: {
        if ("layout/layout_estimated_delivery_time_0".equals(tag)) {
          return new EstimatedDeliveryBinding(c, v);
        }
        throw new IllegalArgumentException(concatStringObject("The tag for layout_estimated_delivery_time is invalid. Received: ", tag));
      }
      // Id 123: the home category list builds CategoriesBinding, while each of its items,
      // home_category_list_item at id 59, builds CategoryItemBinding4 in group 1.
      case LAYOUT_LAYOUTHOMECATEGORYLIST: {
        if ("layout/layout_home_category_list_0".equals(tag)) {
          return new CategoriesBinding(c, v);
        }
        throw new IllegalArgumentException(concatStringObject("The tag for layout_home_category_list is invalid. Received: ", tag));
      }
      // Id 124 builds SharePointsBinding.
      case LAYOUT_LAYOUTJOINSHARE: {
        if ("layout/layout_join_share_0".equals(tag)) {
          return new SharePointsBinding(c, v);
        }
        throw new IllegalArgumentException(concatStringObject("The tag for layout_join_share is invalid. Received: ", tag));
      }
      // Id 125 builds ProductsListBinding2 and id 126 below builds ProductsListBinding3; the
      // unsuffixed ProductsListBinding belongs to the store products layout at 148.
      case LAYOUT_LAYOUTNEWARRIVALS: {
        if ("layout/layout_new_arrivals_0".equals(tag)) {
          return new ProductsListBinding2(c, v);
        }
        throw new IllegalArgumentException(concatStringObject("The tag for layout_new_arrivals is invalid. Received: ", tag));
      }
      case LAYOUT_LAYOUTNEWIN: {
        if ("layout/layout_new_in_0".equals(tag)) {
          return new ProductsListBinding3(c, v);
        }
        throw new IllegalArgumentException(concatStringObject("The tag for layout_new_in is invalid. Received: ", tag));
      }
      // Id 127 builds ColourOptionsBinding and id 128 builds ProductSizeOptionsBinding; the single
      // option items are ids 91 and 95 in group 1.
      case LAYOUT_LAYOUTOPTIONCOLORLAYOUT: {
        if ("layout/layout_option_color_layout_0".equals(tag)) {
          return new ColourOptionsBinding(c, v);
        }
        throw new IllegalArgumentException(concatStringObject("The tag for layout_option_color_layout is invalid. Received: ", tag));
      }
      case LAYOUT_LAYOUTOPTIONSIZELAYOUT: {
        if ("layout/layout_option_size_layout_0".equals(tag)) {
          return new ProductSizeOptionsBinding(c, v);
        }
        throw new IllegalArgumentException(concatStringObject("The tag for layout_option_size_layout is invalid. Received: ", tag));
      }
      // Ids 129 to 133 are five order-details layouts, each with its own OrderStatusBinding class:
      // closed uses 4, payment pending 5, the unsuccessful-payment one the unsuffixed class, place
      // order 2 and unavailable 3.
      case LAYOUT_LAYOUTORDERDETAILSCLOSED: {
        if ("layout/layout_order_details_closed_0".equals(tag)) {
          return new OrderStatusBinding4(c, v);
        }
        throw new IllegalArgumentException(concatStringObject("The tag for layout_order_details_closed is invalid. Received: ", tag));
      }
      case LAYOUT_LAYOUTORDERDETAILSPAYMENTPENDING: {
        if ("layout/layout_order_details_payment_pending_0".equals(tag)) {
          return new OrderStatusBinding5(c, v);
        }
        throw new IllegalArgumentException(concatStringObject("The tag for layout_order_details_payment_pending is invalid. Received: ", tag));
      }
      // Id 131. The tag literal keeps the layout's own spelling and must match the resource name
      // character for character; renaming the resource without changing this literal and the
      // InnerLayoutIdLookup key would make every inflation of this layout throw.
      case LAYOUT_LAYOUTORDERDETAILSPAYMENTUNSUCCEFULL: {
        if ("layout/layout_order_details_payment_unsuccefull_0".equals(tag)) {
          return new OrderStatusBinding(c, v);
        }
        throw new IllegalArgumentException(concatStringObject("The tag for layout_order_details_payment_unsuccefull is invalid. Received: ", tag));
      }
      case LAYOUT_LAYOUTORDERDETAILSPLACEORDER: {
        if ("layout/layout_order_details_placeorder_0".equals(tag)) {
          return new OrderStatusBinding2(c, v);
        }
        throw new IllegalArgumentException(concatStringObject("The tag for layout_order_details_placeorder is invalid. Received: ", tag));
      }
      case LAYOUT_LAYOUTORDERDETAILSUNAVAILABLE: {
        if ("layout/layout_order_details_unavailable_0".equals(tag)) {
          return new OrderStatusBinding3(c, v);
        }
        throw new IllegalArgumentException(concatStringObject("The tag for layout_order_details_unavailable is invalid. Received: ", tag));
      }
      // Ids 134 to 139 are the order summary sections. They build six unrelated binding classes,
      // so each one is found by its case rather than by a naming pattern.
      case LAYOUT_LAYOUTORDERSUMMARYCOLLECTION: {
        if ("layout/layout_order_summary_collection_0".equals(tag)) {
          return new LocationToggleBinding(c, v);
        }
        throw new IllegalArgumentException(concatStringObject("The tag for layout_order_summary_collection is invalid. Received: ", tag));
      }
      case LAYOUT_LAYOUTORDERSUMMARYDELIVERY: {
        if ("layout/layout_order_summary_delivery_0".equals(tag)) {
          return new OrderDeliveryInfoBinding(c, v);
        }
        throw new IllegalArgumentException(concatStringObject("The tag for layout_order_summary_delivery is invalid. Received: ", tag));
      }
      case LAYOUT_LAYOUTORDERSUMMARYDETAILS: {
        if ("layout/layout_order_summary_details_0".equals(tag)) {
          return new ToggleItemsBinding(c, v);
        }
        throw new IllegalArgumentException(concatStringObject("The tag for layout_order_summary_details is invalid. Received: ", tag));
      }
      // Id 137, the new-account section of the order summary, builds MessageDialogBinding.
      case LAYOUT_LAYOUTORDERSUMMARYNEWACCOUNT: {
        if ("layout/layout_order_summary_new_account_0".equals(tag)) {
          return new MessageDialogBinding(c, v);
        }
        throw new IllegalArgumentException(concatStringObject("The tag for layout_order_summary_new_account is invalid. Received: ", tag));
      }
      case LAYOUT_LAYOUTORDERSUMMARYPAYMENT: {
        if ("layout/layout_order_summary_payment_0".equals(tag)) {
          return new RedeemSummaryBinding(c, v);
        }
        throw new IllegalArgumentException(concatStringObject("The tag for layout_order_summary_payment is invalid. Received: ", tag));
      }
      // Id 139 builds OrderSummaryBinding9; OrderSummaryBinding4, 7 and 8 are built for ids 83, 33
      // and 86.
      case LAYOUT_LAYOUTORDERSUMMARYSTATUS: {
        if ("layout/layout_order_summary_status_0".equals(tag)) {
          return new OrderSummaryBinding9(c, v);
        }
        throw new IllegalArgumentException(concatStringObject("The tag for layout_order_summary_status is invalid. Received: ", tag));
      }
      // Id 140 builds PriceRangeFilterBinding2, while the price range fragment at id 36 builds
      // PriceRangeFilterBinding.
      case LAYOUT_LAYOUTPRICERANGEBOXES: {
        if ("layout/layout_price_range_boxes_0".equals(tag)) {
          return new PriceRangeFilterBinding2(c, v);
        }
        throw new IllegalArgumentException(concatStringObject("The tag for layout_price_range_boxes is invalid. Received: ", tag));
      }
      // Id 141 builds OrderDeliveryTimeBinding; id 117 uses the suffixed variant.
      case LAYOUT_LAYOUTPRODUCTDELIVERYTIME: {
        if ("layout/layout_product_delivery_time_0".equals(tag)) {
          return new OrderDeliveryTimeBinding(c, v);
        }
        throw new IllegalArgumentException(concatStringObject("The tag for layout_product_delivery_time is invalid. Received: ", tag));
      }
      // Id 142 builds ProductInfoBinding, a different class from the ProductDetailsBinding built
      // for product_info_layout at id 158.
      case LAYOUT_LAYOUTPRODUCTINFO: {
        if ("layout/layout_product_info_0".equals(tag)) {
          return new ProductInfoBinding(c, v);
        }
        throw new IllegalArgumentException(concatStringObject("The tag for layout_product_info is invalid. Received: ", tag));
      }
      // Id 143 builds GifLoaderBinding, while load_state_item at 150 builds ProgressBinding.
      case LAYOUT_LAYOUTPROGRESSMAF: {
        if ("layout/layout_progress_maf_0".equals(tag)) {
          return new GifLoaderBinding(c, v);
        }
        throw new IllegalArgumentException(concatStringObject("The tag for layout_progress_maf is invalid. Received: ", tag));
      }
      // Id 144 builds IntegerTextBinding for the selected-quantity layout.
      case LAYOUT_LAYOUTQUANTITYFILTERSELECTED: {
        if ("layout/layout_quantity_filter_selected_0".equals(tag)) {
          return new IntegerTextBinding(c, v);
        }
        throw new IllegalArgumentException(concatStringObject("The tag for layout_quantity_filter_selected is invalid. Received: ", tag));
      }
      // Id 145: the return order footer builds ReturnOrderBinding2, separate from
      // ReturnOrderBindingImpl at id 39 and ReturnOrderBinding at id 40.
      case LAYOUT_LAYOUTRETURNORDERFOOTER: {
        if ("layout/layout_return_order_footer_0".equals(tag)) {
          return new ReturnOrderBinding2(c, v);
        }
        throw new IllegalArgumentException(concatStringObject("The tag for layout_return_order_footer is invalid. Received: ", tag));
      }
      // Id 146 builds EmptyAddressesBinding, while the addresses list empty state at 116 builds
      // AddressEmptyBinding.
      case LAYOUT_LAYOUTSHIPPINGADDRESSESEMPTYSTATE: {
        if ("layout/layout_shipping_addresses_empty_state_0".equals(tag)) {
          return new EmptyAddressesBinding(c, v);
        }
        throw new IllegalArgumentException(concatStringObject("The tag for layout_shipping_addresses_empty_state is invalid. Received: ", tag));
      }
      // Id 147 builds StepMessageBinding for the order step message.
      case LAYOUT_LAYOUTSTEPORDERMESSAGE: {
        if ("layout/layout_step_order_message_0".equals(tag)) {
          return new StepMessageBinding(c, v);
        }
        throw new IllegalArgumentException(concatStringObject("The tag for layout_step_order_message is invalid. Received: ", tag));
      }
      // Id 148 builds the unsuffixed ProductsListBinding for the store products layout.
      case LAYOUT_LAYOUTSTOREPRODUCTS: {
        if ("layout/layout_store_products_0".equals(tag)) {
          return new ProductsListBinding(c, v);
        }
        throw new IllegalArgumentException(concatStringObject("The tag for layout_store_products is invalid. Received: ", tag));
      }
      // Id 149: the booking user-info layout builds PersonalDetailsFormBinding, while the guest
      // information fragment at 58 builds GuestDetailsFormBinding.
      case LAYOUT_LAYOUTUSERINFOBOOKING: {
        if ("layout/layout_user_info_booking_0".equals(tag)) {
          return new PersonalDetailsFormBinding(c, v);
        }
        throw new IllegalArgumentException(concatStringObject("The tag for layout_user_info_booking is invalid. Received: ", tag));
      }
      // Id 150 is the last id handled here: (150 - 1) / 50 = 2, while 151 already goes to
      // bindLayoutsBlockB.
      case LAYOUT_LOADSTATEITEM: {
        if ("layout/load_state_item_0".equals(tag)) {
          return new ProgressBinding(c, v);
        }
        throw new IllegalArgumentException(concatStringObject("The tag for load_state_item is invalid. Received: ", tag));
      }
    }
    // Reached for any id with no case in 101–150; getDataBinder returns this null unchanged.
    return null;
  }

  /**
   * Handles internal ids 151 to 161, reached from getDataBinder when (internalId - 1) / 50 is 3;
   * that group has room for ids up to 200. The contract matches bindLayoutsBlockA: a matching tag
   * gives a new binding, a wrong tag throws IllegalArgumentException, and an id with no case falls
   * through to null.
   */
  public final ViewDataBinding bindLayoutsBlockB(DataBindingComponent c, View v, int internalId,
      Object tag) {
    switch (internalId) {
      // Id 151, first of this method's range, since (151 - 1) / 50 = 3. It builds
      // ImagePreviewBinding, the counterpart of ImagePathBinding at id 105.
      case LAYOUT_NEWITEMPRODUCTDETAILSIMAGE: {
        if ("layout/new_item_product_details_image_0".equals(tag)) {
          return new ImagePreviewBinding(c, v);
        }
        throw new IllegalArgumentException(concatStringObject("The tag for new_item_product_details_image is invalid. Received: ", tag));
      }
      // Id 152 builds ProductOptionBinding, while the other product options item at id 93 builds
      // TextInputBinding2.
      case LAYOUT_NEWITEMPRODUCTOPTIONS: {
        if ("layout/new_item_product_options_0".equals(tag)) {
          return new ProductOptionBinding(c, v);
        }
        throw new IllegalArgumentException(concatStringObject("The tag for new_item_product_options is invalid. Received: ", tag));
      }
      // Ids 153 to 157 are sections of the product details screen, each with its own binding: info
      // builds ProductHeaderBinding, option and info ProductOptionsBinding2, price
      // ProductPriceBinding, and tags ProductTagBinding.
      case LAYOUT_PRODUCTDETAILSINFOLAYOUT: {
        if ("layout/product_details_info_layout_0".equals(tag)) {
          return new ProductHeaderBinding(c, v);
        }
        throw new IllegalArgumentException(concatStringObject("The tag for product_details_info_layout is invalid. Received: ", tag));
      }
      case LAYOUT_PRODUCTDETAILSOPTIONANDINFOLAYOUT: {
        if ("layout/product_details_option_and_info_layout_0".equals(tag)) {
          return new ProductOptionsBinding2(c, v);
        }
        throw new IllegalArgumentException(concatStringObject("The tag for product_details_option_and_info_layout is invalid. Received: ", tag));
      }
      case LAYOUT_PRODUCTDETAILSPRICELAYOUT: {
        if ("layout/product_details_price_layout_0".equals(tag)) {
          return new ProductPriceBinding(c, v);
        }
        throw new IllegalArgumentException(concatStringObject("The tag for product_details_price_layout is invalid. Received: ", tag));
      }
      case LAYOUT_PRODUCTDETAILSTABBYLAYOUT: {
        if ("layout/product_details_tabby_layout_0".equals(tag)) {
          return new TabbyInfoBinding(c, v);
        }
        throw new IllegalArgumentException(concatStringObject("The tag for product_details_tabby_layout is invalid. Received: ", tag));
      }
      case LAYOUT_PRODUCTDETAILSTAGSLAYOUT: {
        if ("layout/product_details_tags_layout_0".equals(tag)) {
          return new ProductTagBinding(c, v);
        }
        throw new IllegalArgumentException(concatStringObject("The tag for product_details_tags_layout is invalid. Received: ", tag));
      }
      // Id 158 builds ProductDetailsBinding; the two product details fragments at 46 and 47 build
      // ProductDetailsBinding3 and ProductDetailsBinding4.
      case LAYOUT_PRODUCTINFOLAYOUT: {
        if ("layout/product_info_layout_0".equals(tag)) {
          return new ProductDetailsBinding(c, v);
        }
        throw new IllegalArgumentException(concatStringObject("The tag for product_info_layout is invalid. Received: ", tag));
      }
      // Id 159: a single booking time row builds BookingTimeBinding, while the booking time layout
      // at id 4 builds BookingTimesBinding.
      case LAYOUT_ROWBOOKINGTIMEITEM: {
        if ("layout/row_booking_time_item_0".equals(tag)) {
          return new BookingTimeBinding(c, v);
        }
        throw new IllegalArgumentException(concatStringObject("The tag for row_booking_time_item is invalid. Received: ", tag));
      }
      // Id 160 builds StatusSnackBarBinding. The layout name and the constant name differ, so
      // trace this case by its tag literal.
      case LAYOUT_SMBUONLINELAYOUTSNACKBARVIEW: {
        if ("layout/calnedex_layout_snack_bar_view_0".equals(tag)) {
          return new StatusSnackBarBinding(c, v);
        }
        throw new IllegalArgumentException(concatStringObject("The tag for calnedex_layout_snack_bar_view is invalid. Received: ", tag));
      }
      // Id 161, the highest internal id and the last case. A layout added after it would take 162
      // and belong in this switch.
      case LAYOUT_STOREDETAILSLAYOUT: {
        if ("layout/store_details_layout_0".equals(tag)) {
          return new StoreDetailsBinding(c, v);
        }
        throw new IllegalArgumentException(concatStringObject("The tag for store_details_layout is invalid. Received: ", tag));
      }
    }
    // Reached for any id with no case in this range; the null passes straight back through
    // getDataBinder.
    return null;
  }

  /**
   * Lists the mappers of other modules so layouts and BR ids defined outside this module can be
   * resolved too. A new ArrayList is built on each call, and the capacity of 9 only sizes the
   * backing array; six entries are added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    // The data binding library's own base-adapters mapper is added first.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dranotix.authentication.DataBinderMapperImpl());
    // The core, analytics and authentication-dialog modules' mappers are not in the build.
    result.add(new com.dranotix.malls.commons.mafpay.DataBinderMapperImpl());
    result.add(new com.dranotix.malls.commons.remoteconfig.DataBinderMapperImpl());
    result.add(new com.dranotix.malls.commons.ui_components.DataBinderMapperImpl());
    result.add(new com.dranotix.network.DataBinderMapperImpl());
    // The list is returned as built; its order is the order of the add calls.
    return result;
  }

  /**
   * Resolves one inflated root view into its binding. It translates layoutId to an internal id,
   * returns null for layouts not in the table, throws RuntimeException when the view has no tag,
   * and otherwise dispatches by group. Example: fragment_cart maps to 15, (15 - 1) / 50 = 0, and a
   * view tagged "layout/fragment_cart_0" yields a new CartBinding2.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an absent key; since every internal id is at least 1, 0
    // means the layout is not one of this mapper's.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A null result tells the caller this mapper does not handle the layout; no exception is
    // raised for an unknown id.
    if (internalId <= 0) {
      return null;
    }
    // The tag is read once before dispatch because every case compares it; the data binding
    // library sets "layout/<name>_0" on the root of each data-binding layout.
    Object tag = view.getTag();
    // A null tag is rejected for every known layout before any group or case is chosen, with a
    // RuntimeException rather than the IllegalArgumentException used for a wrong tag.
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // Internal ids are split into blocks of 50 per lookup method
    switch ((internalId - 1) / 50) {
      // Group 0: internal ids 1 to 50, each with its own case in the switch below.
      case 0: {
        switch(internalId) {
            // Id 1, the first case of group 0, builds WebViewBindingImpl for the activity layout.
            case LAYOUT_ACTIVITYTHREEDSECURE: {
              if ("layout/activity_three_d_secure_0".equals(tag)) {
                return new WebViewBindingImpl(component, view);
              }
              // Null was rejected before dispatch, so the tag reported here is always some
              // non-matching object.
              throw new IllegalArgumentException(concatStringObject("The tag for activity_three_d_secure is invalid. Received: ", tag));
            }
            // Id 2 builds StepCounterBinding for the appointment steps layout.
            case LAYOUT_BOOKAPPOINTMENTSTEPSLAYOUT: {
              if ("layout/book_appointment_steps_layout_0".equals(tag)) {
                return new StepCounterBinding(component, view);
              }
              throw new IllegalArgumentException(concatStringObject("The tag for book_appointment_steps_layout is invalid. Received: ", tag));
            }
            // Id 3: the booking date layout builds SessionInputBinding.
            case LAYOUT_BOOKINGDATELAYOUT: {
              if ("layout/booking_date_layout_0".equals(tag)) {
                return new SessionInputBinding(component, view);
              }
              throw new IllegalArgumentException(concatStringObject("The tag for booking_date_layout is invalid. Received: ", tag));
            }
            // Id 4 builds BookingTimesBinding; the time row layout, id 159, builds
            // BookingTimeBinding in bindLayoutsBlockB.
            case LAYOUT_BOOKINGTIMELAYOUT: {
              if ("layout/booking_time_layout_0".equals(tag)) {
                return new BookingTimesBinding(component, view);
              }
              throw new IllegalArgumentException(concatStringObject("The tag for booking_time_layout is invalid. Received: ", tag));
            }
            // Id 5, a bottom sheet layout, builds BuyNowPayLaterBinding2.
            case LAYOUT_BOTTOMSHEETTABBYPAYMENT: {
              if ("layout/bottom_sheet_tabby_payment_0".equals(tag)) {
                return new BuyNowPayLaterBinding2(component, view);
              }
              throw new IllegalArgumentException(concatStringObject("The tag for bottom_sheet_tabby_payment is invalid. Received: ", tag));
            }
            // Ids 6 to 11 are dialog layouts, each building its own binding class; the cancel item
            // dialog here builds OrderProductItemBinding2.
            case LAYOUT_DIALOGCANCELITEM: {
              if ("layout/dialog_cancel_item_0".equals(tag)) {
                return new OrderProductItemBinding2(component, view);
              }
              throw new IllegalArgumentException(concatStringObject("The tag for dialog_cancel_item is invalid. Received: ", tag));
            }
            // Id 7 builds DialogActionsBinding for the general dialog.
            case LAYOUT_DIALOGGENERAL: {
              if ("layout/dialog_general_0".equals(tag)) {
                return new DialogActionsBinding(component, view);
              }
              throw new IllegalArgumentException(concatStringObject("The tag for dialog_general is invalid. Received: ", tag));
            }
            case LAYOUT_DIALOGPDPNOTIFYME: {
              if ("layout/dialog_pdp_notify_me_0".equals(tag)) {
                return new NotifyMeDialogBinding2(component, view);
              }
              throw new IllegalArgumentException(concatStringObject("The tag for dialog_pdp_notify_me is invalid. Received: ", tag));
            }
            // Id 9: the remove address dialog builds ActionButtonsBinding, while id 10 below
            // builds CartItemBinding4 for the remove item dialog.
            case LAYOUT_DIALOGREMOVEADDRESS: {
              if ("layout/dialog_remove_address_0".equals(tag)) {
                return new ActionButtonsBinding(component, view);
              }
              throw new IllegalArgumentException(concatStringObject("The tag for dialog_remove_address is invalid. Received: ", tag));
            }
            case LAYOUT_DIALOGREMOVEITEM: {
              if ("layout/dialog_remove_item_0".equals(tag)) {
                return new CartItemBinding4(component, view);
              }
              throw new IllegalArgumentException(concatStringObject("The tag for dialog_remove_item is invalid. Received: ", tag));
            }
            // Id 11, last of the dialog run, builds EmailConfirmationBinding.
            case LAYOUT_DIALOGRETURN: {
              if ("layout/dialog_return_0".equals(tag)) {
                return new EmailConfirmationBinding(component, view);
              }
              throw new IllegalArgumentException(concatStringObject("The tag for dialog_return is invalid. Received: ", tag));
            }
            // Id 12: the add/edit address fragment builds AddressFormBindingImpl, and the
            // addresses list fragment at 13 builds AddressListBinding.
            case LAYOUT_FRAGMENTADDEDITADDRESS: {
              if ("layout/fragment_add_edit_address_0".equals(tag)) {
                return new AddressFormBindingImpl(component, view);
              }
              throw new IllegalArgumentException(concatStringObject("The tag for fragment_add_edit_address is invalid. Received: ", tag));
            }
            case LAYOUT_FRAGMENTADDRESSESLIST: {
              if ("layout/fragment_addresses_list_0".equals(tag)) {
                return new AddressListBinding(component, view);
              }
              throw new IllegalArgumentException(concatStringObject("The tag for fragment_addresses_list is invalid. Received: ", tag));
            }
            // Id 14 builds CardsBindingImpl; its list rows, item_cards_list at id 61, build
            // CardItemBindingImpl.
            case LAYOUT_FRAGMENTCARDSLIST: {
              if ("layout/fragment_cards_list_0".equals(tag)) {
                return new CardsBindingImpl(component, view);
              }
              throw new IllegalArgumentException(concatStringObject("The tag for fragment_cards_list is invalid. Received: ", tag));
            }
            // Id 15: (15 - 1) / 50 = 0 brings control here, and the cart fragment's tag yields
            // CartBinding2.
            case LAYOUT_FRAGMENTCART: {
              if ("layout/fragment_cart_0".equals(tag)) {
                return new CartBinding2(component, view);
              }
              throw new IllegalArgumentException(concatStringObject("The tag for fragment_cart is invalid. Received: ", tag));
            }
            // Id 16 builds ShopOnlineBinding; the last product item at 78 builds
            // ShopOnlineBinding2.
            case LAYOUT_FRAGMENTCATEGORIES: {
              if ("layout/fragment_categories_0".equals(tag)) {
                return new ShopOnlineBinding(component, view);
              }
              throw new IllegalArgumentException(concatStringObject("The tag for fragment_categories is invalid. Received: ", tag));
            }
            // Id 17 builds CheckoutSummaryBinding; the checkout item rows at 69 build
            // CartItemBinding2.
            case LAYOUT_FRAGMENTCHECKOUT: {
              if ("layout/fragment_checkout_0".equals(tag)) {
                return new CheckoutSummaryBinding(component, view);
              }
              throw new IllegalArgumentException(concatStringObject("The tag for fragment_checkout is invalid. Received: ", tag));
            }
            // Id 18 builds CategoryListBindingImpl, not CategoryListBinding; the latter is built
            // for fragment_sub_category at id 54.
            case LAYOUT_FRAGMENTCHILDRENLIST: {
              if ("layout/fragment_children_list_0".equals(tag)) {
                return new CategoryListBindingImpl(component, view);
              }
              throw new IllegalArgumentException(concatStringObject("The tag for fragment_children_list is invalid. Received: ", tag));
            }
            // Id 19 builds CollectionLocationsBinding; its rows, id 72, build StoreNameBinding.
            case LAYOUT_FRAGMENTCOLLECTIONLOCATION: {
              if ("layout/fragment_collection_location_0".equals(tag)) {
                return new CollectionLocationsBinding(component, view);
              }
              throw new IllegalArgumentException(concatStringObject("The tag for fragment_collection_location is invalid. Received: ", tag));
            }
            // Id 20: the colours filter fragment builds ProductsCountBinding, while the
            // sub-categories filter at 52 builds the similarly named ProductCountBinding.
            case LAYOUT_FRAGMENTCOLORSFILTER: {
              if ("layout/fragment_colors_filter_0".equals(tag)) {
                return new ProductsCountBinding(component, view);
              }
              throw new IllegalArgumentException(concatStringObject("The tag for fragment_colors_filter is invalid. Received: ", tag));
            }
            // Id 21 builds ConfirmAppointmentBinding2.
            case LAYOUT_FRAGMENTCONFIRMAPPOINTMENT: {
              if ("layout/fragment_confirm_appointment_0".equals(tag)) {
                return new ConfirmAppointmentBinding2(component, view);
              }
              throw new IllegalArgumentException(concatStringObject("The tag for fragment_confirm_appointment is invalid. Received: ", tag));
            }
            // Id 22: the edit card fragment builds CardDetailsBinding2.
            case LAYOUT_FRAGMENTEDITCARD: {
              if ("layout/fragment_edit_card_0".equals(tag)) {
                return new CardDetailsBinding2(component, view);
              }
              throw new IllegalArgumentException(concatStringObject("The tag for fragment_edit_card is invalid. Received: ", tag));
            }
            // Id 23 builds FilterItemsBinding, while id 24 builds FilterItemsFragmentBinding; the
            // two classes are distinct despite the shared prefix.
            case LAYOUT_FRAGMENTFILTERBRANDLIST: {
              if ("layout/fragment_filter_brand_list_0".equals(tag)) {
                return new FilterItemsBinding(component, view);
              }
              throw new IllegalArgumentException(concatStringObject("The tag for fragment_filter_brand_list is invalid. Received: ", tag));
            }
            case LAYOUT_FRAGMENTFILTERITEMS: {
              if ("layout/fragment_filter_items_0".equals(tag)) {
                return new FilterItemsFragmentBinding(component, view);
              }
              throw new IllegalArgumentException(concatStringObject("The tag for fragment_filter_items is invalid. Received: ", tag));
            }
            // Id 25: the store list filter builds FilterSheetBinding.
            case LAYOUT_FRAGMENTFILTERSTORELIST: {
              if ("layout/fragment_filter_store_list_0".equals(tag)) {
                return new FilterSheetBinding(component, view);
              }
              throw new IllegalArgumentException(concatStringObject("The tag for fragment_filter_store_list is invalid. Received: ", tag));
            }
            // Id 26 builds ProductFilterBindingImpl; its items at id 77 build
            // FilterCategoryItemBinding2.
            case LAYOUT_FRAGMENTGENDERFILTER: {
              if ("layout/fragment_gender_filter_0".equals(tag)) {
                return new ProductFilterBindingImpl(component, view);
              }
              throw new IllegalArgumentException(concatStringObject("The tag for fragment_gender_filter is invalid. Received: ", tag));
            }
            // Id 27 builds FilterResultsBindingImpl, while the sub filter fragment at 55 builds
            // FilterResultsBinding2.
            case LAYOUT_FRAGMENTMOEPRODUCTSFILTER: {
              if ("layout/fragment_moe_products_filter_0".equals(tag)) {
                return new FilterResultsBindingImpl(component, view);
              }
              throw new IllegalArgumentException(concatStringObject("The tag for fragment_moe_products_filter is invalid. Received: ", tag));
            }
            // Id 28 builds CategoryFilterBinding.
            case LAYOUT_FRAGMENTMOESUBCATEGORY: {
              if ("layout/fragment_moe_sub_category_0".equals(tag)) {
                return new CategoryFilterBinding(component, view);
              }
              throw new IllegalArgumentException(concatStringObject("The tag for fragment_moe_sub_category is invalid. Received: ", tag));
            }
            // Id 29 builds NewCategoriesBinding, and id 30, the pager layout, builds
            // CategoryTabsBindingImpl.
            case LAYOUT_FRAGMENTNEWCATEGORIES: {
              if ("layout/fragment_new_categories_0".equals(tag)) {
                return new NewCategoriesBinding(component, view);
              }
              throw new IllegalArgumentException(concatStringObject("The tag for fragment_new_categories is invalid. Received: ", tag));
            }
            case LAYOUT_FRAGMENTNEWCATEGORIESPAGER: {
              if ("layout/fragment_new_categories_pager_0".equals(tag)) {
                return new CategoryTabsBindingImpl(component, view);
              }
              throw new IllegalArgumentException(concatStringObject("The tag for fragment_new_categories_pager is invalid. Received: ", tag));
            }
            // Id 31: the order details fragment builds OrderDetailsBindingImpl; the five
            // order-details layouts at 129 to 133 are bound separately in bindLayoutsBlockA.
            case LAYOUT_FRAGMENTORDERDETAILS: {
              if ("layout/fragment_order_details_0".equals(tag)) {
                return new OrderDetailsBindingImpl(component, view);
              }
              throw new IllegalArgumentException(concatStringObject("The tag for fragment_order_details is invalid. Received: ", tag));
            }
            // Id 32, the order item details bottom sheet, builds OrderItemBindingImpl.
            case LAYOUT_FRAGMENTORDERITEMDETAILSBOTTOMSHEET: {
              if ("layout/fragment_order_item_details_bottom_sheet_0".equals(tag)) {
                return new OrderItemBindingImpl(component, view);
              }
              throw new IllegalArgumentException(concatStringObject("The tag for fragment_order_item_details_bottom_sheet is invalid. Received: ", tag));
            }
            // Id 33 builds OrderSummaryBinding7; ids 83, 86 and 139 build the other
            // OrderSummaryBinding classes.
            case LAYOUT_FRAGMENTORDERSUMMARY: {
              if ("layout/fragment_order_summary_0".equals(tag)) {
                return new OrderSummaryBinding7(component, view);
              }
              throw new IllegalArgumentException(concatStringObject("The tag for fragment_order_summary is invalid. Received: ", tag));
            }
            // Id 34: the orders list builds OrdersListBinding, and each row, item_order at id 83,
            // builds OrderSummaryBinding4.
            case LAYOUT_FRAGMENTORDERSLIST: {
              if ("layout/fragment_orders_list_0".equals(tag)) {
                return new OrdersListBinding(component, view);
              }
              throw new IllegalArgumentException(concatStringObject("The tag for fragment_orders_list is invalid. Received: ", tag));
            }
            // Id 35 builds RedeemPointsBinding; the order summary payment section at 138 builds
            // RedeemSummaryBinding.
            case LAYOUT_FRAGMENTPAYWITHSHARE: {
              if ("layout/fragment_pay_with_share_0".equals(tag)) {
                return new RedeemPointsBinding(component, view);
              }
              throw new IllegalArgumentException(concatStringObject("The tag for fragment_pay_with_share is invalid. Received: ", tag));
            }
            // Id 36 builds PriceRangeFilterBinding; the price boxes at 140 build
            // PriceRangeFilterBinding2.
            case LAYOUT_FRAGMENTPRICERANGE: {
              if ("layout/fragment_price_range_0".equals(tag)) {
                return new PriceRangeFilterBinding(component, view);
              }
              throw new IllegalArgumentException(concatStringObject("The tag for fragment_price_range is invalid. Received: ", tag));
            }
            // Id 37 builds ProductsFilterBinding, a different class from ProductFilterBindingImpl
            // at id 26.
            case LAYOUT_FRAGMENTPRODUCTSFILTER: {
              if ("layout/fragment_products_filter_0".equals(tag)) {
                return new ProductsFilterBinding(component, view);
              }
              throw new IllegalArgumentException(concatStringObject("The tag for fragment_products_filter is invalid. Received: ", tag));
            }
            // Id 38: the products list fragment builds ProductListBinding2, with singular Product,
            // which is separate from the ProductsListBinding classes at 125, 126 and 148.
            case LAYOUT_FRAGMENTPRODUCTSLIST: {
              if ("layout/fragment_products_list_0".equals(tag)) {
                return new ProductListBinding2(component, view);
              }
              throw new IllegalArgumentException(concatStringObject("The tag for fragment_products_list is invalid. Received: ", tag));
            }
            // Id 39 builds ReturnOrderBindingImpl and id 40 builds ReturnOrderBinding; the return
            // order footer at 145 builds ReturnOrderBinding2.
            case LAYOUT_FRAGMENTRETURNORDER: {
              if ("layout/fragment_return_order_0".equals(tag)) {
                return new ReturnOrderBindingImpl(component, view);
              }
              throw new IllegalArgumentException(concatStringObject("The tag for fragment_return_order is invalid. Received: ", tag));
            }
            case LAYOUT_FRAGMENTRETURNORDERSUMMARY: {
              if ("layout/fragment_return_order_summary_0".equals(tag)) {
                return new ReturnOrderBinding(component, view);
              }
              throw new IllegalArgumentException(concatStringObject("The tag for fragment_return_order_summary is invalid. Received: ", tag));
            }
            // Id 41 builds ReturnPolicyBinding.
            case LAYOUT_FRAGMENTRETURNPOLICY: {
              if ("layout/fragment_return_policy_0".equals(tag)) {
                return new ReturnPolicyBinding(component, view);
              }
              throw new IllegalArgumentException(concatStringObject("The tag for fragment_return_policy is invalid. Received: ", tag));
            }
            // Id 42 builds ShippingAddressesBinding; its rows at 104 build AddressItemBinding2 and
            // its empty state at 146 builds EmptyAddressesBinding.
            case LAYOUT_FRAGMENTSHIPPINGADDRESS: {
              if ("layout/fragment_shipping_address_0".equals(tag)) {
                return new ShippingAddressesBinding(component, view);
              }
              throw new IllegalArgumentException(concatStringObject("The tag for fragment_shipping_address is invalid. Received: ", tag));
            }
            // Id 43 builds SizeGuideBinding.
            case LAYOUT_FRAGMENTSIZEGUIDE: {
              if ("layout/fragment_size_guide_0".equals(tag)) {
                return new SizeGuideBinding(component, view);
              }
              throw new IllegalArgumentException(concatStringObject("The tag for fragment_size_guide is invalid. Received: ", tag));
            }
            // Id 44: the sizes filter builds SizeSelectionBindingImpl, and the size rows at 75
            // build SubCategoryItemBinding2.
            case LAYOUT_FRAGMENTSIZESFILTER: {
              if ("layout/fragment_sizes_filter_0".equals(tag)) {
                return new SizeSelectionBindingImpl(component, view);
              }
              throw new IllegalArgumentException(concatStringObject("The tag for fragment_sizes_filter is invalid. Received: ", tag));
            }
            // Id 45 builds BookAppointmentBindingImpl for the appointment booking fragment.
            case LAYOUT_FRAGMENTSMBONLINEBOOKAPPOINTMENT: {
              if ("layout/fragment_smbonline_book_appointment_0".equals(tag)) {
                return new BookAppointmentBindingImpl(component, view);
              }
              throw new IllegalArgumentException(concatStringObject("The tag for fragment_smbonline_book_appointment is invalid. Received: ", tag));
            }
            // Ids 46 and 47 are two product details fragments building ProductDetailsBinding3 and
            // ProductDetailsBinding4; which one is built depends only on the tag of the inflated
            // layout.
            case LAYOUT_FRAGMENTSMBONLINEPRODUCTDETAILS: {
              if ("layout/fragment_smbonline_product_details_0".equals(tag)) {
                return new ProductDetailsBinding3(component, view);
              }
              throw new IllegalArgumentException(concatStringObject("The tag for fragment_smbonline_product_details is invalid. Received: ", tag));
            }
            case LAYOUT_FRAGMENTSMBONLINEPRODUCTDETAILSNEW: {
              if ("layout/fragment_smbonline_product_details_new_0".equals(tag)) {
                return new ProductDetailsBinding4(component, view);
              }
              throw new IllegalArgumentException(concatStringObject("The tag for fragment_smbonline_product_details_new is invalid. Received: ", tag));
            }
            // Id 48 builds CardListBinding for the payment methods fragment, and id 49, the
            // new-methods layout, builds PaymentMethodsBinding2.
            case LAYOUT_FRAGMENTSMBUONLINEPAYMENTMETHODS: {
              if ("layout/fragment_calnedex_payment_methods_0".equals(tag)) {
                return new CardListBinding(component, view);
              }
              throw new IllegalArgumentException(concatStringObject("The tag for fragment_calnedex_payment_methods is invalid. Received: ", tag));
            }
            case LAYOUT_FRAGMENTSMBUONLINEPAYMENTNEWMETHODS: {
              if ("layout/fragment_calnedex_payment_new_methods_0".equals(tag)) {
                return new PaymentMethodsBinding2(component, view);
              }
              throw new IllegalArgumentException(concatStringObject("The tag for fragment_calnedex_payment_new_methods is invalid. Received: ", tag));
            }
            // Id 50, the last case of group 0, builds SortOptionsBinding; id 51 already falls in
            // group 1.
            case LAYOUT_FRAGMENTSORTPRODUCTS: {
              if ("layout/fragment_sort_products_0".equals(tag)) {
                return new SortOptionsBinding(component, view);
              }
              throw new IllegalArgumentException(concatStringObject("The tag for fragment_sort_products is invalid. Received: ", tag));
            }
        }
        // Every id from 1 to 50 has a case, so this break is reached only if a lookup entry gets
        // an id in that range without a case; control then ends at the final null return.
        break;
      }
      // Group 1: ids 51 to 100. Example: the wish list fragment is 57, and (57 - 1) / 50 = 1
      // brings it here.
      case 1: {
        switch(internalId) {
            // Id 51, the first case of group 1, builds CategoryChooserBinding.
            case LAYOUT_FRAGMENTSUBCATEGORIES: {
              if ("layout/fragment_sub_categories_0".equals(tag)) {
                return new CategoryChooserBinding(component, view);
              }
              throw new IllegalArgumentException(concatStringObject("The tag for fragment_sub_categories is invalid. Received: ", tag));
            }
            // Id 52 builds ProductCountBinding; id 20 builds ProductsCountBinding.
            case LAYOUT_FRAGMENTSUBCATEGORIESFILTER: {
              if ("layout/fragment_sub_categories_filter_0".equals(tag)) {
                return new ProductCountBinding(component, view);
              }
              throw new IllegalArgumentException(concatStringObject("The tag for fragment_sub_categories_filter is invalid. Received: ", tag));
            }
            case LAYOUT_FRAGMENTSUBCATEGORIESLIST: {
              if ("layout/fragment_sub_categories_list_0".equals(tag)) {
                return new SubCategoriesBinding(component, view);
              }
              throw new IllegalArgumentException(concatStringObject("The tag for fragment_sub_categories_list is invalid. Received: ", tag));
            }
            // Id 54 builds CategoryListBinding; id 18 builds CategoryListBindingImpl.
            case LAYOUT_FRAGMENTSUBCATEGORY: {
              if ("layout/fragment_sub_category_0".equals(tag)) {
                return new CategoryListBinding(component, view);
              }
              throw new IllegalArgumentException(concatStringObject("The tag for fragment_sub_category is invalid. Received: ", tag));
            }
            case LAYOUT_FRAGMENTSUBFILTER: {
              if ("layout/fragment_sub_filter_0".equals(tag)) {
                return new FilterResultsBinding2(component, view);
              }
              throw new IllegalArgumentException(concatStringObject("The tag for fragment_sub_filter is invalid. Received: ", tag));
            }
            // Id 56 builds BookingSummaryBinding for the appointment summary.
            case LAYOUT_FRAGMENTSUMMARYAPPOINTMENT: {
              if ("layout/fragment_summary_appointment_0".equals(tag)) {
                return new BookingSummaryBinding(component, view);
              }
              throw new IllegalArgumentException(concatStringObject("The tag for fragment_summary_appointment is invalid. Received: ", tag));
            }
            // Id 57 builds WishListBindingImpl; the wish list items, id 115, are bound in
            // bindLayoutsBlockA.
            case LAYOUT_FRAGMENTWISHLIST: {
              if ("layout/fragment_wish_list_0".equals(tag)) {
                return new WishListBindingImpl(component, view);
              }
              throw new IllegalArgumentException(concatStringObject("The tag for fragment_wish_list is invalid. Received: ", tag));
            }
            case LAYOUT_GUESTINFORMATIONFRAGMENT: {
              if ("layout/guest_information_fragment_0".equals(tag)) {
                return new GuestDetailsFormBinding(component, view);
              }
              throw new IllegalArgumentException(concatStringObject("The tag for guest_information_fragment is invalid. Received: ", tag));
            }
            // Id 59 builds CategoryItemBinding4; the new category item at 80 builds
            // CategoryItemBinding2.
            case LAYOUT_HOMECATEGORYLISTITEM: {
              if ("layout/home_category_list_item_0".equals(tag)) {
                return new CategoryItemBinding4(component, view);
              }
              throw new IllegalArgumentException(concatStringObject("The tag for home_category_list_item is invalid. Received: ", tag));
            }
            // Id 60 builds AddressBinding for a saved-address row, while shipping address rows at
            // 104 build AddressItemBinding2.
            case LAYOUT_ITEMADDRESSESLIST: {
              if ("layout/item_addresses_list_0".equals(tag)) {
                return new AddressBinding(component, view);
              }
              throw new IllegalArgumentException(concatStringObject("The tag for item_addresses_list is invalid. Received: ", tag));
            }
            case LAYOUT_ITEMCARDSLIST: {
              if ("layout/item_cards_list_0".equals(tag)) {
                return new CardItemBindingImpl(component, view);
              }
              throw new IllegalArgumentException(concatStringObject("The tag for item_cards_list is invalid. Received: ", tag));
            }
            // Id 62: the cart item layout builds StoreQuantityBinding, and id 63, cart items,
            // builds CartItemsBinding.
            case LAYOUT_ITEMCART: {
              if ("layout/item_cart_0".equals(tag)) {
                return new StoreQuantityBinding(component, view);
              }
              throw new IllegalArgumentException(concatStringObject("The tag for item_cart is invalid. Received: ", tag));
            }
            case LAYOUT_ITEMCARTITEMS: {
              if ("layout/item_cart_items_0".equals(tag)) {
                return new CartItemsBinding(component, view);
              }
              throw new IllegalArgumentException(concatStringObject("The tag for item_cart_items is invalid. Received: ", tag));
            }
            // Id 64 builds ArrowItemBinding for the category row.
            case LAYOUT_ITEMCATEGORY: {
              if ("layout/item_category_0".equals(tag)) {
                return new ArrowItemBinding(component, view);
              }
              throw new IllegalArgumentException(concatStringObject("The tag for item_category is invalid. Received: ", tag));
            }
            // Ids 65 to 68 are the checkable rows: brand builds CheckableFilterItemBinding, filter
            // SubFilterItemBinding2, store brand FilterCheckableItemBinding, and sub filter
            // FilterCategoryItemBinding.
            case LAYOUT_ITEMCHECKABLEBRAND: {
              if ("layout/item_checkable_brand_0".equals(tag)) {
                return new CheckableFilterItemBinding(component, view);
              }
              throw new IllegalArgumentException(concatStringObject("The tag for item_checkable_brand is invalid. Received: ", tag));
            }
            case LAYOUT_ITEMCHECKABLEFILTER: {
              if ("layout/item_checkable_filter_0".equals(tag)) {
                return new SubFilterItemBinding2(component, view);
              }
              throw new IllegalArgumentException(concatStringObject("The tag for item_checkable_filter is invalid. Received: ", tag));
            }
            case LAYOUT_ITEMCHECKABLESTOREBRAND: {
              if ("layout/item_checkable_store_brand_0".equals(tag)) {
                return new FilterCheckableItemBinding(component, view);
              }
              throw new IllegalArgumentException(concatStringObject("The tag for item_checkable_store_brand is invalid. Received: ", tag));
            }
            case LAYOUT_ITEMCHECKABLESUBFILTER: {
              if ("layout/item_checkable_sub_filter_0".equals(tag)) {
                return new FilterCategoryItemBinding(component, view);
              }
              throw new IllegalArgumentException(concatStringObject("The tag for item_checkable_sub_filter is invalid. Received: ", tag));
            }
            // Id 69 builds CartItemBinding2; id 10 builds CartItemBinding4.
            case LAYOUT_ITEMCHECKOUTITEMS: {
              if ("layout/item_checkout_items_0".equals(tag)) {
                return new CartItemBinding2(component, view);
              }
              throw new IllegalArgumentException(concatStringObject("The tag for item_checkout_items is invalid. Received: ", tag));
            }
            // Id 70 builds StoreNameBindingImpl, while id 72 builds StoreNameBinding; they are
            // separate classes.
            case LAYOUT_ITEMCLICKANDCOLLECTLAYOUT: {
              if ("layout/item_click_and_collect_layout_0".equals(tag)) {
                return new StoreNameBindingImpl(component, view);
              }
              throw new IllegalArgumentException(concatStringObject("The tag for item_click_and_collect_layout is invalid. Received: ", tag));
            }
            // Id 71 builds HiddenStoreBinding for the collection details item.
            case LAYOUT_ITEMCOLLECTIONDETAILSLAYOUT: {
              if ("layout/item_collection_details_layout_0".equals(tag)) {
                return new HiddenStoreBinding(component, view);
              }
              throw new IllegalArgumentException(concatStringObject("The tag for item_collection_details_layout is invalid. Received: ", tag));
            }
            case LAYOUT_ITEMCOLLECTIONLOCATIONSLAYOUT: {
              if ("layout/item_collection_locations_layout_0".equals(tag)) {
                return new StoreNameBinding(component, view);
              }
              throw new IllegalArgumentException(concatStringObject("The tag for item_collection_locations_layout is invalid. Received: ", tag));
            }
            // Id 73: the plain filter item builds DetailRowBinding.
            case LAYOUT_ITEMFILTER: {
              if ("layout/item_filter_0".equals(tag)) {
                return new DetailRowBinding(component, view);
              }
              throw new IllegalArgumentException(concatStringObject("The tag for item_filter is invalid. Received: ", tag));
            }
            // Id 74 builds FilterItemBindingImpl; id 111 builds FilterItemBinding.
            case LAYOUT_ITEMFILTERCOLOR: {
              if ("layout/item_filter_color_0".equals(tag)) {
                return new FilterItemBindingImpl(component, view);
              }
              throw new IllegalArgumentException(concatStringObject("The tag for item_filter_color is invalid. Received: ", tag));
            }
            // Id 75 builds SubCategoryItemBinding2 for a size filter row.
            case LAYOUT_ITEMFILTERSIZE: {
              if ("layout/item_filter_size_0".equals(tag)) {
                return new SubCategoryItemBinding2(component, view);
              }
              throw new IllegalArgumentException(concatStringObject("The tag for item_filter_size is invalid. Received: ", tag));
            }
            // Id 76 builds ItemFirstPickerSizeResultBinding; its counterpart at 103 builds
            // SeparatorTextBinding.
            case LAYOUT_ITEMFIRSTPICKERSIZERESULT: {
              if ("layout/item_first_picker_size_result_0".equals(tag)) {
                return new ItemFirstPickerSizeResultBinding(component, view);
              }
              throw new IllegalArgumentException(concatStringObject("The tag for item_first_picker_size_result is invalid. Received: ", tag));
            }
            // Id 77 builds FilterCategoryItemBinding2; id 68 builds the unsuffixed class.
            case LAYOUT_ITEMGENDERFILTER: {
              if ("layout/item_gender_filter_0".equals(tag)) {
                return new FilterCategoryItemBinding2(component, view);
              }
              throw new IllegalArgumentException(concatStringObject("The tag for item_gender_filter is invalid. Received: ", tag));
            }
            case LAYOUT_ITEMLASTPRODUCT: {
              if ("layout/item_last_product_0".equals(tag)) {
                return new ShopOnlineBinding2(component, view);
              }
              throw new IllegalArgumentException(concatStringObject("The tag for item_last_product is invalid. Received: ", tag));
            }
            // Id 79 builds FilterRowBinding.
            case LAYOUT_ITEMMOEFILTER: {
              if ("layout/item_moe_filter_0".equals(tag)) {
                return new FilterRowBinding(component, view);
              }
              throw new IllegalArgumentException(concatStringObject("The tag for item_moe_filter is invalid. Received: ", tag));
            }
            case LAYOUT_ITEMNEWCATEGORY: {
              if ("layout/item_new_category_0".equals(tag)) {
                return new CategoryItemBinding2(component, view);
              }
              throw new IllegalArgumentException(concatStringObject("The tag for item_new_category is invalid. Received: ", tag));
            }
            // Id 81: the new-in product row builds ProductItemBinding3, and the full product item
            // at 92 builds ProductItemBinding2.
            case LAYOUT_ITEMNEWINPRODUCTROW: {
              if ("layout/item_new_in_product_row_0".equals(tag)) {
                return new ProductItemBinding3(component, view);
              }
              throw new IllegalArgumentException(concatStringObject("The tag for item_new_in_product_row is invalid. Received: ", tag));
            }
            // Id 82 builds ChildrenItemBinding for the new sub-category item.
            case LAYOUT_ITEMNEWSUBCATEGORY: {
              if ("layout/item_new_sub_category_0".equals(tag)) {
                return new ChildrenItemBinding(component, view);
              }
              throw new IllegalArgumentException(concatStringObject("The tag for item_new_sub_category is invalid. Received: ", tag));
            }
            case LAYOUT_ITEMORDER: {
              if ("layout/item_order_0".equals(tag)) {
                return new OrderSummaryBinding4(component, view);
              }
              throw new IllegalArgumentException(concatStringObject("The tag for item_order is invalid. Received: ", tag));
            }
            // Ids 84 to 86 are order summary items: collection store builds
            // OrderSummaryStoreBinding, product OrderSummaryItemBinding, and store
            // OrderSummaryBinding8.
            case LAYOUT_ITEMORDERSUMMARYCOLLECTIONSTORE: {
              if ("layout/item_order_summary_collection_store_0".equals(tag)) {
                return new OrderSummaryStoreBinding(component, view);
              }
              throw new IllegalArgumentException(concatStringObject("The tag for item_order_summary_collection_store is invalid. Received: ", tag));
            }
            case LAYOUT_ITEMORDERSUMMARYPRODUCT: {
              if ("layout/item_order_summary_product_0".equals(tag)) {
                return new OrderSummaryItemBinding(component, view);
              }
              throw new IllegalArgumentException(concatStringObject("The tag for item_order_summary_product is invalid. Received: ", tag));
            }
            case LAYOUT_ITEMORDERSUMMARYSTORE: {
              if ("layout/item_order_summary_store_0".equals(tag)) {
                return new OrderSummaryBinding8(component, view);
              }
              throw new IllegalArgumentException(concatStringObject("The tag for item_order_summary_store is invalid. Received: ", tag));
            }
            // Id 87 builds SubOrderItemBindingImpl.
            case LAYOUT_ITEMORDERSDETAILS: {
              if ("layout/item_orders_details_0".equals(tag)) {
                return new SubOrderItemBindingImpl(component, view);
              }
              throw new IllegalArgumentException(concatStringObject("The tag for item_orders_details is invalid. Received: ", tag));
            }
            // Id 88 builds PaymentCardItemBinding; ids 106 and 108 build PaymentCardsBinding and
            // PaymentCardBinding.
            case LAYOUT_ITEMPAYMENTCARDSOPTIONS: {
              if ("layout/item_payment_cards_options_0".equals(tag)) {
                return new PaymentCardItemBinding(component, view);
              }
              throw new IllegalArgumentException(concatStringObject("The tag for item_payment_cards_options is invalid. Received: ", tag));
            }
            // Id 89 builds PrimaryAddressHeaderBinding, and the primary card header at 90 builds
            // ButtonTitleBinding.
            case LAYOUT_ITEMPRIMARYADDRESSHEADER: {
              if ("layout/item_primary_address_header_0".equals(tag)) {
                return new PrimaryAddressHeaderBinding(component, view);
              }
              throw new IllegalArgumentException(concatStringObject("The tag for item_primary_address_header is invalid. Received: ", tag));
            }
            case LAYOUT_ITEMPRIMARYCARDHEADER: {
              if ("layout/item_primary_card_header_0".equals(tag)) {
                return new ButtonTitleBinding(component, view);
              }
              throw new IllegalArgumentException(concatStringObject("The tag for item_primary_card_header is invalid. Received: ", tag));
            }
            // Id 91 builds SelectedPaddingBinding for a colour option, and id 95 builds
            // SizeImageBinding for a size option.
            case LAYOUT_ITEMPRODUCTCOLOUROPTIONLAYOUT: {
              if ("layout/item_product_colour_option_layout_0".equals(tag)) {
                return new SelectedPaddingBinding(component, view);
              }
              throw new IllegalArgumentException(concatStringObject("The tag for item_product_colour_option_layout is invalid. Received: ", tag));
            }
            case LAYOUT_ITEMPRODUCTFULL: {
              if ("layout/item_product_full_0".equals(tag)) {
                return new ProductItemBinding2(component, view);
              }
              throw new IllegalArgumentException(concatStringObject("The tag for item_product_full is invalid. Received: ", tag));
            }
            // Id 93 builds TextInputBinding2 for the product options item; id 152 builds
            // ProductOptionBinding.
            case LAYOUT_ITEMPRODUCTOPTIONS: {
              if ("layout/item_product_options_0".equals(tag)) {
                return new TextInputBinding2(component, view);
              }
              throw new IllegalArgumentException(concatStringObject("The tag for item_product_options is invalid. Received: ", tag));
            }
            // Id 94 builds ProductCardBinding; id 115 builds ProductCardBinding2.
            case LAYOUT_ITEMPRODUCTROW: {
              if ("layout/item_product_row_0".equals(tag)) {
                return new ProductCardBinding(component, view);
              }
              throw new IllegalArgumentException(concatStringObject("The tag for item_product_row is invalid. Received: ", tag));
            }
            case LAYOUT_ITEMPRODUCTSIZEOPTIONLAYOUT: {
              if ("layout/item_product_size_option_layout_0".equals(tag)) {
                return new SizeImageBinding(component, view);
              }
              throw new IllegalArgumentException(concatStringObject("The tag for item_product_size_option_layout is invalid. Received: ", tag));
            }
            // Id 96 builds OrderProductBinding2 for the products details item.
            case LAYOUT_ITEMPRODUCTSDETAILS: {
              if ("layout/item_products_details_0".equals(tag)) {
                return new OrderProductBinding2(component, view);
              }
              throw new IllegalArgumentException(concatStringObject("The tag for item_products_details is invalid. Received: ", tag));
            }
            // Id 97: the in-store return method builds ReturnMethodBinding2, and the online return
            // at 98 builds ReturnMethodBinding4.
            case LAYOUT_ITEMRETURNORDERINSTORE: {
              if ("layout/item_return_order_in_store_0".equals(tag)) {
                return new ReturnMethodBinding2(component, view);
              }
              throw new IllegalArgumentException(concatStringObject("The tag for item_return_order_in_store is invalid. Received: ", tag));
            }
            case LAYOUT_ITEMRETURNORDERONLINE: {
              if ("layout/item_return_order_online_0".equals(tag)) {
                return new ReturnMethodBinding4(component, view);
              }
              throw new IllegalArgumentException(concatStringObject("The tag for item_return_order_online is invalid. Received: ", tag));
            }
            // Id 99 builds ReturnedProductBinding2, and the product summary row at 100 builds
            // ReturnOrderProductBinding.
            case LAYOUT_ITEMRETURNORDERPRODUCT: {
              if ("layout/item_return_order_product_0".equals(tag)) {
                return new ReturnedProductBinding2(component, view);
              }
              throw new IllegalArgumentException(concatStringObject("The tag for item_return_order_product is invalid. Received: ", tag));
            }
            // Id 100, the last case of group 1: (100 - 1) / 50 = 1, while 101 moves to
            // bindLayoutsBlockA.
            case LAYOUT_ITEMRETURNORDERPRODUCTSUMMARY: {
              if ("layout/item_return_order_product_summary_0".equals(tag)) {
                return new ReturnOrderProductBinding(component, view);
              }
              throw new IllegalArgumentException(concatStringObject("The tag for item_return_order_product_summary is invalid. Received: ", tag));
            }
        }
        // As in group 0, every id from 51 to 100 has a case, so this break is reached only for an
        // id added to the lookup without a case.
        break;
      }
      // Ids 101 to 150; e.g. item_wish_list is 115 and 114 / 50 = 2. The helper's result,
      // including its null, is returned as is.
      case 2: {
        return bindLayoutsBlockA(component, view, internalId, tag);
      }
      // Ids 151 to 161; e.g. store_details_layout is 161 and 160 / 50 = 3.
      case 3: {
        return bindLayoutsBlockB(component, view, internalId, tag);
      }
    }
    // Reached after a break in group 0 or 1, or for a group number with no case; the highest id,
    // 161, gives group 3, so only an id of 201 or more would reach here through the group switch.
    return null;
  }

  /**
   * Handles the view-array form of the call. It returns null for a null or empty array and for a
   * layout not in the table, and throws RuntimeException when the first view has no tag; none of
   * the layouts here is built from a view array, so every other input also returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // The array is checked before views[0] is read, so an empty array returns null instead of
    // throwing ArrayIndexOutOfBoundsException.
    if (views == null || views.length == 0) {
      return null;
    }
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (internalId <= 0) {
      return null;
    }
    // Only the first view's tag is inspected; a null tag raises the same RuntimeException as the
    // single-view form.
    Object tag = views[0].getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  /**
   * Maps a "layout/<name>_0" string to its R.layout id through InnerLayoutIdLookup. Example:
   * "layout/fragment_cart_0" gives R.layout.fragment_cart; a null, unknown or differently suffixed
   * tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap accepts a null key, but the early return gives 0 for null without touching the map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check guards the unboxing of Integer to int, which would throw NullPointerException
    // for a missing key.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a BR field id into its property name through InnerBrLookup. Ids 0 to 101 resolve, e.g.
   * 54 gives "item" and 0 gives "_all"; any other id returns null, since SparseArray.get returns
   * null for an absent key, and the result is passed back without a check.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Static table of BR ids to property names, built when the nested class is first used. Ids run
   * without gaps from 0 to 101, with the names after "_all" in alphabetical order, and the
   * capacity of 102 matches that count.
   */
  public static class InnerBrLookup {
    /**
     * SparseArray keeps its keys sorted and finds them by binary search; the puts below come in
     * ascending key order, so each one lands at the end.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(102);

    static {
      // Id 0 is the data binding library's "_all" entry, which stands for every bindable property
      // at once rather than one field.
      sKeys.put(0, "_all");
      sKeys.put(1, "actionName");
      sKeys.put(2, "address");
      sKeys.put(3, "areaName");
      sKeys.put(4, "balanceAmountText");
      sKeys.put(5, "balancePointsText");
      sKeys.put(6, "bookingData");
      sKeys.put(7, "bookingTime");
      sKeys.put(8, "buttonName");
      sKeys.put(9, "card");
      sKeys.put(10, "cardBrand");
      sKeys.put(11, "cardImage");
      sKeys.put(12, "cardNumberValid");
      sKeys.put(13, "cartData");
      sKeys.put(14, "categoriesTitles");
      sKeys.put(15, "category");
      sKeys.put(16, "categoryName");
      sKeys.put(17, "checked");
      sKeys.put(18, "children");
      sKeys.put(19, "cityName");
      sKeys.put(20, "colorItem");
      sKeys.put(21, "countryCode");
      sKeys.put(22, "countryName");
      sKeys.put(23, "ctaText");
      sKeys.put(24, "cvvValid");
      sKeys.put(25, "defaultCountry");
      sKeys.put(26, "direction");
      sKeys.put(27, "email");
      sKeys.put(28, "emptyMessage");
      sKeys.put(29, "emptyProductMsg");
      sKeys.put(30, "emptyTitle");
      sKeys.put(31, "expiryDateValid");
      sKeys.put(32, "filterValue");
      sKeys.put(33, "filterViewModel");
      sKeys.put(34, "flagEmoji");
      sKeys.put(35, "gender");
      sKeys.put(36, "guestPersonalDetails");
      sKeys.put(37, "hint");
      sKeys.put(38, "holderNameFirstLaunch");
      sKeys.put(39, "imageUrl");
      sKeys.put(40, "images");
      sKeys.put(41, "inStock");
      sKeys.put(42, "isEmpty");
      sKeys.put(43, "isFilterSelected");
      sKeys.put(44, "isFinalPosition");
      sKeys.put(45, "isFromStorePage");
      sKeys.put(46, "isFromWishList");
      sKeys.put(47, "isGuestFlow");
      sKeys.put(48, "isGuestUser");
      sKeys.put(49, "isOpenedFromCheckout");
      sKeys.put(50, "isReturnOnlineMethod");
      sKeys.put(51, "isSelected");
      sKeys.put(52, "isShowingBillingAddress");
      sKeys.put(53, "isShowingEmaillAddress");
      sKeys.put(54, "item");
      sKeys.put(55, "listener");
      sKeys.put(56, "memberId");
      sKeys.put(57, "model");
      sKeys.put(58, "nameValid");
      sKeys.put(59, "onRemoveWishlistItemListener");
      sKeys.put(60, "optionSelectedName");
      sKeys.put(61, "order");
      sKeys.put(62, "orderProduct");
      sKeys.put(63, "paymentMethod");
      sKeys.put(64, "paymentType");
      sKeys.put(65, "phoneNumber");
      sKeys.put(66, "policyDescription");
      sKeys.put(67, "policyTitle");
      sKeys.put(68, "position");
      sKeys.put(69, "primaryCardHandling");
      sKeys.put(70, "product");
      sKeys.put(71, "productCount");
      sKeys.put(72, "productOption");
      sKeys.put(73, "productsCount");
      sKeys.put(74, "profile");
      sKeys.put(75, "returnMethod");
      sKeys.put(76, "returnedProduct");
      sKeys.put(77, "returnedReason");
      sKeys.put(78, "screenSubTitle");
      sKeys.put(79, "screenTitle");
      sKeys.put(80, "selected");
      sKeys.put(81, "selectedFilters");
      sKeys.put(82, "showAddAddress");
      sKeys.put(83, "showAddCard");
      sKeys.put(84, "showContent");
      sKeys.put(85, "showNoResult");
      sKeys.put(86, "sizeItem");
      sKeys.put(87, "sizeValue");
      sKeys.put(88, "sort");
      sKeys.put(89, "store");
      sKeys.put(90, "storeLocation");
      sKeys.put(91, "storeName");
      sKeys.put(92, "storeQuantity");
      sKeys.put(93, "subOrder");
      sKeys.put(94, "subOrderId");
      sKeys.put(95, "subOrderStatusId");
      sKeys.put(96, "subTitle");
      sKeys.put(97, "subTitleIcon");
      sKeys.put(98, "thumbnail");
      sKeys.put(99, "title");
      sKeys.put(100, "toolbarTitle");
      // Last entry, id 101; with id 0 this gives the 102 entries the array was sized for.
      sKeys.put(101, "viewModel");
    }
  }

  /**
   * Reverse table from root-view tag to R.layout id, used only by getLayoutId in this class. Keys
   * use the same "layout/<name>_0" form that the switch cases compare against.
   */
  public static class InnerLayoutIdLookup {
    /**
     * HashMap(161) rounds its table up to 256 buckets, giving a resize threshold of 256 × 0.75 =
     * 192, so the 161 puts below never trigger a rehash.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(161);

    static {
      // Filled in the nested class's static initialiser, so the map is built the first time sKeys
      // is touched, not when the outer class loads.
      sKeys.put("layout/activity_three_d_secure_0", R.layout.activity_three_d_secure);
      sKeys.put("layout/book_appointment_steps_layout_0", R.layout.book_appointment_steps_layout);
      sKeys.put("layout/booking_date_layout_0", R.layout.booking_date_layout);
      sKeys.put("layout/booking_time_layout_0", R.layout.booking_time_layout);
      sKeys.put("layout/bottom_sheet_tabby_payment_0", R.layout.bottom_sheet_tabby_payment);
      sKeys.put("layout/dialog_cancel_item_0", R.layout.dialog_cancel_item);
      sKeys.put("layout/dialog_general_0", R.layout.dialog_general);
      sKeys.put("layout/dialog_pdp_notify_me_0", R.layout.dialog_pdp_notify_me);
      sKeys.put("layout/dialog_remove_address_0", R.layout.dialog_remove_address);
      sKeys.put("layout/dialog_remove_item_0", R.layout.dialog_remove_item);
      sKeys.put("layout/dialog_return_0", R.layout.dialog_return);
      sKeys.put("layout/fragment_add_edit_address_0", R.layout.fragment_add_edit_address);
      sKeys.put("layout/fragment_addresses_list_0", R.layout.fragment_addresses_list);
      sKeys.put("layout/fragment_cards_list_0", R.layout.fragment_cards_list);
      sKeys.put("layout/fragment_cart_0", R.layout.fragment_cart);
      sKeys.put("layout/fragment_categories_0", R.layout.fragment_categories);
      sKeys.put("layout/fragment_checkout_0", R.layout.fragment_checkout);
      sKeys.put("layout/fragment_children_list_0", R.layout.fragment_children_list);
      sKeys.put("layout/fragment_collection_location_0", R.layout.fragment_collection_location);
      sKeys.put("layout/fragment_colors_filter_0", R.layout.fragment_colors_filter);
      sKeys.put("layout/fragment_confirm_appointment_0", R.layout.fragment_confirm_appointment);
      sKeys.put("layout/fragment_edit_card_0", R.layout.fragment_edit_card);
      sKeys.put("layout/fragment_filter_brand_list_0", R.layout.fragment_filter_brand_list);
      sKeys.put("layout/fragment_filter_items_0", R.layout.fragment_filter_items);
      sKeys.put("layout/fragment_filter_store_list_0", R.layout.fragment_filter_store_list);
      sKeys.put("layout/fragment_gender_filter_0", R.layout.fragment_gender_filter);
      sKeys.put("layout/fragment_moe_products_filter_0", R.layout.fragment_moe_products_filter);
      sKeys.put("layout/fragment_moe_sub_category_0", R.layout.fragment_moe_sub_category);
      sKeys.put("layout/fragment_new_categories_0", R.layout.fragment_new_categories);
      sKeys.put("layout/fragment_new_categories_pager_0", R.layout.fragment_new_categories_pager);
      sKeys.put("layout/fragment_order_details_0", R.layout.fragment_order_details);
      sKeys.put("layout/fragment_order_item_details_bottom_sheet_0", R.layout.fragment_order_item_details_bottom_sheet);
      sKeys.put("layout/fragment_order_summary_0", R.layout.fragment_order_summary);
      sKeys.put("layout/fragment_orders_list_0", R.layout.fragment_orders_list);
      sKeys.put("layout/fragment_pay_with_share_0", R.layout.fragment_pay_with_share);
      sKeys.put("layout/fragment_price_range_0", R.layout.fragment_price_range);
      sKeys.put("layout/fragment_products_filter_0", R.layout.fragment_products_filter);
      sKeys.put("layout/fragment_products_list_0", R.layout.fragment_products_list);
      sKeys.put("layout/fragment_return_order_0", R.layout.fragment_return_order);
      sKeys.put("layout/fragment_return_order_summary_0", R.layout.fragment_return_order_summary);
      sKeys.put("layout/fragment_return_policy_0", R.layout.fragment_return_policy);
      sKeys.put("layout/fragment_shipping_address_0", R.layout.fragment_shipping_address);
      sKeys.put("layout/fragment_size_guide_0", R.layout.fragment_size_guide);
      sKeys.put("layout/fragment_sizes_filter_0", R.layout.fragment_sizes_filter);
      sKeys.put("layout/fragment_smbonline_book_appointment_0", R.layout.fragment_smbonline_book_appointment);
      sKeys.put("layout/fragment_smbonline_product_details_0", R.layout.fragment_smbonline_product_details);
      sKeys.put("layout/fragment_smbonline_product_details_new_0", R.layout.fragment_smbonline_product_details_new);
      sKeys.put("layout/fragment_calnedex_payment_methods_0", R.layout.fragment_calnedex_payment_methods);
      sKeys.put("layout/fragment_calnedex_payment_new_methods_0", R.layout.fragment_calnedex_payment_new_methods);
      sKeys.put("layout/fragment_sort_products_0", R.layout.fragment_sort_products);
      sKeys.put("layout/fragment_sub_categories_0", R.layout.fragment_sub_categories);
      sKeys.put("layout/fragment_sub_categories_filter_0", R.layout.fragment_sub_categories_filter);
      sKeys.put("layout/fragment_sub_categories_list_0", R.layout.fragment_sub_categories_list);
      sKeys.put("layout/fragment_sub_category_0", R.layout.fragment_sub_category);
      sKeys.put("layout/fragment_sub_filter_0", R.layout.fragment_sub_filter);
      sKeys.put("layout/fragment_summary_appointment_0", R.layout.fragment_summary_appointment);
      sKeys.put("layout/fragment_wish_list_0", R.layout.fragment_wish_list);
      sKeys.put("layout/guest_information_fragment_0", R.layout.guest_information_fragment);
      sKeys.put("layout/home_category_list_item_0", R.layout.home_category_list_item);
      sKeys.put("layout/item_addresses_list_0", R.layout.item_addresses_list);
      sKeys.put("layout/item_cards_list_0", R.layout.item_cards_list);
      sKeys.put("layout/item_cart_0", R.layout.item_cart);
      sKeys.put("layout/item_cart_items_0", R.layout.item_cart_items);
      sKeys.put("layout/item_category_0", R.layout.item_category);
      sKeys.put("layout/item_checkable_brand_0", R.layout.item_checkable_brand);
      sKeys.put("layout/item_checkable_filter_0", R.layout.item_checkable_filter);
      sKeys.put("layout/item_checkable_store_brand_0", R.layout.item_checkable_store_brand);
      sKeys.put("layout/item_checkable_sub_filter_0", R.layout.item_checkable_sub_filter);
      sKeys.put("layout/item_checkout_items_0", R.layout.item_checkout_items);
      sKeys.put("layout/item_click_and_collect_layout_0", R.layout.item_click_and_collect_layout);
      sKeys.put("layout/item_collection_details_layout_0", R.layout.item_collection_details_layout);
      sKeys.put("layout/item_collection_locations_layout_0", R.layout.item_collection_locations_layout);
      sKeys.put("layout/item_filter_0", R.layout.item_filter);
      sKeys.put("layout/item_filter_color_0", R.layout.item_filter_color);
      sKeys.put("layout/item_filter_size_0", R.layout.item_filter_size);
      sKeys.put("layout/item_first_picker_size_result_0", R.layout.item_first_picker_size_result);
      sKeys.put("layout/item_gender_filter_0", R.layout.item_gender_filter);
      sKeys.put("layout/item_last_product_0", R.layout.item_last_product);
      sKeys.put("layout/item_moe_filter_0", R.layout.item_moe_filter);
      sKeys.put("layout/item_new_category_0", R.layout.item_new_category);
      sKeys.put("layout/item_new_in_product_row_0", R.layout.item_new_in_product_row);
      sKeys.put("layout/item_new_sub_category_0", R.layout.item_new_sub_category);
      sKeys.put("layout/item_order_0", R.layout.item_order);
      sKeys.put("layout/item_order_summary_collection_store_0", R.layout.item_order_summary_collection_store);
      sKeys.put("layout/item_order_summary_product_0", R.layout.item_order_summary_product);
      sKeys.put("layout/item_order_summary_store_0", R.layout.item_order_summary_store);
      sKeys.put("layout/item_orders_details_0", R.layout.item_orders_details);
      sKeys.put("layout/item_payment_cards_options_0", R.layout.item_payment_cards_options);
      sKeys.put("layout/item_primary_address_header_0", R.layout.item_primary_address_header);
      sKeys.put("layout/item_primary_card_header_0", R.layout.item_primary_card_header);
      sKeys.put("layout/item_product_colour_option_layout_0", R.layout.item_product_colour_option_layout);
      sKeys.put("layout/item_product_full_0", R.layout.item_product_full);
      sKeys.put("layout/item_product_options_0", R.layout.item_product_options);
      sKeys.put("layout/item_product_row_0", R.layout.item_product_row);
      sKeys.put("layout/item_product_size_option_layout_0", R.layout.item_product_size_option_layout);
      sKeys.put("layout/item_products_details_0", R.layout.item_products_details);
      sKeys.put("layout/item_return_order_in_store_0", R.layout.item_return_order_in_store);
      sKeys.put("layout/item_return_order_online_0", R.layout.item_return_order_online);
      sKeys.put("layout/item_return_order_product_0", R.layout.item_return_order_product);
      sKeys.put("layout/item_return_order_product_summary_0", R.layout.item_return_order_product_summary);
      sKeys.put("layout/item_saved_addresses_header_0", R.layout.item_saved_addresses_header);
      sKeys.put("layout/item_saved_cards_header_0", R.layout.item_saved_cards_header);
      sKeys.put("layout/item_second_picker_size_result_0", R.layout.item_second_picker_size_result);
      sKeys.put("layout/item_shipping_addresses_list_0", R.layout.item_shipping_addresses_list);
      sKeys.put("layout/item_smbu_product_details_image_0", R.layout.item_smbu_product_details_image);
      sKeys.put("layout/item_calnedex_payment_card_0", R.layout.item_calnedex_payment_card);
      sKeys.put("layout/item_calnedex_payment_credit_0", R.layout.item_calnedex_payment_credit);
      sKeys.put("layout/item_calnedex_payment_method_0", R.layout.item_calnedex_payment_method);
      sKeys.put("layout/item_calnedex_payment_methods_tabby_0", R.layout.item_calnedex_payment_methods_tabby);
      sKeys.put("layout/item_calnedex_tabby_method_0", R.layout.item_calnedex_tabby_method);
      sKeys.put("layout/item_sub_category_0", R.layout.item_sub_category);
      sKeys.put("layout/item_sub_category_node_filter_0", R.layout.item_sub_category_node_filter);
      sKeys.put("layout/item_sub_category_plp_filter_0", R.layout.item_sub_category_plp_filter);
      sKeys.put("layout/item_toggle_filter_0", R.layout.item_toggle_filter);
      sKeys.put("layout/item_wish_list_0", R.layout.item_wish_list);
      sKeys.put("layout/layout_addresses_empty_state_0", R.layout.layout_addresses_empty_state);
      sKeys.put("layout/layout_billing_details_0", R.layout.layout_billing_details);
      sKeys.put("layout/layout_cards_empty_state_0", R.layout.layout_cards_empty_state);
      sKeys.put("layout/layout_checkout_tabby_0", R.layout.layout_checkout_tabby);
      sKeys.put("layout/layout_collection_details_0", R.layout.layout_collection_details);
      sKeys.put("layout/layout_delivery_details_0", R.layout.layout_delivery_details);
      sKeys.put("layout/layout_estimated_delivery_time_0", R.layout.layout_estimated_delivery_time);
      sKeys.put("layout/layout_home_category_list_0", R.layout.layout_home_category_list);
      sKeys.put("layout/layout_join_share_0", R.layout.layout_join_share);
      sKeys.put("layout/layout_new_arrivals_0", R.layout.layout_new_arrivals);
      sKeys.put("layout/layout_new_in_0", R.layout.layout_new_in);
      sKeys.put("layout/layout_option_color_layout_0", R.layout.layout_option_color_layout);
      sKeys.put("layout/layout_option_size_layout_0", R.layout.layout_option_size_layout);
      sKeys.put("layout/layout_order_details_closed_0", R.layout.layout_order_details_closed);
      sKeys.put("layout/layout_order_details_payment_pending_0", R.layout.layout_order_details_payment_pending);
      sKeys.put("layout/layout_order_details_payment_unsuccefull_0", R.layout.layout_order_details_payment_unsuccefull);
      sKeys.put("layout/layout_order_details_placeorder_0", R.layout.layout_order_details_placeorder);
      sKeys.put("layout/layout_order_details_unavailable_0", R.layout.layout_order_details_unavailable);
      sKeys.put("layout/layout_order_summary_collection_0", R.layout.layout_order_summary_collection);
      sKeys.put("layout/layout_order_summary_delivery_0", R.layout.layout_order_summary_delivery);
      sKeys.put("layout/layout_order_summary_details_0", R.layout.layout_order_summary_details);
      sKeys.put("layout/layout_order_summary_new_account_0", R.layout.layout_order_summary_new_account);
      sKeys.put("layout/layout_order_summary_payment_0", R.layout.layout_order_summary_payment);
      sKeys.put("layout/layout_order_summary_status_0", R.layout.layout_order_summary_status);
      sKeys.put("layout/layout_price_range_boxes_0", R.layout.layout_price_range_boxes);
      sKeys.put("layout/layout_product_delivery_time_0", R.layout.layout_product_delivery_time);
      sKeys.put("layout/layout_product_info_0", R.layout.layout_product_info);
      sKeys.put("layout/layout_progress_maf_0", R.layout.layout_progress_maf);
      sKeys.put("layout/layout_quantity_filter_selected_0", R.layout.layout_quantity_filter_selected);
      sKeys.put("layout/layout_return_order_footer_0", R.layout.layout_return_order_footer);
      sKeys.put("layout/layout_shipping_addresses_empty_state_0", R.layout.layout_shipping_addresses_empty_state);
      sKeys.put("layout/layout_step_order_message_0", R.layout.layout_step_order_message);
      sKeys.put("layout/layout_store_products_0", R.layout.layout_store_products);
      sKeys.put("layout/layout_user_info_booking_0", R.layout.layout_user_info_booking);
      sKeys.put("layout/load_state_item_0", R.layout.load_state_item);
      sKeys.put("layout/new_item_product_details_image_0", R.layout.new_item_product_details_image);
      sKeys.put("layout/new_item_product_options_0", R.layout.new_item_product_options);
      sKeys.put("layout/product_details_info_layout_0", R.layout.product_details_info_layout);
      sKeys.put("layout/product_details_option_and_info_layout_0", R.layout.product_details_option_and_info_layout);
      sKeys.put("layout/product_details_price_layout_0", R.layout.product_details_price_layout);
      sKeys.put("layout/product_details_tabby_layout_0", R.layout.product_details_tabby_layout);
      sKeys.put("layout/product_details_tags_layout_0", R.layout.product_details_tags_layout);
      sKeys.put("layout/product_info_layout_0", R.layout.product_info_layout);
      sKeys.put("layout/row_booking_time_item_0", R.layout.row_booking_time_item);
      sKeys.put("layout/calnedex_layout_snack_bar_view_0", R.layout.calnedex_layout_snack_bar_view);
      // Last of 161 entries, one per layout in INTERNAL_LAYOUT_ID_LOOKUP; a new layout needs an
      // entry here too, or getLayoutId returns 0 for its tag.
      sKeys.put("layout/store_details_layout_0", R.layout.store_details_layout);
    }
  }
}
