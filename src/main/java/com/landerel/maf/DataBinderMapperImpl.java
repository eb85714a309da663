/*
 * Resolves data-binding objects for the app's layouts and converts between layout tags, resource
 * ids and variable names. INTERNAL_LAYOUT_ID_LOOKUP turns an R.layout id into a small local id;
 * getDataBinder groups local ids by (id - 1) / 50, switches inline on groups 0 and 1 and passes
 * every higher id to getDataBinderThirdGroup. Each case requires the root view's tag to equal one
 * fixed string, such as "layout/row_empty_0", then builds a new binding over that view or throws
 * IllegalArgumentException. getLayoutId and convertBrIdToString read InnerLayoutIdLookup and
 * InnerBrLookup, and all three tables are filled once by static initializers.
 */
package com.landerel.maf;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.AnnouncementItemBinding;
import app.databinding.CardBalanceBinding;
import app.databinding.EmptyRowBindingImpl;
import app.databinding.FavoritesTypesBinding;
import app.databinding.FilterChipBinding;
import app.databinding.GifLoaderBinding;
import app.databinding.HowItWorkItemBinding;
import app.databinding.ImageBinding2;
import app.databinding.LoginOptionsBindingImpl;
import app.databinding.MapLocationBinding;
import app.databinding.NotificationItemBinding2;
import app.databinding.PhotoViewBindingImpl;
import app.databinding.PreferencesBinding;
import app.databinding.ProductCardBinding;
import app.databinding.SubCategoryItemBinding2;
import app.databinding.TicketsBinding;
import app.databinding.ToolbarTitleBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the data-binding library's mapper contract. A null from getDataBinder tells the
 * library this mapper has no binding for the layout, so the library can consult other mappers,
 * including the one collectDependencies returns. The class keeps no instance state: every table is
 * static and every method reads only those tables and its own arguments, so separate instances
 * behave identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keyed by R.layout resource id, valued by one of the local ids declared below.
   * SparseIntArray.get returns 0 for a missing key, which is why every local id is positive:
   * getDataBinder treats 0 as an unmapped layout and returns null. The 116 is an initial capacity,
   * not a limit; the array grows as puts are added. Being public, static and mutable, the table is
   * shared by every caller in the process.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(116);

  /**
   * Local ids only steer routing: the group is (id - 1) / 50, so id 1 gives 0 and
   * activity_fullscreen_image is handled by the first inline switch in getDataBinder. Values need
   * not follow declaration order or be dense; a mapped value must be positive, distinct from other
   * mapped values, and paired with a case in the switch that its group reaches.
   */
  private static final int LAYOUT_ACTIVITYFULLSCREENIMAGE = 1;

  private static final int LAYOUT_BOTTOMSHEETCHATWITHUS = 2;

  private static final int LAYOUT_BOTTOMSHEETTRENDSPRODUCTDETAILS = 3;

  private static final int LAYOUT_FRAGMENTADDVEHICLE = 4;

  private static final int LAYOUT_FRAGMENTADDVEHICLESUCCESSFUL = 5;

  private static final int LAYOUT_FRAGMENTBALANCEQUERY = 6;

  private static final int LAYOUT_FRAGMENTBOOKINGCONFIRMATION = 7;

  private static final int LAYOUT_FRAGMENTDIALOGAUTHENTICATION = 8;

  /**
   * Valued 150 though declared among the single-digit ids: (150 - 1) / 50 = 2, so dialog_progress
   * is resolved by getDataBinderThirdGroup, which is where its case is written. Position in the
   * declaration list has no effect; only the number decides which method serves the layout.
   */
  private static final int LAYOUT_DIALOGPROGRESS = 150;

  private static final int LAYOUT_FRAGMENTFAVORITES = 9;

  private static final int LAYOUT_FRAGMENTHOME = 10;

  private static final int LAYOUT_FRAGMENTMAINPURPOSE = 11;

  private static final int LAYOUT_FRAGMENTMYCARDS = 12;

  private static final int LAYOUT_FRAGMENTNEWEVENTOFFERDETAILS = 13;

  private static final int LAYOUT_FRAGMENTNEWSTOREDETAIL = 14;

  /**
   * The static block maps fragment_plan_my_visit to 15 near the end of its run of puts. Put order
   * does not matter, and (15 - 1) / 50 = 0 keeps the layout in the group 0 switch of
   * getDataBinder.
   */
  private static final int LAYOUT_FRAGMENTPLANMYVISIT = 15;

  private static final int LAYOUT_FRAGMENTPREFERENCES = 16;

  private static final int LAYOUT_FRAGMENTSEARCH = 17;

  private static final int LAYOUT_FRAGMENTSMARTPARKING = 18;

  private static final int LAYOUT_FRAGMENTSTATICCARDINFO = 19;

  private static final int LAYOUT_FRAGMENTSTOREGALLERYIMAGES = 20;

  private static final int LAYOUT_FRAGMENTSTOREOFFUTURE = 21;

  private static final int LAYOUT_FRAGMENTSTOREOFFUTUREHOWITWORKS = 22;

  private static final int LAYOUT_FRAGMENTTICKETLIST = 23;

  private static final int LAYOUT_FRAGMENTTPSHOMEPAGE = 24;

  private static final int LAYOUT_FRAGMENTTRENDSPRODUCTFORM = 25;

  private static final int LAYOUT_FRAGMENTTRENDSSEARCH = 26;

  private static final int LAYOUT_FRAGMENTTRENDSSTOREPRODUCTLIST = 27;

  private static final int LAYOUT_FRAGMENTTRENDSSTOREPRODUCTORDERCONFIRMATION = 28;

  private static final int LAYOUT_FRAGMENTVEHICLELIST = 29;

  private static final int LAYOUT_FRAGMENTVEHICLEPLATESHOWMAPLOCATION = 30;

  private static final int LAYOUT_ITEMANNOUNCEMENT = 31;

  private static final int LAYOUT_ITEMDISCOVERMOREITEMMOE = 32;

  private static final int LAYOUT_ITEMENTERTAIMENT = 33;

  private static final int LAYOUT_ITEMENTERTAIMENTIMAGE = 34;

  private static final int LAYOUT_ITEMEXPLOREMOE = 35;

  private static final int LAYOUT_ITEMFAVORITESEVENT = 36;

  private static final int LAYOUT_ITEMFAVORITESHEADER = 37;

  private static final int LAYOUT_ITEMFAVORITESOFFER = 38;

  private static final int LAYOUT_ITEMFAVORITESPRODUCT = 39;

  private static final int LAYOUT_ITEMFAVORITESSTORE = 40;

  private static final int LAYOUT_ITEMGALLERYIMAGE = 41;

  private static final int LAYOUT_ITEMHOMEDINNING = 42;

  private static final int LAYOUT_ITEMHOMEHEADER = 43;

  private static final int LAYOUT_ITEMHOMEHORIZONTALSERVICELIST = 44;

  private static final int LAYOUT_ITEMHOMEMOEBANNER = 45;

  private static final int LAYOUT_ITEMHOMEMOEHEADER = 46;

  private static final int LAYOUT_ITEMHOMENEWINROOT = 47;

  private static final int LAYOUT_ITEMHOMESHOPPINGONLINE = 48;

  private static final int LAYOUT_ITEMHOMESHOPPINGONLINELISTING = 49;

  /**
   * 50 is the largest value group 0 accepts: (50 - 1) / 50 = 0, while 51 gives (51 - 1) / 50 = 1.
   * Raising this value by one would send item_home_smbu_online to the group 1 switch, which has no
   * case for it, and getDataBinder would return null.
   */
  private static final int LAYOUT_ITEMHOMESMBUONLINE = 50;

  private static final int LAYOUT_ITEMHOMESMBUONLINESHOP = 51;

  /**
   * (52 - 1) / 50 = 1, so item_home_trends is matched in the group 1 switch, not beside the other
   * item_home constants of group 0, whose values are 50 or less.
   */
  private static final int LAYOUT_ITEMHOMETRENDS = 52;

  private static final int LAYOUT_ITEMHOMETRENDSSTORE = 53;

  private static final int LAYOUT_ITEMHORIZONTALEVENTSITEM = 54;

  private static final int LAYOUT_ITEMHORIZONTALGALLERYIMAGE = 55;

  private static final int LAYOUT_ITEMHORIZONTALGALLERYIMAGEMORE = 56;

  private static final int LAYOUT_ITEMMAINPURPOSE = 57;

  private static final int LAYOUT_ITEMMOEHOMESMBUONLINESHOP = 58;

  private static final int LAYOUT_ITEMNEWSTOREDETAILIMAGE = 59;

  private static final int LAYOUT_ITEMNEWSTOREDETAILIMAGESLIDER = 60;

  private static final int LAYOUT_ITEMNEWSTOREDETAILTITLE = 61;

  private static final int LAYOUT_ITEMNEWSTOREDETAILVIDEO = 62;

  private static final int LAYOUT_ITEMNEWSTOREDETAILSDIGITALCONCIERGE = 63;

  private static final int LAYOUT_ITEMNOTIFICATION = 64;

  private static final int LAYOUT_ITEMPAGERSMARTPARKINGRESERVATION = 65;

  private static final int LAYOUT_ITEMPARTICIPATINGBRANDMOE = 66;

  private static final int LAYOUT_ITEMPREFERENCES = 67;

  private static final int LAYOUT_ITEMPRODUCT = 68;

  private static final int LAYOUT_ITEMRESERVATIONCALLUS = 69;

  private static final int LAYOUT_ITEMSEARCHFILTER = 70;

  private static final int LAYOUT_ITEMSMARTPARKINGVEHICLES = 71;

  private static final int LAYOUT_ITEMSTOREDETAILDESCRIPTION = 72;

  private static final int LAYOUT_ITEMTRENDSPRODUCT = 73;

  private static final int LAYOUT_ITEMTRENDSPRODUCTDETAILSIMAGE = 74;

  private static final int LAYOUT_ITEMTRENDSSEARCHCHAR = 75;

  private static final int LAYOUT_ITEMTRENDSSEARCHSTORE = 76;

  private static final int LAYOUT_ITEMZOMATO = 77;

  private static final int LAYOUT_LAYOUTHOMETOOLBAR = 78;

  private static final int LAYOUT_LAYOUTMAFPAYCARD = 79;

  /**
   * (80 - 1) / 50 = 1, so layout_maf_progress is a group 1 case. It is a separate layout from
   * layout_progress_maf at local id 1207, and the two cases build GifLoaderBinding classes from
   * different packages.
   */
  private static final int LAYOUT_LAYOUTMAFPROGRESS = 80;

  private static final int LAYOUT_LAYOUTSMARTPARKINGGUEST = 81;

  private static final int LAYOUT_LAYOUTSMARTPARKINGHEADER = 82;

  private static final int LAYOUT_LAYOUTSMARTPARKINGRESERVATIONS = 83;

  private static final int LAYOUT_LAYOUTSMARTPARKINGVEHICLES = 84;

  private static final int LAYOUT_LAYOUTSNACKBARVIEW = 85;

  private static final int LAYOUT_LAYOUTSTOREOFFUTUREACTIONS = 86;

  private static final int LAYOUT_LAYOUTSTOREOFFUTUREDESCRIPTION = 87;

  private static final int LAYOUT_LAYOUTSTOREOFFUTUREGALLERY = 88;

  private static final int LAYOUT_LAYOUTSTOREOFFUTUREHEADER = 89;

  private static final int LAYOUT_LAYOUTSTOREOFFUTUREHEADERACTIONS = 90;

  private static final int LAYOUT_LAYOUTSTOREOFFUTUREHOWITWORKS = 91;

  private static final int LAYOUT_LAYOUTSTOREOFFUTURENEARESTPARKING = 92;

  private static final int LAYOUT_LAYOUTSTOREOFFUTURENEARESTPARKINGPERCENTAGE = 93;

  private static final int LAYOUT_LAYOUTSTOREOFFUTURESHARE = 94;

  private static final int LAYOUT_LAYOUTTOOLBARTRANSPARENT = 95;

  private static final int LAYOUT_LAYOUTTRENDSPERSONALDETAILSENABLED = 96;

  /**
   * (97 - 1) / 50 = 1. No mapped layout uses 98, 99 or 100, so 97 is the highest value the group 1
   * switch has a case for.
   */
  private static final int LAYOUT_LAYOUTTRENDSSEARCHFILTERSELECTED = 97;

  private static final int LAYOUT_NEWSTORENAVIGATIONBUTTONCELL = 98;

  private static final int LAYOUT_NEWSTOREONLINEPRODUCTCTACELL = 99;

  private static final int LAYOUT_NEWSTORERESTAURANCECTACELL = 100;

  private static final int LAYOUT_NEWSTORESKICTACELL = 101;

  private static final int LAYOUT_NEWSTORESOFTCTACELL = 102;

  private static final int LAYOUT_OFFERNEWSTOREITEM = 103;

  private static final int LAYOUT_RCOFFERITEM = 104;

  /**
   * (105 - 1) / 50 = 2, past group 1's upper bound of 100, so row_empty is served by
   * getDataBinderThirdGroup even though it is declared among constants whose values fall in groups
   * 0 and 1.
   */
  private static final int LAYOUT_ROWEMPTY = 105;

  private static final int LAYOUT_ROWRESERVEPARKINGAVAILABLETIME = 106;

  private static final int LAYOUT_ROWRESERVEDPARKING = 107;

  private static final int LAYOUT_ROWTRENDSCATEGORIESFILTER = 108;

  private static final int LAYOUT_SERVICECELL = 109;

  private static final int LAYOUT_SMARTPARKINGGENERALINFORMATION = 110;

  private static final int LAYOUT_STOREDIRECTIONCELL = 111;

  private static final int LAYOUT_STOREFOODNAVCELL = 112;

  private static final int LAYOUT_STORENAVIGATIONCELL = 113;

  private static final int LAYOUT_STOREOPENEINGSTATUSCELL = 114;

  private static final int LAYOUT_STOREPARKINGCELL = 115;

  private static final int LAYOUT_TRENDSSTOREPRODUCTSFILTERFILTERBYITEM = 116;

  /**
   * The static block pairs R.layout.item_explore_moe with this id, 117, rather than with
   * LAYOUT_ITEMEXPLOREMOE at 35. With (117 - 1) / 50 = 2 that layout is built in
   * getDataBinderThirdGroup, whose case checks the tag "layout/item_explore_moe_0".
   */
  private static final int LAYOUT_ITEMEXPLOREMOEHOME = 117;

  private static final int LAYOUT_ITEMHOMEDININGSTORE = 118;

  private static final int LAYOUT_FRAGMENTNEWCATEGORIES = 119;

  private static final int LAYOUT_ITEMNEWCATEGORY = 120;

  private static final int LAYOUT_FRAGMENTCART = 121;

  private static final int LAYOUT_ITEMCART = 122;

  private static final int LAYOUT_ITEMCARTITEMS = 123;

  private static final int LAYOUT_DIALOGREMOVEITEM = 124;

  private static final int LAYOUT_FRAGMENTADDRESSESLIST = 125;

  private static final int LAYOUT_LAYOUTADDRESSESEMPTYSTATE = 126;
  /**
   * Ids need not be contiguous: 8101 gives (8101 - 1) / 50 = 162, and every group of 2 or more
   * goes to the same getDataBinderThirdGroup switch, so gaps and large values cost nothing in
   * routing. They must stay distinct, since two equal case labels in one switch do not compile.
   */
  private static final int LAYOUT_FRAGMENTSHIPPINGADDRESS = 8101;
  private static final int LAYOUT_LAYOUTSHIPPINGADDRESSESEMPTYSTATE = 8102;
  private static final int LAYOUT_ITEMSHIPPINGADDRESSESLIST = 8103;

  /**
   * Address ids interleave two ranges, 125 to 130 and 8101 to 8103; every one of them gives (id -
   * 1) / 50 of at least 2, so all nine address layouts go through the same getDataBinderThirdGroup
   * switch.
   */
  private static final int LAYOUT_ITEMADDRESSESLIST = 127;

  private static final int LAYOUT_ITEMPRIMARYADDRESSHEADER = 128;

  private static final int LAYOUT_ITEMSAVEDADDRESSESHEADER = 129;

  private static final int LAYOUT_FRAGMENTADDEDITADDRESS = 130;

  /**
   * (141 - 1) / 50 = 2. Card ids 141 to 146 sit just above the product ids 136 to 139 and just
   * below 147 for bottom_sheet_tabby_payment; the switch needs distinct values, not adjacent ones.
   */
  private static final int LAYOUT_FRAGMENTCARDSLIST = 141;

  private static final int LAYOUT_LAYOUTCARDSEMPTYSTATE = 142;

  private static final int LAYOUT_ITEMCARDSLIST = 143;

  private static final int LAYOUT_ITEMPRIMARYCARDHEADER = 144;

  private static final int LAYOUT_ITEMSAVEDCARDSHEADER = 145;

  private static final int LAYOUT_FRAGMENTEDITCARD = 146;

  /**
   * (951 - 1) / 50 = 19. Any value of 101 or more reaches the same third-group method, so the
   * exact group number is never used beyond the test for 2 or above.
   */
  private static final int LAYOUT_FRAGMENTWISHLIST = 951;

  private static final int LAYOUT_ITEMWISHLIST = 952;

  private static final int LAYOUT_DIALOGCANCELITEM = 971;

  private static final int LAYOUT_DIALOGRETURN = 9208;

  private static final int LAYOUT_ITEMRETURNORDERPRODUCTSUMMARY = 9207;

  /**
   * Ids 9550 to 9559 span (9550 - 1) / 50 = 190 to (9559 - 1) / 50 = 191. Two group numbers, but
   * both are 2 or above, so all ten order-summary layouts share one switch.
   */
  private static final int LAYOUT_OS_FRAGMENTORDERSUMMARY = 9550;

  private static final int LAYOUT_OS_LAYOUTORDERSUMMARYSTATUS = 9551;

  private static final int LAYOUT_OS_LAYOUTORDERSUMMARYNEWACCOUNT = 9552;

  private static final int LAYOUT_OS_LAYOUTORDERSUMMARYDETAILS = 9553;

  private static final int LAYOUT_OS_LAYOUTORDERSUMMARYDELIVERY = 9554;

  private static final int LAYOUT_OS_LAYOUTORDERSUMMARYCOLLECTION = 9555;

  private static final int LAYOUT_OS_LAYOUTORDERSUMMARYPAYMENT = 9556;

  private static final int LAYOUT_OS_ITEMORDERSUMMARYPRODUCT = 9557;

  private static final int LAYOUT_OS_ITEMORDERSUMMARYCOLLECTIONSTORE = 9558;

  private static final int LAYOUT_OS_ITEMORDERSUMMARYSTORE = 9559;

  private static final int LAYOUT_FRAGMENTRETURNORDERSUMMARY = 9206;

  private static final int LAYOUT_FRAGMENTRETURNPOLICY = 9205;

  private static final int LAYOUT_ITEMRETURNORDERPRODUCT = 9204;

  private static final int LAYOUT_ITEMRETURNORDERONLINE = 9203;

  private static final int LAYOUT_ITEMRETURNORDERINSTORE = 9202;

  private static final int LAYOUT_LAYOUTRETURNORDERFOOTER = 9201;

  /**
   * Return-order ids run downward from 9208 to 9200 in declaration order. Order is irrelevant
   * because each case label is matched by value; (9200 - 1) / 50 = 183 and (9208 - 1) / 50 = 184,
   * both served by getDataBinderThirdGroup.
   */
  private static final int LAYOUT_FRAGMENTRETURNORDER = 9200;

  private static final int LAYOUT_DIALOGPDPNOTIFYME = 9400;

  private static final int LAYOUT_FRAGMENTSIZEGUIDE = 9401;

  private static final int LAYOUT_DIALOGGENERAL = 972;

  /**
   * (7230 - 1) / 50 = 144. The case for this id and the one for 7231 build their bindings from the
   * app.auth.databinding package.
   */
  private static final int LAYOUT_SIGNUPFRAGMENT = 7230;

  private static final int LAYOUT_FRAGMENTVERIFICATION = 7231;

  /**
   * (147 - 1) / 50 = 2, so bottom_sheet_tabby_payment, declared among the four-digit ids, is still
   * a third-group layout and sits beside the card ids numerically.
   */
  private static final int LAYOUT_BOTTOMSHEETTABBYPAYMENT = 147;

  private static final int LAYOUT_LAYOUTNEWIN = 136;

  private static final int LAYOUT_ITEMNEWINPRODUCTROW = 137;

  private static final int LAYOUT_LAYOUTSTOREPRODUCTS = 138;

  /**
   * (139 - 1) / 50 = 2. activity_three_d_secure is mapped in the static block and also has an
   * entry in InnerLayoutIdLookup, so both directions of lookup cover it.
   */
  private static final int LAYOUT_ACTIVITYTHREEDSECURE = 139;

  private static final int LAYOUT_FRAGMENTNEWCATEGORIESPAGER = 201;

  private static final int LAYOUT_FRAGMENTSUBCATEGORIESLIST = 202;

  private static final int LAYOUT_ITEMNEWSUBCATEGORY = 203;

  private static final int LAYOUT_FRAGMENTPRODUCTSLIST = 204;

  private static final int LAYOUT_ITEMPRODUCTFULL = 205;

  private static final int LAYOUT_FRAGMENTSORTPRODUCTS = 206;

  /**
   * Price-range and filter ids count down from 907 to 903 in declaration order. Each value gives
   * (id - 1) / 50 = 18, and descending order has no effect because case labels are matched by
   * value.
   */
  private static final int LAYOUT_LAYOUTPRICERANGEBOXES = 907;

  private static final int LAYOUT_FRAGMENTPRICERANGE = 906;

  private static final int LAYOUT_ITEMTOGGLEFILTER = 905;

  private static final int LAYOUT_ITEMFILTER = 904;

  private static final int LAYOUT_FRAGMENTPRODUCTSFILTER = 903;

  /**
   * (2201 - 1) / 50 = 44. The five ids 2201 to 2205 are unrelated in value to the 903 to 907
   * filter ids yet are served by the same getDataBinderThirdGroup switch.
   */
  private static final int LAYOUT_FRAGMENTFILTERITEMS = 2201;

  private static final int LAYOUT_FRAGMENTMOESUBCATEGORY = 2202;

  private static final int LAYOUT_ITEMCHECKABLEFILTER = 2203;

  private static final int LAYOUT_LAYOUTNEWARRIVALS = 2204;

  private static final int LAYOUT_ITEMLASTPRODUCT = 2205;

  private static final int LAYOUT_ITEMCHECKABLESTOREBRAND = 9306;

  private static final int LAYOUT_FRAGMENTFILTERSTORELIST = 9305;

  private static final int LAYOUT_ITEMCHECKABLEBRAND = 9304;

  private static final int LAYOUT_FRAGMENTFILTERBRANDLIST = 9303;

  private static final int LAYOUT_ITEMGENDERFILTER = 9302;

  private static final int LAYOUT_FRAGMENTGENDERFILTER = 9301;

  private static final int LAYOUT_FRAGMENTSUBCATEGORIESFILTER = 9307;

  /**
   * Appointment ids cover 9670 to 9680 and are declared out of numeric order. (9670 - 1) / 50 =
   * 193 and (9680 - 1) / 50 = 193, so they share one group number as well as the third-group
   * switch.
   */
  private static final int LAYOUT_APPT_FRAGMENT_SUMMARY_APPOINTMENT = 9679;

  private static final int LAYOUT_APPT_LAYOUT_PRODUCT_INFO = 9680;

  private static final int LAYOUT_APPT_FRAGMENT_CONFIRM_APPOINTMENT = 9677;

  private static final int LAYOUT_APPT_LAYOUT_USER_INFO_BOOKING = 9678;

  private static final int LAYOUT_APPT_FRAGMENT_SMBONLINE_BOOK_APPOINTMENT = 9670;

  private static final int LAYOUT_APPT_BOOK_APPOINTMENT_STEPS_LAYOUT = 9671;

  private static final int LAYOUT_APPT_PRODUCT_INFO_LAYOUT = 9672;

  private static final int LAYOUT_APPT_STORE_DETAILS_LAYOUT = 9673;

  private static final int LAYOUT_APPT_BOOKING_DATE_LAYOUT = 9674;

  private static final int LAYOUT_APPT_BOOKING_TIME_LAYOUT = 9675;

  private static final int LAYOUT_APPT_ROW_BOOKING_TIME_ITEM = 9676;

  /**
   * (9101 - 1) / 50 = 182. The checkout ids on the next lines, 9500, 9697, 9698 and 9501, give
   * groups 189, 193, 193 and 190; all reach getDataBinderThirdGroup.
   */
  private static final int LAYOUT_GUESTINFORMATIONFRAGMENT = 9101;
  private static final int LAYOUT_FRAGMENTCHECKOUT = 9500;
  private static final int LAYOUT_LAYOUTJOINSHARE = 9697;
  private static final int LAYOUT_LAYOUTCHECKOUTTABBY = 9698;
  private static final int LAYOUT_ITEMCLICKANDCOLLECTLAYOUT = 9501;

  private static final int LAYOUT_FRAGMENTCOLLECTIONLOCATION = 9640;

  private static final int LAYOUT_ITEMCOLLECTIONLOCATIONSLAYOUT = 9641;

  private static final int LAYOUT_FRAGMENTCOLORSFILTER = 9642;

  private static final int LAYOUT_ITEMFILTERCOLOR = 9643;

  private static final int LAYOUT_FRAGMENTSIZESFILTER = 9644;

  private static final int LAYOUT_ITEMFILTERSIZE = 9645;

  private static final int LAYOUT_FRAGMENTSUBFILTER = 9646;

  private static final int LAYOUT_ITEMCHECKABLESUBFILTER = 9647;

  /**
   * 902 lies just below the 903 to 907 filter ids and just above 901 for fragment_children_list.
   * The three category ids 902, 9740 and 9741 are far apart, which routing tolerates because only
   * distinct values matter.
   */
  private static final int LAYOUT_ITEMCATEGORY = 902;
  private static final int LAYOUT_FRAGMENTCATEGORIES = 9740;
  private static final int LAYOUT_FRAGMENTSUBCATEGORIES = 9741;

  private static final int LAYOUT_FRAGMENTCHILDRENLIST = 901;

  /**
   * (131 - 1) / 50 = 2. The orders list and item_order at 132 sit far below the order-detail ids
   * starting at 231, but all of them are third-group layouts.
   */
  private static final int LAYOUT_FRAGMENTORDERSLIST = 131;

  private static final int LAYOUT_ITEMORDER = 132;

  private static final int LAYOUT_FRAGMENTORDERDETAILS = 231;

  private static final int LAYOUT_LAYOUTORDERDETAILSPLACEORDER = 232;

  private static final int LAYOUT_LAYOUTORDERDETAILSUNAVAILABLE = 233;

  private static final int LAYOUT_LAYOUTORDERDETAILSCLOSED = 234;

  private static final int LAYOUT_LAYOUTORDERDETAILSPAYMENTUNSUCCEFULL = 235;

  private static final int LAYOUT_LAYOUTORDERDETAILSPAYMENTPENDING = 236;

  private static final int LAYOUT_LAYOUTSTEPORDERMESSAGE = 237;

  private static final int LAYOUT_LAYOUTESTIMATEDDELIVERYTIME = 238;

  private static final int LAYOUT_LAYOUTDELIVERYDETAILS = 239;

  private static final int LAYOUT_LAYOUTCOLLECTIONDETAILS = 240;

  private static final int LAYOUT_LAYOUTBILLINGDETAILS = 241;

  private static final int LAYOUT_ITEMORDERSDETAILS = 242;

  private static final int LAYOUT_ITEMPRODUCTSDETAILS = 243;

  private static final int LAYOUT_ITEMCOLLECTIONDETAILSLAYOUT = 244;

  private static final int LAYOUT_FRAGMENTORDERITEMDETAILSBOTTOMSHEET = 245;

  /**
   * Product-detail ids 1200 to 1216 yield groups (1200 - 1) / 50 = 23 and (1216 - 1) / 50 = 24,
   * both handled in getDataBinderThirdGroup.
   */
  private static final int LAYOUT_FRAGMENTSMBONLINEPRODUCTDETAILSNEW = 1200;

  private static final int LAYOUT_PRODUCTDETAILSTAGSLAYOUT = 1201;

  private static final int LAYOUT_PRODUCTDETAILSINFOLAYOUT = 1202;

  private static final int LAYOUT_PRODUCTDETAILSPRICELAYOUT = 1203;

  private static final int LAYOUT_PRODUCTDETAILSOPTIONANDINFOLAYOUT = 1204;

  private static final int LAYOUT_LAYOUTPRODUCTDELIVERYTIME = 1205;

  private static final int LAYOUT_PRODUCTDETAILSTABBYLAYOUT = 1206;

  private static final int LAYOUT_LAYOUTPROGRESSMAF = 1207;

  private static final int LAYOUT_LAYOUTOPTIONCOLORLAYOUT = 1208;

  private static final int LAYOUT_LAYOUTOPTIONSIZELAYOUT = 1209;

  private static final int LAYOUT_NEWITEMPRODUCTDETAILSIMAGE = 1210;

  private static final int LAYOUT_NEWITEMPRODUCTOPTIONS = 1211;

  private static final int LAYOUT_ITEMPRODUCTSIZEOPTIONLAYOUT = 1212;

  private static final int LAYOUT_ITEMPRODUCTCOLOUROPTIONLAYOUT = 1213;

  private static final int LAYOUT_LAYOUTEXPANDABLEARROWVIEW = 1214;

  private static final int LAYOUT_LAYOUTSMBUQUANTITYVIEW = 1215;

  private static final int LAYOUT_ITEMPRODUCTROW = 1216;

  // Payment methods at checkout: local ids 9580-9609.
  private static final int LAYOUT_PM_FRAGMENTCALNEDEXPAYMENTNEWMETHODS = 9580;
  /**
   * Payment-method ids in use are 9580 to 9584; (9580 - 1) / 50 = 191 and (9584 - 1) / 50 = 191,
   * so all five land in the same group and the same switch.
   */
  private static final int LAYOUT_PM_ITEMCALNEDEXPAYMENTCREDIT = 9581;
  private static final int LAYOUT_PM_ITEMCALNEDEXPAYMENTMETHODSTABBY = 9582;
  private static final int LAYOUT_PM_ITEMCALNEDEXPAYMENTCARD = 9583;
  private static final int LAYOUT_PM_ITEMPAYMENTCARDSOPTIONS = 9584;

  /**
   * (9610 - 1) / 50 = 192. fragment_pay_with_share is the third put in the static block; neither
   * its put position nor its case position affects lookup.
   */
  private static final int LAYOUT_FRAGMENTPAYWITHSHARE = 9610;

  static {
    // Runs once when the class is initialized, before any caller can read the table. Each put
    // pairs an R.layout id from the app's R class with a local id; SparseIntArray keeps one value
    // per key, so putting the same resource id again overwrites its earlier value rather than
    // adding a second entry.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.activity_fullscreen_image, LAYOUT_ACTIVITYFULLSCREENIMAGE);
    // item_product_row goes to 1216: (1216 - 1) / 50 = 24, so getDataBinder passes it to
    // getDataBinderThirdGroup, which builds ItemProductRowBindingImpl once the tag is
    // "layout/item_product_row_0".
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.item_product_row, LAYOUT_ITEMPRODUCTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.fragment_pay_with_share, LAYOUT_FRAGMENTPAYWITHSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.layout_smbu_quantity_view, LAYOUT_LAYOUTSMBUQUANTITYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.layout_expandable_arrow_view, LAYOUT_LAYOUTEXPANDABLEARROWVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.item_product_colour_option_layout, LAYOUT_ITEMPRODUCTCOLOUROPTIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.item_product_size_option_layout, LAYOUT_ITEMPRODUCTSIZEOPTIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.new_item_product_options, LAYOUT_NEWITEMPRODUCTOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.new_item_product_details_image, LAYOUT_NEWITEMPRODUCTDETAILSIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.layout_option_size_layout, LAYOUT_LAYOUTOPTIONSIZELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.layout_option_color_layout, LAYOUT_LAYOUTOPTIONCOLORLAYOUT);
    // layout_progress_maf goes to 1207, a third-group id; the similarly named layout_maf_progress
    // goes to 80 and is served in group 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.layout_progress_maf, LAYOUT_LAYOUTPROGRESSMAF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.product_details_tabby_layout, LAYOUT_PRODUCTDETAILSTABBYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.layout_product_delivery_time, LAYOUT_LAYOUTPRODUCTDELIVERYTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.product_details_option_and_info_layout, LAYOUT_PRODUCTDETAILSOPTIONANDINFOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.product_details_price_layout, LAYOUT_PRODUCTDETAILSPRICELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.product_details_info_layout, LAYOUT_PRODUCTDETAILSINFOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.product_details_tags_layout, LAYOUT_PRODUCTDETAILSTAGSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.fragment_smbonline_product_details_new, LAYOUT_FRAGMENTSMBONLINEPRODUCTDETAILSNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.fragment_balance_query, LAYOUT_FRAGMENTBALANCEQUERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.fragment_main_purpose, LAYOUT_FRAGMENTMAINPURPOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.fragment_booking_confirmation, LAYOUT_FRAGMENTBOOKINGCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.row_reserved_parking, LAYOUT_ROWRESERVEDPARKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.item_reservation_callus, LAYOUT_ITEMRESERVATIONCALLUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.row_reserved_parking, LAYOUT_ROWRESERVEDPARKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.row_reserve_parking_available_time, LAYOUT_ROWRESERVEPARKINGAVAILABLETIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.item_reservation_callus, LAYOUT_ITEMRESERVATIONCALLUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.item_main_purpose, LAYOUT_ITEMMAINPURPOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.bottom_sheet_chat_with_us, LAYOUT_BOTTOMSHEETCHATWITHUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.bottom_sheet_trends_product_details, LAYOUT_BOTTOMSHEETTRENDSPRODUCTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.fragment_trends_product_form, LAYOUT_FRAGMENTTRENDSPRODUCTFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.fragment_trends_store_product_list, LAYOUT_FRAGMENTTRENDSSTOREPRODUCTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.fragment_trends_store_product_order_confirmation, LAYOUT_FRAGMENTTRENDSSTOREPRODUCTORDERCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.fragment_dialog_authentication, LAYOUT_FRAGMENTDIALOGAUTHENTICATION);
    // dialog_progress goes to 150: (150 - 1) / 50 = 2, so this group 0-looking constant is
    // resolved by getDataBinderThirdGroup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.dialog_progress, LAYOUT_DIALOGPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.item_moe_home_smbu_online_shop, LAYOUT_ITEMMOEHOMESMBUONLINESHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.fragment_favorites, LAYOUT_FRAGMENTFAVORITES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.fragment_preferences, LAYOUT_FRAGMENTPREFERENCES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.fragment_store_of_future, LAYOUT_FRAGMENTSTOREOFFUTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.fragment_store_of_future_how_it_works, LAYOUT_FRAGMENTSTOREOFFUTUREHOWITWORKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.fragment_add_vehicle, LAYOUT_FRAGMENTADDVEHICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.fragment_add_vehicle_successful, LAYOUT_FRAGMENTADDVEHICLESUCCESSFUL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.fragment_my_cards, LAYOUT_FRAGMENTMYCARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.fragment_static_card_info, LAYOUT_FRAGMENTSTATICCARDINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.fragment_tps_home_page, LAYOUT_FRAGMENTTPSHOMEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.fragment_vehicle_list, LAYOUT_FRAGMENTVEHICLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.fragment_ticket_list, LAYOUT_FRAGMENTTICKETLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.fragment_vehicle_plate_show_map_location, LAYOUT_FRAGMENTVEHICLEPLATESHOWMAPLOCATION);
    // item_announcement goes to 31; (31 - 1) / 50 = 0, so AnnouncementItemBinding is built in the
    // first inline switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.item_announcement, LAYOUT_ITEMANNOUNCEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.item_discover_more_item_moe, LAYOUT_ITEMDISCOVERMOREITEMMOE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.item_participating_brand_moe, LAYOUT_ITEMPARTICIPATINGBRANDMOE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.fragment_trends_search, LAYOUT_FRAGMENTTRENDSSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.item_trends_search_char, LAYOUT_ITEMTRENDSSEARCHCHAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.item_trends_search_store, LAYOUT_ITEMTRENDSSEARCHSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.layout_trends_search_filter_selected, LAYOUT_LAYOUTTRENDSSEARCHFILTERSELECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.item_notification, LAYOUT_ITEMNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.item_preferences, LAYOUT_ITEMPREFERENCES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.item_product, LAYOUT_ITEMPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.item_search_filter, LAYOUT_ITEMSEARCHFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.item_trends_product_details_image, LAYOUT_ITEMTRENDSPRODUCTDETAILSIMAGE);
    // layout_maf_progress goes to 80, group 1, where the unqualified GifLoaderBinding import is
    // constructed.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.layout_maf_progress, LAYOUT_LAYOUTMAFPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.layout_toolbar_transparent, LAYOUT_LAYOUTTOOLBARTRANSPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.row_empty, LAYOUT_ROWEMPTY);
    // The resource id of item_explore_moe is paired with 117, so the third-group case for
    // LAYOUT_ITEMEXPLOREMOEHOME handles it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.item_explore_moe, LAYOUT_ITEMEXPLOREMOEHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.item_home_moe_header, LAYOUT_ITEMHOMEMOEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.item_home_moe_banner, LAYOUT_ITEMHOMEMOEBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.item_home_shopping_online, LAYOUT_ITEMHOMESHOPPINGONLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.item_home_smbu_online, LAYOUT_ITEMHOMESMBUONLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.item_home_trends, LAYOUT_ITEMHOMETRENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    // item_home_dining_store goes to 118, (118 - 1) / 50 = 2; its case builds StoreBinding, the
    // class also used for item_moe_home_smbu_online_shop.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.item_home_dining_store, LAYOUT_ITEMHOMEDININGSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.fragment_new_categories, LAYOUT_FRAGMENTNEWCATEGORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.item_new_category, LAYOUT_ITEMNEWCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.fragment_cart, LAYOUT_FRAGMENTCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.layout_new_in, LAYOUT_LAYOUTNEWIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.layout_store_products, LAYOUT_LAYOUTSTOREPRODUCTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.activity_three_d_secure, LAYOUT_ACTIVITYTHREEDSECURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.item_new_in_product_row, LAYOUT_ITEMNEWINPRODUCTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.item_cart, LAYOUT_ITEMCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.fragment_new_categories_pager, LAYOUT_FRAGMENTNEWCATEGORIESPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.fragment_sub_categories_list, LAYOUT_FRAGMENTSUBCATEGORIESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.item_new_sub_category, LAYOUT_ITEMNEWSUBCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.fragment_products_list, LAYOUT_FRAGMENTPRODUCTSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.item_product_full, LAYOUT_ITEMPRODUCTFULL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.fragment_sort_products, LAYOUT_FRAGMENTSORTPRODUCTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.layout_price_range_boxes, LAYOUT_LAYOUTPRICERANGEBOXES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.fragment_price_range, LAYOUT_FRAGMENTPRICERANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.item_toggle_filter, LAYOUT_ITEMTOGGLEFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.item_filter, LAYOUT_ITEMFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.fragment_products_filter, LAYOUT_FRAGMENTPRODUCTSFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.fragment_filter_items, LAYOUT_FRAGMENTFILTERITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.fragment_moe_sub_category, LAYOUT_FRAGMENTMOESUBCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.item_checkable_filter, LAYOUT_ITEMCHECKABLEFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.layout_new_arrivals, LAYOUT_LAYOUTNEWARRIVALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.item_last_product, LAYOUT_ITEMLASTPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.item_checkable_store_brand, LAYOUT_ITEMCHECKABLESTOREBRAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.fragment_filter_store_list, LAYOUT_FRAGMENTFILTERSTORELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.item_checkable_brand, LAYOUT_ITEMCHECKABLEBRAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.fragment_filter_brand_list, LAYOUT_FRAGMENTFILTERBRANDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.item_gender_filter, LAYOUT_ITEMGENDERFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.fragment_gender_filter, LAYOUT_FRAGMENTGENDERFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.fragment_sub_categories_filter, LAYOUT_FRAGMENTSUBCATEGORIESFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.fragment_summary_appointment, LAYOUT_APPT_FRAGMENT_SUMMARY_APPOINTMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.layout_product_info, LAYOUT_APPT_LAYOUT_PRODUCT_INFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.fragment_confirm_appointment, LAYOUT_APPT_FRAGMENT_CONFIRM_APPOINTMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.layout_user_info_booking, LAYOUT_APPT_LAYOUT_USER_INFO_BOOKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.fragment_smbonline_book_appointment, LAYOUT_APPT_FRAGMENT_SMBONLINE_BOOK_APPOINTMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.book_appointment_steps_layout, LAYOUT_APPT_BOOK_APPOINTMENT_STEPS_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.product_info_layout, LAYOUT_APPT_PRODUCT_INFO_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.store_details_layout, LAYOUT_APPT_STORE_DETAILS_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.booking_date_layout, LAYOUT_APPT_BOOKING_DATE_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.booking_time_layout, LAYOUT_APPT_BOOKING_TIME_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.row_booking_time_item, LAYOUT_APPT_ROW_BOOKING_TIME_ITEM);
    // item_category goes to 902, (902 - 1) / 50 = 18, served by getDataBinderThirdGroup with
    // ArrowItemBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.item_category, LAYOUT_ITEMCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.fragment_categories, LAYOUT_FRAGMENTCATEGORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.fragment_sub_categories, LAYOUT_FRAGMENTSUBCATEGORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.fragment_children_list, LAYOUT_FRAGMENTCHILDRENLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.fragment_orders_list, LAYOUT_FRAGMENTORDERSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.item_order, LAYOUT_ITEMORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.fragment_order_details, LAYOUT_FRAGMENTORDERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.layout_order_details_placeorder, LAYOUT_LAYOUTORDERDETAILSPLACEORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.layout_order_details_unavailable, LAYOUT_LAYOUTORDERDETAILSUNAVAILABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.layout_order_details_closed, LAYOUT_LAYOUTORDERDETAILSCLOSED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.layout_order_details_payment_unsuccefull, LAYOUT_LAYOUTORDERDETAILSPAYMENTUNSUCCEFULL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.layout_order_details_payment_pending, LAYOUT_LAYOUTORDERDETAILSPAYMENTPENDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.layout_step_order_message, LAYOUT_LAYOUTSTEPORDERMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.layout_estimated_delivery_time, LAYOUT_LAYOUTESTIMATEDDELIVERYTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.layout_delivery_details, LAYOUT_LAYOUTDELIVERYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.layout_collection_details, LAYOUT_LAYOUTCOLLECTIONDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.layout_billing_details, LAYOUT_LAYOUTBILLINGDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.item_orders_details, LAYOUT_ITEMORDERSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.item_products_details, LAYOUT_ITEMPRODUCTSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.item_collection_details_layout, LAYOUT_ITEMCOLLECTIONDETAILSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.fragment_order_item_details_bottom_sheet, LAYOUT_FRAGMENTORDERITEMDETAILSBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.fragment_addresses_list, LAYOUT_FRAGMENTADDRESSESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.layout_addresses_empty_state, LAYOUT_LAYOUTADDRESSESEMPTYSTATE);
    // fragment_shipping_address goes to 8101, (8101 - 1) / 50 = 162, a third-group id like the
    // other address layouts.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.fragment_shipping_address, LAYOUT_FRAGMENTSHIPPINGADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.layout_shipping_addresses_empty_state, LAYOUT_LAYOUTSHIPPINGADDRESSESEMPTYSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.item_shipping_addresses_list, LAYOUT_ITEMSHIPPINGADDRESSESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.item_addresses_list, LAYOUT_ITEMADDRESSESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.item_primary_address_header, LAYOUT_ITEMPRIMARYADDRESSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.item_saved_addresses_header, LAYOUT_ITEMSAVEDADDRESSESHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.fragment_add_edit_address, LAYOUT_FRAGMENTADDEDITADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.item_cart_items, LAYOUT_ITEMCARTITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.dialog_remove_item, LAYOUT_DIALOGREMOVEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.fragment_cards_list, LAYOUT_FRAGMENTCARDSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.layout_cards_empty_state, LAYOUT_LAYOUTCARDSEMPTYSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.item_cards_list, LAYOUT_ITEMCARDSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.item_primary_card_header, LAYOUT_ITEMPRIMARYCARDHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.item_saved_cards_header, LAYOUT_ITEMSAVEDCARDSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.fragment_edit_card, LAYOUT_FRAGMENTEDITCARD);
    // The payment-method layouts go to 9580 to 9584, all giving group 191; each has a case near
    // the top of getDataBinderThirdGroup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.fragment_calnedex_payment_new_methods, LAYOUT_PM_FRAGMENTCALNEDEXPAYMENTNEWMETHODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.item_calnedex_payment_credit, LAYOUT_PM_ITEMCALNEDEXPAYMENTCREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.item_calnedex_payment_methods_tabby, LAYOUT_PM_ITEMCALNEDEXPAYMENTMETHODSTABBY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.item_calnedex_payment_card, LAYOUT_PM_ITEMCALNEDEXPAYMENTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.item_payment_cards_options, LAYOUT_PM_ITEMPAYMENTCARDSOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.fragment_wish_list, LAYOUT_FRAGMENTWISHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.item_wish_list, LAYOUT_ITEMWISHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.dialog_cancel_item, LAYOUT_DIALOGCANCELITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.dialog_return, LAYOUT_DIALOGRETURN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.item_return_order_product_summary, LAYOUT_ITEMRETURNORDERPRODUCTSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.fragment_order_summary, LAYOUT_OS_FRAGMENTORDERSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.layout_order_summary_status, LAYOUT_OS_LAYOUTORDERSUMMARYSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.layout_order_summary_new_account, LAYOUT_OS_LAYOUTORDERSUMMARYNEWACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.layout_order_summary_details, LAYOUT_OS_LAYOUTORDERSUMMARYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.layout_order_summary_delivery, LAYOUT_OS_LAYOUTORDERSUMMARYDELIVERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.layout_order_summary_collection, LAYOUT_OS_LAYOUTORDERSUMMARYCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.layout_order_summary_payment, LAYOUT_OS_LAYOUTORDERSUMMARYPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.item_order_summary_product, LAYOUT_OS_ITEMORDERSUMMARYPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.item_order_summary_collection_store, LAYOUT_OS_ITEMORDERSUMMARYCOLLECTIONSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.item_order_summary_store, LAYOUT_OS_ITEMORDERSUMMARYSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.fragment_return_order_summary, LAYOUT_FRAGMENTRETURNORDERSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.fragment_return_policy, LAYOUT_FRAGMENTRETURNPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.item_return_order_product, LAYOUT_ITEMRETURNORDERPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.item_return_order_online, LAYOUT_ITEMRETURNORDERONLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.item_return_order_in_store, LAYOUT_ITEMRETURNORDERINSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.layout_return_order_footer, LAYOUT_LAYOUTRETURNORDERFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.fragment_return_order, LAYOUT_FRAGMENTRETURNORDER);
    // fragment_smart_parking goes to 18 and item_smart_parking_vehicles to 71 on the next line:
    // (18 - 1) / 50 = 0 and (71 - 1) / 50 = 1, so related layouts can land in different inline
    // switches.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.fragment_smart_parking, LAYOUT_FRAGMENTSMARTPARKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.item_smart_parking_vehicles, LAYOUT_ITEMSMARTPARKINGVEHICLES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.item_pager_smart_parking_reservation, LAYOUT_ITEMPAGERSMARTPARKINGRESERVATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.fragment_plan_my_visit, LAYOUT_FRAGMENTPLANMYVISIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.dialog_pdp_notify_me, LAYOUT_DIALOGPDPNOTIFYME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.fragment_size_guide, LAYOUT_FRAGMENTSIZEGUIDE);
    // dialog_general goes to 972, (972 - 1) / 50 = 19, the same group as dialog_cancel_item at
    // 971.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.dialog_general, LAYOUT_DIALOGGENERAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.sign_up_fragment, LAYOUT_SIGNUPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.fragment_verification, LAYOUT_FRAGMENTVERIFICATION);
    // bottom_sheet_tabby_payment goes to 147, (147 - 1) / 50 = 2, served by the last case of
    // getDataBinderThirdGroup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.bottom_sheet_tabby_payment, LAYOUT_BOTTOMSHEETTABBYPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.guest_information_fragment, LAYOUT_GUESTINFORMATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.fragment_checkout, LAYOUT_FRAGMENTCHECKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.layout_join_share, LAYOUT_LAYOUTJOINSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.layout_checkout_tabby, LAYOUT_LAYOUTCHECKOUTTABBY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.item_click_and_collect_layout, LAYOUT_ITEMCLICKANDCOLLECTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.fragment_collection_location, LAYOUT_FRAGMENTCOLLECTIONLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.item_collection_locations_layout, LAYOUT_ITEMCOLLECTIONLOCATIONSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.fragment_colors_filter, LAYOUT_FRAGMENTCOLORSFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.item_filter_color, LAYOUT_ITEMFILTERCOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.fragment_sizes_filter, LAYOUT_FRAGMENTSIZESFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.item_filter_size, LAYOUT_ITEMFILTERSIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.fragment_sub_filter, LAYOUT_FRAGMENTSUBFILTER);
    // Last mapping: item_checkable_sub_filter goes to 9647, (9647 - 1) / 50 = 192. A layout with
    // no put in this block gets 0 from the lookup, and getDataBinder returns null for it even if a
    // case for it exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.item_checkable_sub_filter, LAYOUT_ITEMCHECKABLESUBFILTER);
  }

  // Handles the layouts of the third group (101 and up).
  public final ViewDataBinding getDataBinderThirdGroup(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    // Takes the local id already produced by INTERNAL_LAYOUT_ID_LOOKUP and the tag getDataBinder
    // read from the root view. Any int can be passed; no case here is below 105, so ids 1 to 100
    // fall through to null. A direct caller passing a null tag bypasses getDataBinder's null
    // check; every equals test then fails and a matched id throws IllegalArgumentException.
    switch(localizedLayoutId) {
      case  LAYOUT_PM_FRAGMENTCALNEDEXPAYMENTNEWMETHODS: {
        // The literal is the receiver of equals, so the test cannot throw on an unexpected tag; a
        // tag of any other type, or any other string, is simply unequal. Local id 9580 gives group
        // (9580 - 1) / 50 = 191 and lands in this case.
        if ("layout/fragment_calnedex_payment_new_methods_0".equals(tag)) {
          return new app.ui.binding.PaymentMethodsBinding2(component, view);
        }
        // Every case ends in a throw after its if, so no case falls through into the next. The
        // message carries the actual tag: handing id 9580 a view tagged
        // "layout/item_payment_cards_options_0" yields "The tag for
        // fragment_calnedex_payment_new_methods is invalid. Received:
        // layout/item_payment_cards_options_0".
        throw new IllegalArgumentException("The tag for fragment_calnedex_payment_new_methods is invalid. Received: " + tag);
      }
      // (9581 - 1) / 50 = 191, the same group as 9580; the tag must be exactly
      // "layout/item_calnedex_payment_credit_0", with no tolerance for case or suffix differences.
      case  LAYOUT_PM_ITEMCALNEDEXPAYMENTCREDIT: {
        if ("layout/item_calnedex_payment_credit_0".equals(tag)) {
          return new app.ui.binding.PaymentMethodsItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_calnedex_payment_credit is invalid. Received: " + tag);
      }
      case  LAYOUT_PM_ITEMCALNEDEXPAYMENTMETHODSTABBY: {
        if ("layout/item_calnedex_payment_methods_tabby_0".equals(tag)) {
          return new app.ui.binding.TabbyPaymentMethodBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_calnedex_payment_methods_tabby is invalid. Received: " + tag);
      }
      case  LAYOUT_PM_ITEMCALNEDEXPAYMENTCARD: {
        if ("layout/item_calnedex_payment_card_0".equals(tag)) {
          return new app.ui.binding.PaymentCardsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_calnedex_payment_card is invalid. Received: " + tag);
      }
      // 9584 is the highest payment-method id, and (9584 - 1) / 50 = 191 still keeps it in the
      // group of 9580.
      case  LAYOUT_PM_ITEMPAYMENTCARDSOPTIONS: {
        if ("layout/item_payment_cards_options_0".equals(tag)) {
          return new app.ui.binding.PaymentCardItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_payment_cards_options is invalid. Received: " + tag);
      }
      // (1200 - 1) / 50 = 23. The product-detail page and its parts at 1201 to 1216 each map to
      // one binding class here; a new instance is created on every call, nothing is cached.
      case  LAYOUT_FRAGMENTSMBONLINEPRODUCTDETAILSNEW: {
        if ("layout/fragment_smbonline_product_details_new_0".equals(tag)) {
          return new app.ui.binding.ProductDetailsBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_smbonline_product_details_new is invalid. Received: " + tag);
      }
      case  LAYOUT_PRODUCTDETAILSTAGSLAYOUT: {
        if ("layout/product_details_tags_layout_0".equals(tag)) {
          return new app.ui.binding.ProductTagBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for product_details_tags_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PRODUCTDETAILSINFOLAYOUT: {
        if ("layout/product_details_info_layout_0".equals(tag)) {
          return new app.ui.binding.ProductHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for product_details_info_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PRODUCTDETAILSPRICELAYOUT: {
        if ("layout/product_details_price_layout_0".equals(tag)) {
          return new app.ui.binding.ProductPriceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for product_details_price_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PRODUCTDETAILSOPTIONANDINFOLAYOUT: {
        if ("layout/product_details_option_and_info_layout_0".equals(tag)) {
          return new app.ui.binding.ProductOptionsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for product_details_option_and_info_layout is invalid. Received: " + tag);
      }
      // layout_product_delivery_time builds OrderDeliveryTimeBinding, while layout_billing_details
      // at 241 builds OrderDeliveryTimeBinding2; the names are close but the two cases construct
      // different classes.
      case  LAYOUT_LAYOUTPRODUCTDELIVERYTIME: {
        if ("layout/layout_product_delivery_time_0".equals(tag)) {
          return new app.ui.binding.OrderDeliveryTimeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_product_delivery_time is invalid. Received: " + tag);
      }
      case  LAYOUT_PRODUCTDETAILSTABBYLAYOUT: {
        if ("layout/product_details_tabby_layout_0".equals(tag)) {
          return new app.ui.binding.TabbyInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for product_details_tabby_layout is invalid. Received: " + tag);
      }
      // Fully qualified because the simple name GifLoaderBinding is imported from app.databinding
      // and resolves to that class in the group 1 case for layout_maf_progress; dropping the
      // package here would build the other class.
      case  LAYOUT_LAYOUTPROGRESSMAF: {
        if ("layout/layout_progress_maf_0".equals(tag)) {
          return new app.ui.binding.GifLoaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_progress_maf is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTOPTIONCOLORLAYOUT: {
        if ("layout/layout_option_color_layout_0".equals(tag)) {
          return new app.ui.binding.ColourOptionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_option_color_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTOPTIONSIZELAYOUT: {
        if ("layout/layout_option_size_layout_0".equals(tag)) {
          return new app.ui.binding.ProductSizeOptionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_option_size_layout is invalid. Received: " + tag);
      }
      // (1210 - 1) / 50 = 24. The image, option, size-option and colour-option items at 1210 to
      // 1213 all share group 24 and this switch.
      case  LAYOUT_NEWITEMPRODUCTDETAILSIMAGE: {
        if ("layout/new_item_product_details_image_0".equals(tag)) {
          return new app.ui.binding.ImagePreviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for new_item_product_details_image is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWITEMPRODUCTOPTIONS: {
        if ("layout/new_item_product_options_0".equals(tag)) {
          return new app.ui.binding.ProductOptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for new_item_product_options is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRODUCTSIZEOPTIONLAYOUT: {
        if ("layout/item_product_size_option_layout_0".equals(tag)) {
          return new app.ui.binding.SizeImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_size_option_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRODUCTCOLOUROPTIONLAYOUT: {
        if ("layout/item_product_colour_option_layout_0".equals(tag)) {
          return new app.ui.binding.SelectedPaddingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_colour_option_layout is invalid. Received: " + tag);
      }
      // This case and layout_smbu_quantity_view take their classes from app.databinding2; the
      // other cases in this method use app.ui.binding, app.databinding, app.auth.databinding,
      // ui.databinding or one further package.
      case  LAYOUT_LAYOUTEXPANDABLEARROWVIEW: {
        if ("layout/layout_expandable_arrow_view_0".equals(tag)) {
          return new app.databinding2.ExpandableItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_expandable_arrow_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSMBUQUANTITYVIEW: {
        if ("layout/layout_smbu_quantity_view_0".equals(tag)) {
          return new app.databinding2.QuantityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_smbu_quantity_view is invalid. Received: " + tag);
      }
      // (1216 - 1) / 50 = 24; item_product_row is the first layout put in the static block and the
      // tag "layout/item_product_row_0" selects ItemProductRowBindingImpl here.
      case  LAYOUT_ITEMPRODUCTROW: {
        if ("layout/item_product_row_0".equals(tag)) {
          return new app.ui.binding.ItemProductRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_row is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAYWITHSHARE: {
        if ("layout/fragment_pay_with_share_0".equals(tag)) {
          return new app.ui.binding.RedeemPointsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pay_with_share is invalid. Received: " + tag);
      }
      // Local ids 106 and 107 sit just past group 1: (106 - 1) / 50 = 2 and (107 - 1) / 50 = 2, so
      // these two parking row layouts are built here rather than in the inline switches.
      case  LAYOUT_ROWRESERVEPARKINGAVAILABLETIME: {
        if ("layout/row_reserve_parking_available_time_0".equals(tag)) {
          return new app.databinding.TimeSlotItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_reserve_parking_available_time is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWRESERVEDPARKING: {
        if ("layout/row_reserved_parking_0".equals(tag)) {
          return new app.databinding.ZenmeTorRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_reserved_parking is invalid. Received: " + tag);
      }
      // dialog_progress, local id 150, is the only case in this method built from the
      // ui.databinding package; (150 - 1) / 50 = 2 is why it is here and not in the inline
      // switches.
      case  LAYOUT_DIALOGPROGRESS: {
        if ("layout/dialog_progress_0".equals(tag)) {
          return new ui.databinding.ImageProgressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_progress is invalid. Received: " + tag);
      }
      // EmptyRowBindingImpl is referenced through its import from app.databinding; (105 - 1) / 50
      // = 2 routes row_empty to this case.
      case  LAYOUT_ROWEMPTY: {
        if ("layout/row_empty_0".equals(tag)) {
          return new EmptyRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_empty is invalid. Received: " + tag);
      }
      // Reached through R.layout.item_explore_moe, which the static block maps to 117. The tag is
      // still the plain layout name "layout/item_explore_moe_0", so the constant's name plays no
      // part in the check.
      case  LAYOUT_ITEMEXPLOREMOEHOME: {
        if ("layout/item_explore_moe_0".equals(tag)) {
          return new app.databinding.StoreBannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_explore_moe is invalid. Received: " + tag);
      }
      // StoreBinding is also what the group 1 case for item_moe_home_smbu_online_shop builds, so a
      // change to that class's constructor affects both layouts.
      case  LAYOUT_ITEMHOMEDININGSTORE: {
        if ("layout/item_home_dining_store_0".equals(tag)) {
          return new app.databinding.StoreBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_dining_store is invalid. Received: " + tag);
      }
      // (119 - 1) / 50 = 2. fragment_new_categories and item_new_category at 120 build
      // NewCategoriesBinding and CategoryItemBinding4.
      case  LAYOUT_FRAGMENTNEWCATEGORIES: {
        if ("layout/fragment_new_categories_0".equals(tag)) {
          return new app.ui.binding.NewCategoriesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_categories is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNEWCATEGORY: {
        if ("layout/item_new_category_0".equals(tag)) {
          return new app.ui.binding.CategoryItemBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for item_new_category is invalid. Received: " + tag);
      }
      // (201 - 1) / 50 = 4. The pager, sub-category list and sub-category item at 201 to 203 each
      // build their own class in this switch.
      case  LAYOUT_FRAGMENTNEWCATEGORIESPAGER: {
        if ("layout/fragment_new_categories_pager_0".equals(tag)) {
          return new app.ui.binding.CategoryTabsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_categories_pager is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUBCATEGORIESLIST: {
        if ("layout/fragment_sub_categories_list_0".equals(tag)) {
          return new app.ui.binding.SubCategoriesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sub_categories_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNEWSUBCATEGORY: {
        if ("layout/item_new_sub_category_0".equals(tag)) {
          return new app.ui.binding.ChildrenItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_new_sub_category is invalid. Received: " + tag);
      }
      // (204 - 1) / 50 = 4 and (205 - 1) / 50 = 4; the product list and its full item share a
      // group but build ProductListBinding2 and ProductItemBinding2.
      case  LAYOUT_FRAGMENTPRODUCTSLIST: {
        if ("layout/fragment_products_list_0".equals(tag)) {
          return new app.ui.binding.ProductListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_products_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRODUCTFULL: {
        if ("layout/item_product_full_0".equals(tag)) {
          return new app.ui.binding.ProductItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_full is invalid. Received: " + tag);
      }
      // fragment_children_list is 901, (901 - 1) / 50 = 18, and builds CategoryListBindingImpl;
      // the related category ids 902, 9740 and 9741 build three other classes.
      case  LAYOUT_FRAGMENTCHILDRENLIST: {
        if ("layout/fragment_children_list_0".equals(tag)) {
          return new app.ui.binding.CategoryListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_children_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCATEGORY: {
        if ("layout/item_category_0".equals(tag)) {
          return new app.ui.binding.ArrowItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_category is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCATEGORIES: {
        if ("layout/fragment_categories_0".equals(tag)) {
          return new app.ui.binding.ShopOnlineBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_categories is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUBCATEGORIES: {
        if ("layout/fragment_sub_categories_0".equals(tag)) {
          return new app.ui.binding.CategoryChooserBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sub_categories is invalid. Received: " + tag);
      }
      // (903 - 1) / 50 = 18. fragment_products_filter shares group 18 with the other ids from 901
      // to 907.
      case  LAYOUT_FRAGMENTPRODUCTSFILTER: {
        if ("layout/fragment_products_filter_0".equals(tag)) {
          return new app.ui.binding.ProductsFilterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_products_filter is invalid. Received: " + tag);
      }
      // (2201 - 1) / 50 = 44. The ids 2201 to 2205 share this switch with every other third-group
      // id regardless of group number.
      case  LAYOUT_FRAGMENTFILTERITEMS: {
        if ("layout/fragment_filter_items_0".equals(tag)) {
          return new app.ui.binding.FilterItemsFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_filter_items is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMOESUBCATEGORY: {
        if ("layout/fragment_moe_sub_category_0".equals(tag)) {
          return new app.ui.binding.CategoryFilterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_moe_sub_category is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHECKABLEFILTER: {
        if ("layout/item_checkable_filter_0".equals(tag)) {
          return new app.ui.binding.SubFilterItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_checkable_filter is invalid. Received: " + tag);
      }
      // Three list layouts build three classes: layout_new_arrivals (2204) ProductsListBinding2,
      // layout_new_in (136) ProductsListBinding3, and layout_store_products (138)
      // ProductsListBinding.
      case  LAYOUT_LAYOUTNEWARRIVALS: {
        if ("layout/layout_new_arrivals_0".equals(tag)) {
          return new app.ui.binding.ProductsListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_new_arrivals is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLASTPRODUCT: {
        if ("layout/item_last_product_0".equals(tag)) {
          return new app.ui.binding.ShopOnlineBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_last_product is invalid. Received: " + tag);
      }
      // (9306 - 1) / 50 = 186, the same group as the rest of the 9301 to 9307 filter ids.
      case  LAYOUT_ITEMCHECKABLESTOREBRAND: {
        if ("layout/item_checkable_store_brand_0".equals(tag)) {
          return new app.ui.binding.FilterCheckableItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_checkable_store_brand is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFILTERSTORELIST: {
        if ("layout/fragment_filter_store_list_0".equals(tag)) {
          return new app.ui.binding.SearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_filter_store_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHECKABLEBRAND: {
        if ("layout/item_checkable_brand_0".equals(tag)) {
          return new app.ui.binding.CheckableFilterItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_checkable_brand is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFILTERBRANDLIST: {
        if ("layout/fragment_filter_brand_list_0".equals(tag)) {
          return new app.ui.binding.SearchScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_filter_brand_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGENDERFILTER: {
        if ("layout/item_gender_filter_0".equals(tag)) {
          return new app.ui.binding.FilterCategoryItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gender_filter is invalid. Received: " + tag);
      }
      // (9500 - 1) / 50 = 189. fragment_checkout is the only checkout id in group 189;
      // item_click_and_collect_layout at 9501 gives 190.
      case  LAYOUT_FRAGMENTCHECKOUT: {
        if ("layout/fragment_checkout_0".equals(tag)) {
          return new app.ui.binding.CheckoutSummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_checkout is invalid. Received: " + tag);
      }
      // (9697 - 1) / 50 = 193, the same group as the appointment ids, yet no conflict arises
      // because each case label is a distinct value.
      case  LAYOUT_LAYOUTJOINSHARE: {
        if ("layout/layout_join_share_0".equals(tag)) {
          return new app.ui.binding.SharePointsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_join_share is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCHECKOUTTABBY: {
        if ("layout/layout_checkout_tabby_0".equals(tag)) {
          return new app.ui.binding.TabbyBannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_checkout_tabby is invalid. Received: " + tag);
      }
      // 9501 gives (9501 - 1) / 50 = 190; StoreNameBindingImpl is built only when the tag is
      // "layout/item_click_and_collect_layout_0".
      case  LAYOUT_ITEMCLICKANDCOLLECTLAYOUT: {
        if ("layout/item_click_and_collect_layout_0".equals(tag)) {
          return new app.ui.binding.StoreNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_click_and_collect_layout is invalid. Received: " + tag);
      }
      // (9101 - 1) / 50 = 182. guest_information_fragment builds GuestPersonalDetailsBindingImpl
      // here.
      case  LAYOUT_GUESTINFORMATIONFRAGMENT: {
        if ("layout/guest_information_fragment_0".equals(tag)) {
          return new app.ui.binding.GuestPersonalDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for guest_information_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOLLECTIONLOCATION: {
        if ("layout/fragment_collection_location_0".equals(tag)) {
          return new app.ui.binding.CollectionLocationsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_collection_location is invalid. Received: " + tag);
      }
      // DetailRowBinding is built here and again for item_filter at local id 904; the two layouts
      // share one binding class but have separate tags, so each tag still selects only its own
      // case.
      case  LAYOUT_ITEMCOLLECTIONLOCATIONSLAYOUT: {
        if ("layout/item_collection_locations_layout_0".equals(tag)) {
          return new app.ui.binding.DetailRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_collection_locations_layout is invalid. Received: " + tag);
      }
      // (9642 - 1) / 50 = 192, the group of all the 9640 to 9647 collection and filter ids.
      case  LAYOUT_FRAGMENTCOLORSFILTER: {
        if ("layout/fragment_colors_filter_0".equals(tag)) {
          return new app.ui.binding.ProductsCountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_colors_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFILTERCOLOR: {
        if ("layout/item_filter_color_0".equals(tag)) {
          return new app.ui.binding.FilterItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_filter_color is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSIZESFILTER: {
        if ("layout/fragment_sizes_filter_0".equals(tag)) {
          return new app.ui.binding.SizeSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sizes_filter is invalid. Received: " + tag);
      }
      // Written with its package because the imported SubCategoryItemBinding2 is the
      // app.databinding class used for item_preferences in group 1; without the qualifier this
      // case would build that class instead.
      case  LAYOUT_ITEMFILTERSIZE: {
        if ("layout/item_filter_size_0".equals(tag)) {
          return new app.ui.binding.SubCategoryItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_filter_size is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUBFILTER: {
        if ("layout/fragment_sub_filter_0".equals(tag)) {
          return new app.ui.binding.FilterResultsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sub_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHECKABLESUBFILTER: {
        if ("layout/item_checkable_sub_filter_0".equals(tag)) {
          return new app.ui.binding.FilterCategoryItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_checkable_sub_filter is invalid. Received: " + tag);
      }
      // (9301 - 1) / 50 = 186, the same group as 9306 and 9307.
      case  LAYOUT_FRAGMENTGENDERFILTER: {
        if ("layout/fragment_gender_filter_0".equals(tag)) {
          return new app.ui.binding.ProductFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gender_filter is invalid. Received: " + tag);
      }
      // (9670 - 1) / 50 = 193. The appointment flow's layouts at 9670 to 9680 are all handled in
      // this run of cases.
      case  LAYOUT_APPT_FRAGMENT_SMBONLINE_BOOK_APPOINTMENT: {
        if ("layout/fragment_smbonline_book_appointment_0".equals(tag)) {
          return new app.ui.binding.BookAppointmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_smbonline_book_appointment is invalid. Received: " + tag);
      }
      case  LAYOUT_APPT_BOOK_APPOINTMENT_STEPS_LAYOUT: {
        if ("layout/book_appointment_steps_layout_0".equals(tag)) {
          return new app.ui.binding.StepCounterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for book_appointment_steps_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_APPT_PRODUCT_INFO_LAYOUT: {
        if ("layout/product_info_layout_0".equals(tag)) {
          return new app.ui.binding.ProductDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for product_info_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_APPT_STORE_DETAILS_LAYOUT: {
        if ("layout/store_details_layout_0".equals(tag)) {
          return new app.ui.binding.StoreDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for store_details_layout is invalid. Received: " + tag);
      }
      // (9674 - 1) / 50 = 193. booking_date_layout builds SessionInputBinding once its tag
      // matches.
      case  LAYOUT_APPT_BOOKING_DATE_LAYOUT: {
        if ("layout/booking_date_layout_0".equals(tag)) {
          return new app.ui.binding.SessionInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for booking_date_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_APPT_BOOKING_TIME_LAYOUT: {
        if ("layout/booking_time_layout_0".equals(tag)) {
          return new app.ui.binding.BookingTimesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for booking_time_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_APPT_ROW_BOOKING_TIME_ITEM: {
        if ("layout/row_booking_time_item_0".equals(tag)) {
          return new app.ui.binding.BookingTimeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_booking_time_item is invalid. Received: " + tag);
      }
      case  LAYOUT_APPT_FRAGMENT_CONFIRM_APPOINTMENT: {
        if ("layout/fragment_confirm_appointment_0".equals(tag)) {
          return new app.ui.binding.ConfirmAppointmentBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_confirm_appointment is invalid. Received: " + tag);
      }
      case  LAYOUT_APPT_LAYOUT_USER_INFO_BOOKING: {
        if ("layout/layout_user_info_booking_0".equals(tag)) {
          return new app.ui.binding.PersonalDetailsFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_user_info_booking is invalid. Received: " + tag);
      }
      case  LAYOUT_APPT_FRAGMENT_SUMMARY_APPOINTMENT: {
        if ("layout/fragment_summary_appointment_0".equals(tag)) {
          return new app.ui.binding.BookingSummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_summary_appointment is invalid. Received: " + tag);
      }
      case  LAYOUT_APPT_LAYOUT_PRODUCT_INFO: {
        if ("layout/layout_product_info_0".equals(tag)) {
          return new app.ui.binding.ProductInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_product_info is invalid. Received: " + tag);
      }
      // This case's class is the only one in the method from its package tree; that class must be
      // on this module's compile classpath, or the mapper does not compile.
      case  LAYOUT_FRAGMENTSUBCATEGORIESFILTER: {
        if ("layout/fragment_sub_categories_filter_0".equals(tag)) {
          return new com.dranotix.malls.features.calnedex.databinding.FragmentSubCategoriesFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sub_categories_filter is invalid. Received: " + tag);
      }
      // item_filter (904) builds DetailRowBinding, the same class item_collection_locations_layout
      // builds at 9641.
      case  LAYOUT_ITEMFILTER: {
        if ("layout/item_filter_0".equals(tag)) {
          return new app.ui.binding.DetailRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTOGGLEFILTER: {
        if ("layout/item_toggle_filter_0".equals(tag)) {
          return new app.ui.binding.FilterSwitchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_toggle_filter is invalid. Received: " + tag);
      }
      // (906 - 1) / 50 = 18. fragment_price_range and layout_price_range_boxes at 907 build
      // PriceRangeFilterBinding and PriceRangeFilterBinding2.
      case  LAYOUT_FRAGMENTPRICERANGE: {
        if ("layout/fragment_price_range_0".equals(tag)) {
          return new app.ui.binding.PriceRangeFilterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_price_range is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPRICERANGEBOXES: {
        if ("layout/layout_price_range_boxes_0".equals(tag)) {
          return new app.ui.binding.PriceRangeFilterBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_price_range_boxes is invalid. Received: " + tag);
      }
      // (206 - 1) / 50 = 4. fragment_sort_products builds SortOptionsBinding.
      case  LAYOUT_FRAGMENTSORTPRODUCTS: {
        if ("layout/fragment_sort_products_0".equals(tag)) {
          return new app.ui.binding.SortOptionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sort_products is invalid. Received: " + tag);
      }
      // (131 - 1) / 50 = 2. fragment_orders_list builds OrdersListBinding.
      case  LAYOUT_FRAGMENTORDERSLIST: {
        if ("layout/fragment_orders_list_0".equals(tag)) {
          return new app.ui.binding.OrdersListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_orders_list is invalid. Received: " + tag);
      }
      // (231 - 1) / 50 = 4. The five status panels at 232 to 236 build OrderStatusBinding2,
      // OrderStatusBinding3, OrderStatusBinding4, OrderStatusBinding and OrderStatusBinding5 in
      // that order, so the class suffix does not follow the id.
      case LAYOUT_FRAGMENTORDERDETAILS: {
        if ("layout/fragment_order_details_0".equals(tag)) {
          return new app.ui.binding.OrderDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_details is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTORDERDETAILSPLACEORDER: {
        if ("layout/layout_order_details_placeorder_0".equals(tag)) {
          return new app.ui.binding.OrderStatusBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_order_details_placeorder is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTORDERDETAILSUNAVAILABLE: {
        if ("layout/layout_order_details_unavailable_0".equals(tag)) {
          return new app.ui.binding.OrderStatusBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_order_details_unavailable is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTORDERDETAILSCLOSED: {
        if ("layout/layout_order_details_closed_0".equals(tag)) {
          return new app.ui.binding.OrderStatusBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_order_details_closed is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTORDERDETAILSPAYMENTUNSUCCEFULL: {
        if ("layout/layout_order_details_payment_unsuccefull_0".equals(tag)) {
          return new app.ui.binding.OrderStatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_order_details_payment_unsuccefull is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTORDERDETAILSPAYMENTPENDING: {
        if ("layout/layout_order_details_payment_pending_0".equals(tag)) {
          return new app.ui.binding.OrderStatusBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_order_details_payment_pending is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTSTEPORDERMESSAGE: {
        if ("layout/layout_step_order_message_0".equals(tag)) {
          return new app.ui.binding.StepMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_step_order_message is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTESTIMATEDDELIVERYTIME: {
        if ("layout/layout_estimated_delivery_time_0".equals(tag)) {
          return new app.ui.binding.EstimatedDeliveryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_estimated_delivery_time is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTDELIVERYDETAILS: {
        if ("layout/layout_delivery_details_0".equals(tag)) {
          return new app.ui.binding.DeliveryTimeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_delivery_details is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTCOLLECTIONDETAILS: {
        if ("layout/layout_collection_details_0".equals(tag)) {
          return new app.ui.binding.DeliveryInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_collection_details is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTBILLINGDETAILS: {
        if ("layout/layout_billing_details_0".equals(tag)) {
          return new app.ui.binding.OrderDeliveryTimeBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_billing_details is invalid. Received: " + tag);
      }
      // (242 - 1) / 50 = 4. item_orders_details builds SubOrderItemBindingImpl.
      case LAYOUT_ITEMORDERSDETAILS: {
        if ("layout/item_orders_details_0".equals(tag)) {
          return new app.ui.binding.SubOrderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_orders_details is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMPRODUCTSDETAILS: {
        if ("layout/item_products_details_0".equals(tag)) {
          return new app.ui.binding.OrderProductBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_products_details is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMCOLLECTIONDETAILSLAYOUT: {
        if ("layout/item_collection_details_layout_0".equals(tag)) {
          return new app.ui.binding.HiddenStoreBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_collection_details_layout is invalid. Received: " + tag);
      }
      // (245 - 1) / 50 = 4, the highest id of the order-detail run at 231 to 245.
      case LAYOUT_FRAGMENTORDERITEMDETAILSBOTTOMSHEET: {
        if ("layout/fragment_order_item_details_bottom_sheet_0".equals(tag)) {
          return new app.ui.binding.OrderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_item_details_bottom_sheet is invalid. Received: " + tag);
      }
      // item_order is 132, declared apart from the other order ids at 231 and up; (132 - 1) / 50 =
      // 2 still places it here.
      case  LAYOUT_ITEMORDER: {
        if ("layout/item_order_0".equals(tag)) {
          return new app.ui.binding.OrderSummaryBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTNEWIN: {
        if ("layout/layout_new_in_0".equals(tag)) {
          return new app.ui.binding.ProductsListBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_new_in is invalid. Received: " + tag);
      }
      // activity_three_d_secure is 139, (139 - 1) / 50 = 2, and builds WebViewBindingImpl; it is
      // also the last entry in InnerLayoutIdLookup, so getLayoutId can return its resource id.
      case LAYOUT_ACTIVITYTHREEDSECURE: {
        if ("layout/activity_three_d_secure_0".equals(tag)) {
          return new app.ui.binding.WebViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_three_d_secure is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTSTOREPRODUCTS: {
        if ("layout/layout_store_products_0".equals(tag)) {
          return new app.ui.binding.ProductsListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_store_products is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMNEWINPRODUCTROW: {
        if ("layout/item_new_in_product_row_0".equals(tag)) {
          return new app.ui.binding.ProductItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_new_in_product_row is invalid. Received: " + tag);
      }
      // (121 - 1) / 50 = 2. The cart layouts use 121 to 124; item_cart at 122 builds
      // StoreQuantityBinding and dialog_remove_item at 124 builds CartItemBinding4.
      case  LAYOUT_FRAGMENTCART: {
        if ("layout/fragment_cart_0".equals(tag)) {
          return new app.ui.binding.CartBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cart is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCART: {
        if ("layout/item_cart_0".equals(tag)) {
          return new app.ui.binding.StoreQuantityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cart is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCARTITEMS: {
        if ("layout/item_cart_items_0".equals(tag)) {
          return new app.ui.binding.CartItemsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cart_items is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREMOVEITEM: {
        if ("layout/dialog_remove_item_0".equals(tag)) {
          return new app.ui.binding.CartItemBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_remove_item is invalid. Received: " + tag);
      }
      // (125 - 1) / 50 = 2. fragment_addresses_list builds AddressListBinding.
      case  LAYOUT_FRAGMENTADDRESSESLIST: {
        if ("layout/fragment_addresses_list_0".equals(tag)) {
          return new app.ui.binding.AddressListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_addresses_list is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTADDRESSESEMPTYSTATE: {
        if ("layout/layout_addresses_empty_state_0".equals(tag)) {
          return new app.ui.binding.AddressEmptyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_addresses_empty_state is invalid. Received: " + tag);
      }
      // 8101 gives (8101 - 1) / 50 = 162; the shipping-address layouts 8101 to 8103 share this
      // switch with the address layouts 125 to 130.
      case  LAYOUT_FRAGMENTSHIPPINGADDRESS: {
        if ("layout/fragment_shipping_address_0".equals(tag)) {
          return new app.ui.binding.ShippingAddressesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shipping_address is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSHIPPINGADDRESSESEMPTYSTATE: {
        if ("layout/layout_shipping_addresses_empty_state_0".equals(tag)) {
          return new app.ui.binding.EmptyAddressesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_shipping_addresses_empty_state is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHIPPINGADDRESSESLIST: {
        if ("layout/item_shipping_addresses_list_0".equals(tag)) {
          return new app.ui.binding.AddressItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_shipping_addresses_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADDRESSESLIST: {
        if ("layout/item_addresses_list_0".equals(tag)) {
          return new app.ui.binding.AddressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_addresses_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRIMARYADDRESSHEADER: {
        if ("layout/item_primary_address_header_0".equals(tag)) {
          return new app.ui.binding.PrimaryAddressHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_primary_address_header is invalid. Received: " + tag);
      }
      // (129 - 1) / 50 = 2. item_saved_addresses_header builds AddressLimitBinding.
      case  LAYOUT_ITEMSAVEDADDRESSESHEADER: {
        if ("layout/item_saved_addresses_header_0".equals(tag)) {
          return new app.ui.binding.AddressLimitBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_saved_addresses_header is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDEDITADDRESS: {
        if ("layout/fragment_add_edit_address_0".equals(tag)) {
          return new app.ui.binding.AddressFormBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_edit_address is invalid. Received: " + tag);
      }
      // (141 - 1) / 50 = 2. fragment_cards_list builds CardsBindingImpl.
      case  LAYOUT_FRAGMENTCARDSLIST: {
        if ("layout/fragment_cards_list_0".equals(tag)) {
          return new app.ui.binding.CardsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cards_list is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCARDSEMPTYSTATE: {
        if ("layout/layout_cards_empty_state_0".equals(tag)) {
          return new app.ui.binding.EmptyCardsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_cards_empty_state is invalid. Received: " + tag);
      }
      // (143 - 1) / 50 = 2. item_cards_list builds CardItemBindingImpl.
      case  LAYOUT_ITEMCARDSLIST: {
        if ("layout/item_cards_list_0".equals(tag)) {
          return new app.ui.binding.CardItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cards_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRIMARYCARDHEADER: {
        if ("layout/item_primary_card_header_0".equals(tag)) {
          return new app.ui.binding.ButtonTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_primary_card_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSAVEDCARDSHEADER: {
        if ("layout/item_saved_cards_header_0".equals(tag)) {
          return new app.ui.binding.ItemSavedCardsHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_saved_cards_header is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEDITCARD: {
        if ("layout/fragment_edit_card_0".equals(tag)) {
          return new app.ui.binding.CardDetailsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_card is invalid. Received: " + tag);
      }
      // (951 - 1) / 50 = 19; fragment_wish_list and item_wish_list at 952 share group 19.
      case  LAYOUT_FRAGMENTWISHLIST: {
        if ("layout/fragment_wish_list_0".equals(tag)) {
          return new app.ui.binding.WishListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wish_list is invalid. Received: " + tag);
      }
      // (952 - 1) / 50 = 19. item_wish_list builds ProductCardBinding2, a different class from the
      // group 1 item_product case's ProductCardBinding.
      case  LAYOUT_ITEMWISHLIST: {
        if ("layout/item_wish_list_0".equals(tag)) {
          return new app.ui.binding.ProductCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_wish_list is invalid. Received: " + tag);
      }
      // (9200 - 1) / 50 = 183. fragment_return_order is the lowest of the return-order ids 9200 to
      // 9208.
      case  LAYOUT_FRAGMENTRETURNORDER: {
        if ("layout/fragment_return_order_0".equals(tag)) {
          return new app.ui.binding.ReturnOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_return_order is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTRETURNORDERFOOTER: {
        if ("layout/layout_return_order_footer_0".equals(tag)) {
          return new app.ui.binding.ReturnOrderBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_return_order_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRETURNORDERINSTORE: {
        if ("layout/item_return_order_in_store_0".equals(tag)) {
          return new app.ui.binding.ReturnMethodBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_return_order_in_store is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRETURNORDERONLINE: {
        if ("layout/item_return_order_online_0".equals(tag)) {
          return new app.ui.binding.ReturnMethodBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for item_return_order_online is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRETURNORDERPRODUCT: {
        if ("layout/item_return_order_product_0".equals(tag)) {
          return new app.ui.binding.ReturnedProductBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_return_order_product is invalid. Received: " + tag);
      }
      // (9400 - 1) / 50 = 187 and (9401 - 1) / 50 = 188; dialog_pdp_notify_me and
      // fragment_size_guide fall in neighbouring groups but the same switch.
      case  LAYOUT_DIALOGPDPNOTIFYME: {
        if ("layout/dialog_pdp_notify_me_0".equals(tag)) {
          return new app.ui.binding.NotifyMeDialogBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_pdp_notify_me is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSIZEGUIDE: {
        if ("layout/fragment_size_guide_0".equals(tag)) {
          return new app.ui.binding.SizeGuideBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_size_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRETURNPOLICY: {
        if ("layout/fragment_return_policy_0".equals(tag)) {
          return new app.ui.binding.ReturnPolicyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_return_policy is invalid. Received: " + tag);
      }
      // (9550 - 1) / 50 = 190. fragment_order_summary builds OrderSummaryBinding7.
      case  LAYOUT_OS_FRAGMENTORDERSUMMARY: {
        if ("layout/fragment_order_summary_0".equals(tag)) {
          return new app.ui.binding.OrderSummaryBinding7(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_summary is invalid. Received: " + tag);
      }
      // (9551 - 1) / 50 = 191, one group above fragment_order_summary though the ids differ by
      // one.
      case  LAYOUT_OS_LAYOUTORDERSUMMARYSTATUS: {
        if ("layout/layout_order_summary_status_0".equals(tag)) {
          return new app.ui.binding.OrderSummaryBinding9(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_order_summary_status is invalid. Received: " + tag);
      }
      case  LAYOUT_OS_LAYOUTORDERSUMMARYNEWACCOUNT: {
        if ("layout/layout_order_summary_new_account_0".equals(tag)) {
          return new app.ui.binding.MessageDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_order_summary_new_account is invalid. Received: " + tag);
      }
      case  LAYOUT_OS_LAYOUTORDERSUMMARYDETAILS: {
        if ("layout/layout_order_summary_details_0".equals(tag)) {
          return new app.ui.binding.ToggleItemsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_order_summary_details is invalid. Received: " + tag);
      }
      case  LAYOUT_OS_LAYOUTORDERSUMMARYDELIVERY: {
        if ("layout/layout_order_summary_delivery_0".equals(tag)) {
          return new app.ui.binding.OrderDeliveryInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_order_summary_delivery is invalid. Received: " + tag);
      }
      case  LAYOUT_OS_LAYOUTORDERSUMMARYCOLLECTION: {
        if ("layout/layout_order_summary_collection_0".equals(tag)) {
          return new app.ui.binding.LocationToggleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_order_summary_collection is invalid. Received: " + tag);
      }
      case  LAYOUT_OS_LAYOUTORDERSUMMARYPAYMENT: {
        if ("layout/layout_order_summary_payment_0".equals(tag)) {
          return new app.ui.binding.RedeemSummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_order_summary_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_OS_ITEMORDERSUMMARYPRODUCT: {
        if ("layout/item_order_summary_product_0".equals(tag)) {
          return new app.ui.binding.OrderSummaryItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_summary_product is invalid. Received: " + tag);
      }
      case  LAYOUT_OS_ITEMORDERSUMMARYCOLLECTIONSTORE: {
        if ("layout/item_order_summary_collection_store_0".equals(tag)) {
          return new app.ui.binding.OrderSummaryStoreBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_summary_collection_store is invalid. Received: " + tag);
      }
      case  LAYOUT_OS_ITEMORDERSUMMARYSTORE: {
        if ("layout/item_order_summary_store_0".equals(tag)) {
          return new app.ui.binding.OrderSummaryBinding8(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_summary_store is invalid. Received: " + tag);
      }
      // (9206 - 1) / 50 = 184. fragment_return_order_summary builds ReturnOrderBinding.
      case  LAYOUT_FRAGMENTRETURNORDERSUMMARY: {
        if ("layout/fragment_return_order_summary_0".equals(tag)) {
          return new app.ui.binding.ReturnOrderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_return_order_summary is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRETURNORDERPRODUCTSUMMARY: {
        if ("layout/item_return_order_product_summary_0".equals(tag)) {
          return new app.ui.binding.ReturnOrderProductBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_return_order_product_summary is invalid. Received: " + tag);
      }
      // dialog_return is 9208, (9208 - 1) / 50 = 184, and builds EmailConfirmationBinding.
      case  LAYOUT_DIALOGRETURN: {
        if ("layout/dialog_return_0".equals(tag)) {
          return new app.ui.binding.EmailConfirmationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_return is invalid. Received: " + tag);
      }
      // (971 - 1) / 50 = 19. dialog_cancel_item builds OrderProductItemBinding2.
      case  LAYOUT_DIALOGCANCELITEM: {
        if ("layout/dialog_cancel_item_0".equals(tag)) {
          return new app.ui.binding.OrderProductItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_cancel_item is invalid. Received: " + tag);
      }
      // (972 - 1) / 50 = 19. dialog_general builds DialogActionsBinding.
      case  LAYOUT_DIALOGGENERAL: {
        if ("layout/dialog_general_0".equals(tag)) {
          return new app.ui.binding.DialogActionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_general is invalid. Received: " + tag);
      }
      // sign_up_fragment and fragment_verification, 7230 and 7231, are the two cases here built
      // from app.auth.databinding; (7230 - 1) / 50 = 144.
      case  LAYOUT_SIGNUPFRAGMENT: {
        if ("layout/sign_up_fragment_0".equals(tag)) {
          return new app.auth.databinding.RegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sign_up_fragment is invalid. Received: " + tag);
      }
      // (7231 - 1) / 50 = 144. fragment_verification builds ForgotPasswordSentBindingImpl.
      case  LAYOUT_FRAGMENTVERIFICATION: {
        if ("layout/fragment_verification_0".equals(tag)) {
          return new app.auth.databinding.ForgotPasswordSentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_verification is invalid. Received: " + tag);
      }
      // bottom_sheet_tabby_payment is local id 147, (147 - 1) / 50 = 2; it is the last case, and a
      // local id that matches none of the labels falls out of the switch.
      case  LAYOUT_BOTTOMSHEETTABBYPAYMENT: {
        if ("layout/bottom_sheet_tabby_payment_0".equals(tag)) {
          return new app.ui.binding.BuyNowPayLaterBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_tabby_payment is invalid. Received: " + tag);
      }
    }
    // Reached for a local id with no case here, for instance 108
    // (LAYOUT_ROWTRENDSCATEGORIESFILTER), which the static block never maps, or any id below 101.
    // getDataBinder returns this null unchanged.
    return null;
  }

  /**
   * Builds the binding for one inflated layout root. The R.layout id is turned into a local id; 0
   * means the layout is unknown and null comes back. Otherwise the root view's tag is required,
   * the local id picks group 0, group 1 or the third-group method, and the matching case checks
   * the tag and constructs the binding. Each call makes a fresh binding object.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an absent key. R.layout.row_empty gives 105; a resource id
    // never put in the static block gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive ids go on; for 0 the method skips every branch and returns null at the end,
    // without reading the tag.
    if(localizedLayoutId > 0) {
      // Read once and passed to whichever switch or method handles the group, so each case
      // compares the same object.
      final Object tag = view.getTag();
      // Checked before routing, so a mapped id whose view is untagged fails here even if no case
      // exists for it.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are handled in groups of 50.
      int group = (localizedLayoutId - 1) / 50;
      // Worked values of (id - 1) / 50: 1 and 50 give 0, 51 and 100 give 1, 101 gives 2 and 9580
      // gives 191. Subtracting 1 first is what keeps 50 in group 0 and 100 in group 1.
      if(group == 0) {
        // Group 0 holds local ids 1 to 50. Each case returns or throws, so control leaves the
        // switch only for an id in that range with no case.
        switch(localizedLayoutId) {
          // PhotoViewBindingImpl and most group 0 classes come from app.databinding, several
          // through imports; four cases build classes from the databinding subpackage beside this
          // mapper instead.
          case  LAYOUT_ACTIVITYFULLSCREENIMAGE: {
            if ("layout/activity_fullscreen_image_0".equals(tag)) {
              return new PhotoViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_fullscreen_image is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTTRENDSPRODUCTFORM: {
            if ("layout/fragment_trends_product_form_0".equals(tag)) {
              return new app.databinding.FragmentTrendsProductFormBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_trends_product_form is invalid. Received: " + tag);
          }
          // fragment_trends_store_product_order_confirmation (28) and
          // fragment_trends_store_product_list (27) build classes from the databinding subpackage
          // beside this mapper; both ids are in group 0.
          case  LAYOUT_FRAGMENTTRENDSSTOREPRODUCTORDERCONFIRMATION: {
            if ("layout/fragment_trends_store_product_order_confirmation_0".equals(tag)) {
              return new com.landerel.maf.databinding.FragmentTrendsStoreProductOrderConfirmationBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_trends_store_product_order_confirmation is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTTRENDSSTOREPRODUCTLIST: {
            if ("layout/fragment_trends_store_product_list_0".equals(tag)) {
              return new com.landerel.maf.databinding.FragmentTrendsStoreProductListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_trends_store_product_list is invalid. Received: " + tag);
          }
          case  LAYOUT_BOTTOMSHEETTRENDSPRODUCTDETAILS: {
            if ("layout/bottom_sheet_trends_product_details_0".equals(tag)) {
              return new app.databinding.BottomSheetTrendsProductDetailsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for bottom_sheet_trends_product_details is invalid. Received: " + tag);
          }
          // CardBalanceBinding is used through its import; fragment_balance_query is local id 6,
          // (6 - 1) / 50 = 0.
          case  LAYOUT_FRAGMENTBALANCEQUERY: {
            if ("layout/fragment_balance_query_0".equals(tag)) {
              return new CardBalanceBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_balance_query is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTBOOKINGCONFIRMATION: {
            if ("layout/fragment_booking_confirmation_0".equals(tag)) {
              return new app.databinding.BookingConfirmationBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_booking_confirmation is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTMAINPURPOSE: {
            if ("layout/fragment_main_purpose_0".equals(tag)) {
              return new app.databinding.CategoryStepBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_main_purpose is invalid. Received: " + tag);
          }
          // LoginOptionsBindingImpl comes from its import; fragment_dialog_authentication is local
          // id 8.
          case  LAYOUT_FRAGMENTDIALOGAUTHENTICATION: {
            if ("layout/fragment_dialog_authentication_0".equals(tag)) {
              return new LoginOptionsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_dialog_authentication is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTFAVORITES: {
            if ("layout/fragment_favorites_0".equals(tag)) {
              return new FavoritesTypesBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_favorites is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTPREFERENCES: {
            if ("layout/fragment_preferences_0".equals(tag)) {
              return new PreferencesBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_preferences is invalid. Received: " + tag);
          }
          // fragment_store_of_future is 21 and its how-it-works screen 22; both are group 0 and
          // build two different app.databinding classes.
          case  LAYOUT_FRAGMENTSTOREOFFUTURE: {
            if ("layout/fragment_store_of_future_0".equals(tag)) {
              return new app.databinding.FragmentNorleMexBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_store_of_future is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTSTOREOFFUTUREHOWITWORKS: {
            if ("layout/fragment_store_of_future_how_it_works_0".equals(tag)) {
              return new HowItWorkItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_store_of_future_how_it_works is invalid. Received: " + tag);
          }
          case  LAYOUT_BOTTOMSHEETCHATWITHUS: {
            if ("layout/bottom_sheet_chat_with_us_0".equals(tag)) {
              return new app.databinding.ChatWithUsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for bottom_sheet_chat_with_us is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTADDVEHICLE: {
            if ("layout/fragment_add_vehicle_0".equals(tag)) {
              return new app.databinding.AddVehicleBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_add_vehicle is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTADDVEHICLESUCCESSFUL: {
            if ("layout/fragment_add_vehicle_successful_0".equals(tag)) {
              return new app.databinding.VehicleAddedBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_add_vehicle_successful is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTMYCARDS: {
            if ("layout/fragment_my_cards_0".equals(tag)) {
              return new app.databinding.MyCardsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_my_cards is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTSTATICCARDINFO: {
            if ("layout/fragment_static_card_info_0".equals(tag)) {
              return new app.databinding.SaveCardBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_static_card_info is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTVEHICLELIST: {
            if ("layout/fragment_vehicle_list_0".equals(tag)) {
              return new app.databinding.VehicleListBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_vehicle_list is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTTPSHOMEPAGE: {
            if ("layout/fragment_tps_home_page_0".equals(tag)) {
              return new app.databinding.TabbedNavigationBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_tps_home_page is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTTICKETLIST: {
            if ("layout/fragment_ticket_list_0".equals(tag)) {
              return new TicketsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_ticket_list is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTVEHICLEPLATESHOWMAPLOCATION: {
            if ("layout/fragment_vehicle_plate_show_map_location_0".equals(tag)) {
              return new MapLocationBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_vehicle_plate_show_map_location is invalid. Received: " + tag);
          }
          // Ids 15 and 18, fragment_plan_my_visit and fragment_smart_parking, are the other two
          // group 0 cases built from the databinding subpackage beside this mapper.
          case  LAYOUT_FRAGMENTPLANMYVISIT: {
            if ("layout/fragment_plan_my_visit_0".equals(tag)) {
              return new com.landerel.maf.databinding.FragmentPlanMyVisitBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_plan_my_visit is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTSMARTPARKING: {
            if ("layout/fragment_smart_parking_0".equals(tag)) {
              return new com.landerel.maf.databinding.FragmentSmartParkingBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_smart_parking is invalid. Received: " + tag);
          }
          // (17 - 1) / 50 = 0. fragment_search builds SearchBarBinding.
          case  LAYOUT_FRAGMENTSEARCH: {
            if ("layout/fragment_search_0".equals(tag)) {
              return new app.databinding.SearchBarBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
          }
          // Ids 45, 46, 48 and 50 are the home item layouts that fall in group 0; item_home_trends
          // at 52 does not and is a group 1 case.
          case  LAYOUT_ITEMHOMEMOEHEADER: {
            if ("layout/item_home_moe_header_0".equals(tag)) {
              return new app.databinding.DiscoverBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_home_moe_header is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMHOMEMOEBANNER: {
            if ("layout/item_home_moe_banner_0".equals(tag)) {
              return new app.databinding.UspBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_home_moe_banner is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMHOMESHOPPINGONLINE: {
            if ("layout/item_home_shopping_online_0".equals(tag)) {
              return new app.databinding.StoresListBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_home_shopping_online is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMHOMESMBUONLINE: {
            if ("layout/item_home_smbu_online_0".equals(tag)) {
              return new app.databinding.CalneDexShopsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_home_smbu_online is invalid. Received: " + tag);
          }
          // (31 - 1) / 50 = 0. item_announcement builds the imported AnnouncementItemBinding.
          case  LAYOUT_ITEMANNOUNCEMENT: {
            if ("layout/item_announcement_0".equals(tag)) {
              return new AnnouncementItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_announcement is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMDISCOVERMOREITEMMOE: {
            if ("layout/item_discover_more_item_moe_0".equals(tag)) {
              return new app.databinding.DiscoverMoreBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_discover_more_item_moe is invalid. Received: " + tag);
          }
          // fragment_trends_search is 26 and is the last label written in the group 0 switch.
          case  LAYOUT_FRAGMENTTRENDSSEARCH: {
            if ("layout/fragment_trends_search_0".equals(tag)) {
              return new app.databinding.TrendsSearchBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_trends_search is invalid. Received: " + tag);
          }
        }
        // Reached only for a group 0 id with no case. Returning here means such an id never
        // reaches the group 1 switch or getDataBinderThirdGroup.
        return null;
      }
      // Group 1 is local ids 51 to 100. This test runs only after group 0 has been ruled out,
      // since that branch always returns.
      if(group == 1) {
        switch(localizedLayoutId) {
          // item_moe_home_smbu_online_shop is 58, (58 - 1) / 50 = 1, and builds the same
          // StoreBinding class as item_home_dining_store does in getDataBinderThirdGroup.
          case  LAYOUT_ITEMMOEHOMESMBUONLINESHOP: {
            if ("layout/item_moe_home_smbu_online_shop_0".equals(tag)) {
              return new app.databinding.StoreBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_moe_home_smbu_online_shop is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMHOMETRENDS: {
            if ("layout/item_home_trends_0".equals(tag)) {
              return new app.databinding.TrendsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_home_trends is invalid. Received: " + tag);
          }
          // (69 - 1) / 50 = 1. item_reservation_callus builds CallUsBinding.
          case  LAYOUT_ITEMRESERVATIONCALLUS: {
            if ("layout/item_reservation_callus_0".equals(tag)) {
              return new app.databinding.CallUsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_reservation_callus is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMMAINPURPOSE: {
            if ("layout/item_main_purpose_0".equals(tag)) {
              return new app.databinding.PurposeCategoryItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_main_purpose is invalid. Received: " + tag);
          }
          // ImageBinding2 comes from its app.databinding import; item_trends_product_details_image
          // is 74, (74 - 1) / 50 = 1.
          case  LAYOUT_ITEMTRENDSPRODUCTDETAILSIMAGE: {
            if ("layout/item_trends_product_details_image_0".equals(tag)) {
              return new ImageBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for item_trends_product_details_image is invalid. Received: " + tag);
          }
          // The unqualified GifLoaderBinding here is the imported app.databinding class;
          // layout_progress_maf at 1207 builds app.ui.binding.GifLoaderBinding in
          // getDataBinderThirdGroup, so the two progress layouts get different classes.
          case  LAYOUT_LAYOUTMAFPROGRESS: {
            if ("layout/layout_maf_progress_0".equals(tag)) {
              return new GifLoaderBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_maf_progress is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTTOOLBARTRANSPARENT: {
            if ("layout/layout_toolbar_transparent_0".equals(tag)) {
              return new ToolbarTitleBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_toolbar_transparent is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMNOTIFICATION: {
            if ("layout/item_notification_0".equals(tag)) {
              return new NotificationItemBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for item_notification is invalid. Received: " + tag);
          }
          // item_preferences (67) builds the imported app.databinding.SubCategoryItemBinding2;
          // item_filter_size builds the app.ui.binding class with the same simple name.
          case  LAYOUT_ITEMPREFERENCES: {
            if ("layout/item_preferences_0".equals(tag)) {
              return new SubCategoryItemBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for item_preferences is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMPARTICIPATINGBRANDMOE: {
            if ("layout/item_participating_brand_moe_0".equals(tag)) {
              return new app.databinding.StoreHeaderBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for item_participating_brand_moe is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMTRENDSSEARCHCHAR: {
            if ("layout/item_trends_search_char_0".equals(tag)) {
              return new app.databinding.TextBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_trends_search_char is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMTRENDSSEARCHSTORE: {
            if ("layout/item_trends_search_store_0".equals(tag)) {
              return new app.databinding.StoreInfoBinding3(component, view);
            }
            throw new IllegalArgumentException("The tag for item_trends_search_store is invalid. Received: " + tag);
          }
          // layout_trends_search_filter_selected is 97, the highest id in this switch; (97 - 1) /
          // 50 = 1.
          case  LAYOUT_LAYOUTTRENDSSEARCHFILTERSELECTED: {
            if ("layout/layout_trends_search_filter_selected_0".equals(tag)) {
              return new app.databinding.VehicleCountBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_trends_search_filter_selected is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMPRODUCT: {
            if ("layout/item_product_0".equals(tag)) {
              return new ProductCardBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_product is invalid. Received: " + tag);
          }
          // (65 - 1) / 50 = 1. item_pager_smart_parking_reservation builds ZenmeTorItemBinding.
          case  LAYOUT_ITEMPAGERSMARTPARKINGRESERVATION: {
            if ("layout/item_pager_smart_parking_reservation_0".equals(tag)) {
              return new app.databinding.ZenmeTorItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_pager_smart_parking_reservation is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMSMARTPARKINGVEHICLES: {
            if ("layout/item_smart_parking_vehicles_0".equals(tag)) {
              return new app.databinding.ItemSmartParkingVehiclesBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_smart_parking_vehicles is invalid. Received: " + tag);
          }
          // item_search_filter is 70 and builds the imported FilterChipBinding; it is the last
          // label written in this switch.
          case  LAYOUT_ITEMSEARCHFILTER: {
            if ("layout/item_search_filter_0".equals(tag)) {
              return new FilterChipBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_search_filter is invalid. Received: " + tag);
          }
          // The case order inside a switch does not matter, but the case must sit in the switch
          // for its group.
          // Last case of group 1, local id 100. Id 101 and up belong in getDataBinderThirdGroup.
        }
        // Reached for a group 1 id with no case, for example 51 if a layout were mapped to it; the
        // method returns here without trying getDataBinderThirdGroup.
        return null;
      }
      // Groups 0 and 1 are inline; group 2 and the ones above it (local ids 101 and up) are in their
      // own method.
      if(group >= 2) {
        // Passes the tag already checked for null; the third-group method switches on the raw
        // local id, not on the group number.
        return getDataBinderThirdGroup(component, view, localizedLayoutId, tag);
      }
    }
    // Reached only when the local id is 0, since every positive id yields a group of 0 or more and
    // each of the three branches returns.
    return null;
  }

  /**
   * The overload for layouts whose root is an array of views. It never builds a binding: every
   * path returns null, and the only other outcome is a RuntimeException when the layout is mapped
   * and the first view has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Checked before indexing views[0], so a null or empty array returns null without touching the
    // lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same rule as the single-view overload: a resource id not in the table gives 0 and skips the
    // tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; later views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached on every path that does not throw, including a mapped layout whose first view
    // carries a tag.
    return null;
  }

  /**
   * Maps a root tag such as "layout/row_empty_0" back to R.layout.row_empty through
   * InnerLayoutIdLookup. Returns 0 for a null tag or a tag with no entry, the same 0 that the
   * layout lookup uses for an unknown layout.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns before the map is consulted, so a null tag gives 0 without a lookup.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes only when an entry exists; a missing tag gives null from the map and 0 here, so no
    // NullPointerException can come from unboxing.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a binding variable id: 172 gives "viewModel" and 0 gives "_all".
   * SparseArray.get returns null for an id with no entry, such as 174, and that null is returned
   * as is.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers this one relies on. One is added, the base adapters mapper from the
   * data-binding library; 13 is only the list's initial capacity. A new list and a new mapper are
   * built on every call, so a caller's changes to the result touch nothing else.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(13);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Fixed table from binding variable id to variable name, read by convertBrIdToString. Keys run
   * from 0 to 173 without gaps, so 174 entries match the initial capacity exactly.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(174);

    static {
      // Id 0 is the data-binding library's reserved _all entry. The names that follow are mostly
      // alphabetical, but convertBrIdToString looks up by key, so a name's alphabetical place does
      // not matter.
      sKeys.put(0, "_all");
      sKeys.put(1, "actionName");
      sKeys.put(2, "address");
      sKeys.put(3, "announcement");
      sKeys.put(4, "areaName");
      sKeys.put(5, "arrivalDate");
      sKeys.put(6, "available");
      sKeys.put(7, "availablePercentage");
      sKeys.put(8, "availableTime");
      sKeys.put(9, "balanceAmountText");
      sKeys.put(10, "balancePointsText");
      sKeys.put(11, "bookingData");
      sKeys.put(12, "bookingTime");
      sKeys.put(13, "buttonName");
      sKeys.put(14, "card");
      sKeys.put(15, "cardBrand");
      sKeys.put(16, "cardImage");
      sKeys.put(17, "cardNumberValid");
      sKeys.put(18, "cartData");
      sKeys.put(19, "categoriesTitles");
      sKeys.put(20, "category");
      sKeys.put(21, "categoryName");
      sKeys.put(22, "checked");
      sKeys.put(23, "children");
      sKeys.put(24, "cityName");
      sKeys.put(25, "colorItem");
      sKeys.put(26, "count");
      sKeys.put(27, "countryCode");
      sKeys.put(28, "countryName");
      sKeys.put(29, "ctaText");
      sKeys.put(30, "currentStep");
      sKeys.put(31, "cvvValid");
      sKeys.put(32, "data");
      sKeys.put(33, "defaultCountry");
      sKeys.put(34, "departureDate");
      sKeys.put(35, "description");
      sKeys.put(36, "dining");
      sKeys.put(37, "direction");
      sKeys.put(38, "duration");
      sKeys.put(39, "email");
      sKeys.put(40, "emptyBag");
      sKeys.put(41, "emptyMessage");
      sKeys.put(42, "emptyProductMsg");
      sKeys.put(43, "emptyTitle");
      sKeys.put(44, "event");
      sKeys.put(45, "eventOfferDetail");
      sKeys.put(46, "expiryDateValid");
      sKeys.put(47, "faq");
      sKeys.put(48, "filterBy");
      sKeys.put(49, "filterItem");
      sKeys.put(50, "filterValue");
      sKeys.put(51, "filterViewModel");
      sKeys.put(52, "flagEmoji");
      sKeys.put(53, "gender");
      sKeys.put(54, "greetingMessage");
      sKeys.put(55, "guestPersonalDetails");
      sKeys.put(56, "header");
      sKeys.put(57, "hideTutorial");
      sKeys.put(58, "hint");
      sKeys.put(59, "holderNameFirstLaunch");
      sKeys.put(60, "howItWorkItem");
      sKeys.put(61, "imageUrl");
      sKeys.put(62, "images");
      sKeys.put(63, "inStock");
      sKeys.put(64, "isEmpty");
      sKeys.put(65, "isFilterSelected");
      sKeys.put(66, "isFinalPosition");
      sKeys.put(67, "isFromStorePage");
      sKeys.put(68, "isFromWishList");
      sKeys.put(69, "isGuestFlow");
      sKeys.put(70, "isGuestUser");
      sKeys.put(71, "isOpenedFromCheckout");
      sKeys.put(72, "isParkingAvailabilityEnabled");
      sKeys.put(73, "isEvnoLixEnabled");
      sKeys.put(74, "isReturnOnlineMethod");
      sKeys.put(75, "isSelected");
      sKeys.put(76, "isShowingBillingAddress");
      sKeys.put(77, "isShowingEmaillAddress");
      sKeys.put(78, "isValetParkingEnabled");
      sKeys.put(79, "item");
      sKeys.put(80, "itemPosition");
      sKeys.put(81, "lastPosition");
      sKeys.put(82, "lastUpdatedText");
      sKeys.put(83, "listener");
      sKeys.put(84, "loading");
      sKeys.put(85, "memberId");
      sKeys.put(86, "cyreTorService");
      sKeys.put(87, "mobileNumber");
      sKeys.put(88, "model");
      sKeys.put(89, "nameValid");
      sKeys.put(90, "notification");
      sKeys.put(91, "numberOfMoreImages");
      sKeys.put(92, "offer");
      sKeys.put(93, "onRemoveWishlistItemListener");
      sKeys.put(94, "optionSelectedName");
      sKeys.put(95, "order");
      sKeys.put(96, "orderConfirmation");
      sKeys.put(97, "orderProduct");
      sKeys.put(98, "packageDetails");
      sKeys.put(99, "parkingFees");
      sKeys.put(100, "parkingMessage");
      sKeys.put(101, "parkingSummary");
      sKeys.put(102, "paymentMethod");
      sKeys.put(103, "paymentType");
      sKeys.put(104, "phoneNumber");
      sKeys.put(105, "plateNumber");
      sKeys.put(106, "policyDescription");
      sKeys.put(107, "policyTitle");
      sKeys.put(108, "position");
      sKeys.put(109, "preferencesItem");
      sKeys.put(110, "primaryCardHandling");
      sKeys.put(111, "product");
      sKeys.put(112, "productCount");
      sKeys.put(113, "productOption");
      sKeys.put(114, "productsCount");
      sKeys.put(115, "profile");
      sKeys.put(116, "quantity");
      sKeys.put(117, "reservationsState");
      sKeys.put(118, "zenmeTor");
      sKeys.put(119, "zenmeTorItem");
      sKeys.put(120, "resultCount");
      sKeys.put(121, "returnMethod");
      sKeys.put(122, "returnedProduct");
      sKeys.put(123, "returnedReason");
      sKeys.put(124, "screenSubTitle");
      sKeys.put(125, "screenTitle");
      sKeys.put(126, "selected");
      sKeys.put(127, "selectedFilters");
      sKeys.put(128, "selectedPackage");
      sKeys.put(129, "service");
      sKeys.put(130, "sessionDetails");
      sKeys.put(131, "sessionTime");
      sKeys.put(132, "shoppingBagItem");
      sKeys.put(133, "shoppingBagItemsCount");
      sKeys.put(134, "showAddAddress");
      sKeys.put(135, "showAddCard");
      sKeys.put(136, "showClearBtn");
      sKeys.put(137, "showContent");
      sKeys.put(138, "showNoResult");
      sKeys.put(139, "showProgress");
      sKeys.put(140, "sizeItem");
      sKeys.put(141, "sizeValue");
      sKeys.put(142, "smartParkingLastUpdatedText");
      sKeys.put(143, "sort");
      sKeys.put(144, "startRotation");
      sKeys.put(145, "store");
      sKeys.put(146, "storeDescription");
      sKeys.put(147, "storeDetailsStatusVisibility");
      sKeys.put(148, "storeLocation");
      sKeys.put(149, "storeName");
      sKeys.put(150, "norleMex");
      sKeys.put(151, "storeProduct");
      sKeys.put(152, "storeQuantity");
      sKeys.put(153, "stylist");
      sKeys.put(154, "subOrder");
      sKeys.put(155, "subOrderId");
      sKeys.put(156, "subOrderStatusId");
      sKeys.put(157, "subTitle");
      sKeys.put(158, "subTitleIcon");
      sKeys.put(159, "thumbnail");
      sKeys.put(160, "title");
      sKeys.put(161, "toolbarTitle");
      sKeys.put(162, "total");
      sKeys.put(163, "totalPrice");
      sKeys.put(164, "totalSteps");
      sKeys.put(165, "trendsCategory");
      sKeys.put(166, "tutorialShown");
      sKeys.put(167, "vehicle");
      sKeys.put(168, "vehiclesCollapsed");
      sKeys.put(169, "vehiclesCount");
      sKeys.put(170, "vehiclesLimitExceeded");
      sKeys.put(171, "vehiclesState");
      // convertBrIdToString(172) returns "viewModel".
      sKeys.put(172, "viewModel");
      // 173 is the highest key; convertBrIdToString(174) and any larger id return null.
      sKeys.put(173, "width");
    }
  }

  /**
   * Table from root tag string to R.layout id, read by getLayoutId. Its keys are the same literals
   * the cases in getDataBinder and getDataBinderThirdGroup compare against, so a layout added to
   * the binder switches needs a matching key here for getLayoutId to find it.
   */
  public static class InnerLayoutIdLookup {
    /**
     * HashMap keeps one value per key: putting a tag again replaces its value, so the map never
     * holds two entries for one tag. 116 is the initial capacity; the map resizes as it fills.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(116);

    static {
      // Keys follow the "layout/<name>_0" form the binding cases check; values come from the app's
      // R class, so renaming a layout means editing the key literal and the R field reference
      // together.
      sKeys.put("layout/item_product_row_0", com.belongi.citycenter.R.layout.item_product_row);
      sKeys.put("layout/fragment_pay_with_share_0", com.belongi.citycenter.R.layout.fragment_pay_with_share);
      sKeys.put("layout/layout_smbu_quantity_view_0", com.belongi.citycenter.R.layout.layout_smbu_quantity_view);
      sKeys.put("layout/layout_expandable_arrow_view_0", com.belongi.citycenter.R.layout.layout_expandable_arrow_view);
      sKeys.put("layout/item_product_colour_option_layout_0", com.belongi.citycenter.R.layout.item_product_colour_option_layout);
      sKeys.put("layout/item_product_size_option_layout_0", com.belongi.citycenter.R.layout.item_product_size_option_layout);
      sKeys.put("layout/new_item_product_options_0", com.belongi.citycenter.R.layout.new_item_product_options);
      sKeys.put("layout/new_item_product_details_image_0", com.belongi.citycenter.R.layout.new_item_product_details_image);
      sKeys.put("layout/layout_option_size_layout_0", com.belongi.citycenter.R.layout.layout_option_size_layout);
      sKeys.put("layout/layout_option_color_layout_0", com.belongi.citycenter.R.layout.layout_option_color_layout);
      sKeys.put("layout/layout_progress_maf_0", com.belongi.citycenter.R.layout.layout_progress_maf);
      sKeys.put("layout/product_details_tabby_layout_0", com.belongi.citycenter.R.layout.product_details_tabby_layout);
      sKeys.put("layout/layout_product_delivery_time_0", com.belongi.citycenter.R.layout.layout_product_delivery_time);
      sKeys.put("layout/product_details_option_and_info_layout_0", com.belongi.citycenter.R.layout.product_details_option_and_info_layout);
      sKeys.put("layout/product_details_price_layout_0", com.belongi.citycenter.R.layout.product_details_price_layout);
      sKeys.put("layout/product_details_info_layout_0", com.belongi.citycenter.R.layout.product_details_info_layout);
      sKeys.put("layout/product_details_tags_layout_0", com.belongi.citycenter.R.layout.product_details_tags_layout);
      sKeys.put("layout/fragment_smbonline_product_details_new_0", com.belongi.citycenter.R.layout.fragment_smbonline_product_details_new);
      // Tag for local id 1; getLayoutId("layout/activity_fullscreen_image_0") returns
      // R.layout.activity_fullscreen_image.
      sKeys.put("layout/activity_fullscreen_image_0", com.belongi.citycenter.R.layout.activity_fullscreen_image);
      sKeys.put("layout/fragment_balance_query_0", com.belongi.citycenter.R.layout.fragment_balance_query);
      sKeys.put("layout/fragment_main_purpose_0", com.belongi.citycenter.R.layout.fragment_main_purpose);
      sKeys.put("layout/fragment_booking_confirmation_0", com.belongi.citycenter.R.layout.fragment_booking_confirmation);
      sKeys.put("layout/row_reserved_parking_0", com.belongi.citycenter.R.layout.row_reserved_parking);
      sKeys.put("layout/item_reservation_callus_0", com.belongi.citycenter.R.layout.item_reservation_callus);
      sKeys.put("layout/row_reserved_parking_0", com.belongi.citycenter.R.layout.row_reserved_parking);
      sKeys.put("layout/row_reserve_parking_available_time_0", com.belongi.citycenter.R.layout.row_reserve_parking_available_time);
      sKeys.put("layout/item_reservation_callus_0", com.belongi.citycenter.R.layout.item_reservation_callus);
      sKeys.put("layout/item_main_purpose_0", com.belongi.citycenter.R.layout.item_main_purpose);
      sKeys.put("layout/bottom_sheet_trends_product_details_0", com.belongi.citycenter.R.layout.bottom_sheet_trends_product_details);
      sKeys.put("layout/fragment_trends_product_form_0", com.belongi.citycenter.R.layout.fragment_trends_product_form);
      sKeys.put("layout/fragment_trends_store_product_list_0", com.belongi.citycenter.R.layout.fragment_trends_store_product_list);
      sKeys.put("layout/fragment_trends_store_product_order_confirmation_0", com.belongi.citycenter.R.layout.fragment_trends_store_product_order_confirmation);
      sKeys.put("layout/fragment_dialog_authentication_0", com.belongi.citycenter.R.layout.fragment_dialog_authentication);
      // The tag for dialog_progress, whose resource id INTERNAL_LAYOUT_ID_LOOKUP maps to 150.
      sKeys.put("layout/dialog_progress_0", com.belongi.citycenter.R.layout.dialog_progress);
      sKeys.put("layout/fragment_favorites_0", com.belongi.citycenter.R.layout.fragment_favorites);
      sKeys.put("layout/fragment_preferences_0", com.belongi.citycenter.R.layout.fragment_preferences);
      sKeys.put("layout/fragment_store_of_future_0", com.belongi.citycenter.R.layout.fragment_store_of_future);
      sKeys.put("layout/fragment_store_of_future_how_it_works_0", com.belongi.citycenter.R.layout.fragment_store_of_future_how_it_works);
      sKeys.put("layout/fragment_add_vehicle_0", com.belongi.citycenter.R.layout.fragment_add_vehicle);
      sKeys.put("layout/fragment_add_vehicle_successful_0", com.belongi.citycenter.R.layout.fragment_add_vehicle_successful);
      sKeys.put("layout/fragment_my_cards_0", com.belongi.citycenter.R.layout.fragment_my_cards);
      sKeys.put("layout/fragment_static_card_info_0", com.belongi.citycenter.R.layout.fragment_static_card_info);
      sKeys.put("layout/fragment_tps_home_page_0", com.belongi.citycenter.R.layout.fragment_tps_home_page);
      sKeys.put("layout/fragment_vehicle_list_0", com.belongi.citycenter.R.layout.fragment_vehicle_list);
      sKeys.put("layout/fragment_ticket_list_0", com.belongi.citycenter.R.layout.fragment_ticket_list);
      sKeys.put("layout/fragment_vehicle_plate_show_map_location_0", com.belongi.citycenter.R.layout.fragment_vehicle_plate_show_map_location);
      sKeys.put("layout/item_announcement_0", com.belongi.citycenter.R.layout.item_announcement);
      sKeys.put("layout/item_discover_more_item_moe_0", com.belongi.citycenter.R.layout.item_discover_more_item_moe);
      sKeys.put("layout/item_participating_brand_moe_0", com.belongi.citycenter.R.layout.item_participating_brand_moe);
      sKeys.put("layout/fragment_trends_search_0", com.belongi.citycenter.R.layout.fragment_trends_search);
      sKeys.put("layout/item_trends_search_char_0", com.belongi.citycenter.R.layout.item_trends_search_char);
      sKeys.put("layout/item_trends_search_store_0", com.belongi.citycenter.R.layout.item_trends_search_store);
      sKeys.put("layout/layout_trends_search_filter_selected_0", com.belongi.citycenter.R.layout.layout_trends_search_filter_selected);
      sKeys.put("layout/item_notification_0", com.belongi.citycenter.R.layout.item_notification);
      sKeys.put("layout/item_preferences_0", com.belongi.citycenter.R.layout.item_preferences);
      sKeys.put("layout/item_product_0", com.belongi.citycenter.R.layout.item_product);
      sKeys.put("layout/item_search_filter_0", com.belongi.citycenter.R.layout.item_search_filter);
      // Covers ids 97 to 100, the end of group 1.
      // Covers ids 101 to 104, the first layouts handled by getDataBinderThirdGroup.
      sKeys.put("layout/item_trends_product_details_image_0", com.belongi.citycenter.R.layout.item_trends_product_details_image);
      // Tag for layout_maf_progress, the group 1 layout at local id 80; layout_progress_maf has
      // its own tag further up.
      sKeys.put("layout/layout_maf_progress_0", com.belongi.citycenter.R.layout.layout_maf_progress);
      sKeys.put("layout/layout_toolbar_transparent_0", com.belongi.citycenter.R.layout.layout_toolbar_transparent);
      // getLayoutId("layout/row_empty_0") returns R.layout.row_empty, the resource id that
      // INTERNAL_LAYOUT_ID_LOOKUP maps to 105.
      sKeys.put("layout/row_empty_0", com.belongi.citycenter.R.layout.row_empty);
      sKeys.put("layout/item_explore_moe_0", com.belongi.citycenter.R.layout.item_explore_moe);
      sKeys.put("layout/item_home_moe_header_0", com.belongi.citycenter.R.layout.item_home_moe_header);
      sKeys.put("layout/fragment_search_0", com.belongi.citycenter.R.layout.fragment_search);
      sKeys.put("layout/item_home_dining_store_0", com.belongi.citycenter.R.layout.item_home_dining_store);
      sKeys.put("layout/fragment_new_categories_0", com.belongi.citycenter.R.layout.fragment_new_categories);
      sKeys.put("layout/item_new_category_0", com.belongi.citycenter.R.layout.item_new_category);
      sKeys.put("layout/fragment_cart_0", com.belongi.citycenter.R.layout.fragment_cart);
      sKeys.put("layout/layout_new_in_0", com.belongi.citycenter.R.layout.layout_new_in);
      sKeys.put("layout/layout_store_products_0", com.belongi.citycenter.R.layout.layout_store_products);
      sKeys.put("layout/item_new_in_product_row_0", com.belongi.citycenter.R.layout.item_new_in_product_row);
      sKeys.put("layout/fragment_new_categories_pager_0", com.belongi.citycenter.R.layout.fragment_new_categories_pager);
      sKeys.put("layout/fragment_sub_categories_list_0", com.belongi.citycenter.R.layout.fragment_sub_categories_list);
      sKeys.put("layout/item_new_sub_category_0", com.belongi.citycenter.R.layout.item_new_sub_category);
      sKeys.put("layout/fragment_products_list_0", com.belongi.citycenter.R.layout.fragment_products_list);
      sKeys.put("layout/item_product_full_0", com.belongi.citycenter.R.layout.item_product_full);
      sKeys.put("layout/fragment_sort_products_0", com.belongi.citycenter.R.layout.fragment_sort_products);
      sKeys.put("layout/layout_price_range_boxes_0", com.belongi.citycenter.R.layout.layout_price_range_boxes);
      sKeys.put("layout/fragment_price_range_0", com.belongi.citycenter.R.layout.fragment_price_range);
      sKeys.put("layout/item_toggle_filter_0", com.belongi.citycenter.R.layout.item_toggle_filter);
      sKeys.put("layout/item_filter_0", com.belongi.citycenter.R.layout.item_filter);
      sKeys.put("layout/fragment_products_filter_0", com.belongi.citycenter.R.layout.fragment_products_filter);
      sKeys.put("layout/fragment_filter_items_0", com.belongi.citycenter.R.layout.fragment_filter_items);
      sKeys.put("layout/fragment_moe_sub_category_0", com.belongi.citycenter.R.layout.fragment_moe_sub_category);
      sKeys.put("layout/item_checkable_filter_0", com.belongi.citycenter.R.layout.item_checkable_filter);
      sKeys.put("layout/layout_new_arrivals_0", com.belongi.citycenter.R.layout.layout_new_arrivals);
      sKeys.put("layout/item_last_product_0", com.belongi.citycenter.R.layout.item_last_product);
      sKeys.put("layout/item_checkable_store_brand_0", com.belongi.citycenter.R.layout.item_checkable_store_brand);
      sKeys.put("layout/fragment_filter_store_list_0", com.belongi.citycenter.R.layout.fragment_filter_store_list);
      sKeys.put("layout/item_checkable_brand_0", com.belongi.citycenter.R.layout.item_checkable_brand);
      sKeys.put("layout/fragment_filter_brand_list_0", com.belongi.citycenter.R.layout.fragment_filter_brand_list);
      sKeys.put("layout/item_gender_filter_0", com.belongi.citycenter.R.layout.item_gender_filter);
      // Collection-location and colour and size filter tags sit here, before
      // fragment_gender_filter, though their local ids (9640 to 9647) are higher; order in a
      // HashMap has no meaning.
      sKeys.put("layout/fragment_collection_location_0", com.belongi.citycenter.R.layout.fragment_collection_location);
      sKeys.put("layout/item_collection_locations_layout_0", com.belongi.citycenter.R.layout.item_collection_locations_layout);
      sKeys.put("layout/fragment_colors_filter_0", com.belongi.citycenter.R.layout.fragment_colors_filter);
      sKeys.put("layout/item_filter_color_0", com.belongi.citycenter.R.layout.item_filter_color);
      sKeys.put("layout/fragment_sizes_filter_0", com.belongi.citycenter.R.layout.fragment_sizes_filter);
      sKeys.put("layout/item_filter_size_0", com.belongi.citycenter.R.layout.item_filter_size);
      sKeys.put("layout/fragment_sub_filter_0", com.belongi.citycenter.R.layout.fragment_sub_filter);
      sKeys.put("layout/item_checkable_sub_filter_0", com.belongi.citycenter.R.layout.item_checkable_sub_filter);
      sKeys.put("layout/fragment_gender_filter_0", com.belongi.citycenter.R.layout.fragment_gender_filter);
      sKeys.put("layout/fragment_sub_categories_filter_0", com.belongi.citycenter.R.layout.fragment_sub_categories_filter);
      sKeys.put("layout/fragment_summary_appointment_0", com.belongi.citycenter.R.layout.fragment_summary_appointment);
      sKeys.put("layout/layout_product_info_0", com.belongi.citycenter.R.layout.layout_product_info);
      sKeys.put("layout/fragment_confirm_appointment_0", com.belongi.citycenter.R.layout.fragment_confirm_appointment);
      sKeys.put("layout/layout_user_info_booking_0", com.belongi.citycenter.R.layout.layout_user_info_booking);
      sKeys.put("layout/fragment_smbonline_book_appointment_0", com.belongi.citycenter.R.layout.fragment_smbonline_book_appointment);
      sKeys.put("layout/book_appointment_steps_layout_0", com.belongi.citycenter.R.layout.book_appointment_steps_layout);
      sKeys.put("layout/product_info_layout_0", com.belongi.citycenter.R.layout.product_info_layout);
      sKeys.put("layout/store_details_layout_0", com.belongi.citycenter.R.layout.store_details_layout);
      sKeys.put("layout/booking_date_layout_0", com.belongi.citycenter.R.layout.booking_date_layout);
      sKeys.put("layout/booking_time_layout_0", com.belongi.citycenter.R.layout.booking_time_layout);
      sKeys.put("layout/row_booking_time_item_0", com.belongi.citycenter.R.layout.row_booking_time_item);
      sKeys.put("layout/fragment_smart_parking_0", com.belongi.citycenter.R.layout.fragment_smart_parking);
      sKeys.put("layout/item_smart_parking_vehicles_0", com.belongi.citycenter.R.layout.item_smart_parking_vehicles);
      sKeys.put("layout/item_pager_smart_parking_reservation_0", com.belongi.citycenter.R.layout.item_pager_smart_parking_reservation);
      sKeys.put("layout/fragment_plan_my_visit_0", com.belongi.citycenter.R.layout.fragment_plan_my_visit);
      sKeys.put("layout/item_category_0", com.belongi.citycenter.R.layout.item_category);
      sKeys.put("layout/fragment_categories_0", com.belongi.citycenter.R.layout.fragment_categories);
      sKeys.put("layout/fragment_sub_categories_0", com.belongi.citycenter.R.layout.fragment_sub_categories);
      sKeys.put("layout/fragment_children_list_0", com.belongi.citycenter.R.layout.fragment_children_list);
      sKeys.put("layout/fragment_orders_list_0", com.belongi.citycenter.R.layout.fragment_orders_list);
      sKeys.put("layout/item_order_0", com.belongi.citycenter.R.layout.item_order);
      sKeys.put("layout/fragment_order_details_0", com.belongi.citycenter.R.layout.fragment_order_details);
      sKeys.put("layout/layout_order_details_placeorder_0", com.belongi.citycenter.R.layout.layout_order_details_placeorder);
      sKeys.put("layout/layout_order_details_unavailable_0", com.belongi.citycenter.R.layout.layout_order_details_unavailable);
      sKeys.put("layout/layout_order_details_closed_0", com.belongi.citycenter.R.layout.layout_order_details_closed);
      sKeys.put("layout/layout_order_details_payment_unsuccefull_0", com.belongi.citycenter.R.layout.layout_order_details_payment_unsuccefull);
      sKeys.put("layout/layout_order_details_payment_pending_0", com.belongi.citycenter.R.layout.layout_order_details_payment_pending);
      sKeys.put("layout/layout_step_order_message_0", com.belongi.citycenter.R.layout.layout_step_order_message);
      sKeys.put("layout/layout_estimated_delivery_time_0", com.belongi.citycenter.R.layout.layout_estimated_delivery_time);
      sKeys.put("layout/layout_delivery_details_0", com.belongi.citycenter.R.layout.layout_delivery_details);
      sKeys.put("layout/layout_collection_details_0", com.belongi.citycenter.R.layout.layout_collection_details);
      sKeys.put("layout/layout_billing_details_0", com.belongi.citycenter.R.layout.layout_billing_details);
      sKeys.put("layout/item_orders_details_0", com.belongi.citycenter.R.layout.item_orders_details);
      sKeys.put("layout/item_products_details_0", com.belongi.citycenter.R.layout.item_products_details);
      sKeys.put("layout/item_collection_details_layout_0", com.belongi.citycenter.R.layout.item_collection_details_layout);
      sKeys.put("layout/fragment_order_item_details_bottom_sheet_0", com.belongi.citycenter.R.layout.fragment_order_item_details_bottom_sheet);
      sKeys.put("layout/item_cart_0", com.belongi.citycenter.R.layout.item_cart);
      sKeys.put("layout/item_cart_items_0", com.belongi.citycenter.R.layout.item_cart_items);
      sKeys.put("layout/dialog_remove_item_0", com.belongi.citycenter.R.layout.dialog_remove_item);
      sKeys.put("layout/fragment_cards_list_0", com.belongi.citycenter.R.layout.fragment_cards_list);
      sKeys.put("layout/fragment_addresses_list_0", com.belongi.citycenter.R.layout.fragment_addresses_list);
      sKeys.put("layout/layout_addresses_empty_state_0", com.belongi.citycenter.R.layout.layout_addresses_empty_state);
      sKeys.put("layout/fragment_shipping_address_0", com.belongi.citycenter.R.layout.fragment_shipping_address);
      sKeys.put("layout/layout_shipping_addresses_empty_state_0", com.belongi.citycenter.R.layout.layout_shipping_addresses_empty_state);
      sKeys.put("layout/item_shipping_addresses_list_0", com.belongi.citycenter.R.layout.item_shipping_addresses_list);
      sKeys.put("layout/item_addresses_list_0", com.belongi.citycenter.R.layout.item_addresses_list);
      sKeys.put("layout/item_primary_address_header_0", com.belongi.citycenter.R.layout.item_primary_address_header);
      sKeys.put("layout/item_saved_addresses_header_0", com.belongi.citycenter.R.layout.item_saved_addresses_header);
      sKeys.put("layout/fragment_add_edit_address_0", com.belongi.citycenter.R.layout.fragment_add_edit_address);
      sKeys.put("layout/layout_cards_empty_state_0", com.belongi.citycenter.R.layout.layout_cards_empty_state);
      sKeys.put("layout/item_cards_list_0", com.belongi.citycenter.R.layout.item_cards_list);
      sKeys.put("layout/item_primary_card_header_0", com.belongi.citycenter.R.layout.item_primary_card_header);
      sKeys.put("layout/item_saved_cards_header_0", com.belongi.citycenter.R.layout.item_saved_cards_header);
      sKeys.put("layout/fragment_edit_card_0", com.belongi.citycenter.R.layout.fragment_edit_card);
      // Payment-method tags for the five layouts at local ids 9580 to 9584.
      sKeys.put("layout/fragment_calnedex_payment_new_methods_0", com.belongi.citycenter.R.layout.fragment_calnedex_payment_new_methods);
      sKeys.put("layout/item_calnedex_payment_credit_0", com.belongi.citycenter.R.layout.item_calnedex_payment_credit);
      sKeys.put("layout/item_calnedex_payment_methods_tabby_0", com.belongi.citycenter.R.layout.item_calnedex_payment_methods_tabby);
      sKeys.put("layout/item_calnedex_payment_card_0", com.belongi.citycenter.R.layout.item_calnedex_payment_card);
      sKeys.put("layout/item_payment_cards_options_0", com.belongi.citycenter.R.layout.item_payment_cards_options);
      sKeys.put("layout/fragment_wish_list_0", com.belongi.citycenter.R.layout.fragment_wish_list);
      sKeys.put("layout/item_wish_list_0", com.belongi.citycenter.R.layout.item_wish_list);
      sKeys.put("layout/dialog_cancel_item_0", com.belongi.citycenter.R.layout.dialog_cancel_item);
      sKeys.put("layout/dialog_return_0", com.belongi.citycenter.R.layout.dialog_return);
      sKeys.put("layout/item_return_order_product_summary_0", com.belongi.citycenter.R.layout.item_return_order_product_summary);
      sKeys.put("layout/fragment_order_summary_0", com.belongi.citycenter.R.layout.fragment_order_summary);
      sKeys.put("layout/layout_order_summary_status_0", com.belongi.citycenter.R.layout.layout_order_summary_status);
      sKeys.put("layout/layout_order_summary_new_account_0", com.belongi.citycenter.R.layout.layout_order_summary_new_account);
      sKeys.put("layout/layout_order_summary_details_0", com.belongi.citycenter.R.layout.layout_order_summary_details);
      sKeys.put("layout/layout_order_summary_delivery_0", com.belongi.citycenter.R.layout.layout_order_summary_delivery);
      sKeys.put("layout/layout_order_summary_collection_0", com.belongi.citycenter.R.layout.layout_order_summary_collection);
      sKeys.put("layout/layout_order_summary_payment_0", com.belongi.citycenter.R.layout.layout_order_summary_payment);
      sKeys.put("layout/item_order_summary_product_0", com.belongi.citycenter.R.layout.item_order_summary_product);
      sKeys.put("layout/item_order_summary_collection_store_0", com.belongi.citycenter.R.layout.item_order_summary_collection_store);
      sKeys.put("layout/item_order_summary_store_0", com.belongi.citycenter.R.layout.item_order_summary_store);
      sKeys.put("layout/fragment_return_order_summary_0", com.belongi.citycenter.R.layout.fragment_return_order_summary);
      sKeys.put("layout/fragment_return_policy_0", com.belongi.citycenter.R.layout.fragment_return_policy);
      sKeys.put("layout/item_return_order_product_0", com.belongi.citycenter.R.layout.item_return_order_product);
      sKeys.put("layout/item_return_order_online_0", com.belongi.citycenter.R.layout.item_return_order_online);
      sKeys.put("layout/item_return_order_in_store_0", com.belongi.citycenter.R.layout.item_return_order_in_store);
      sKeys.put("layout/layout_return_order_footer_0", com.belongi.citycenter.R.layout.layout_return_order_footer);
      sKeys.put("layout/fragment_return_order_0", com.belongi.citycenter.R.layout.fragment_return_order);
      sKeys.put("layout/bottom_sheet_chat_with_us_0", com.belongi.citycenter.R.layout.bottom_sheet_chat_with_us);
      sKeys.put("layout/item_home_moe_banner_0", com.belongi.citycenter.R.layout.item_home_moe_banner);
      sKeys.put("layout/item_moe_home_smbu_online_shop_0", com.belongi.citycenter.R.layout.item_moe_home_smbu_online_shop);
      sKeys.put("layout/item_home_shopping_online_0", com.belongi.citycenter.R.layout.item_home_shopping_online);
      sKeys.put("layout/item_home_smbu_online_0", com.belongi.citycenter.R.layout.item_home_smbu_online);
      sKeys.put("layout/item_home_trends_0", com.belongi.citycenter.R.layout.item_home_trends);
      sKeys.put("layout/dialog_pdp_notify_me_0", com.belongi.citycenter.R.layout.dialog_pdp_notify_me);
      sKeys.put("layout/fragment_size_guide_0", com.belongi.citycenter.R.layout.fragment_size_guide);
      sKeys.put("layout/guest_information_fragment_0", com.belongi.citycenter.R.layout.guest_information_fragment);
      sKeys.put("layout/fragment_checkout_0", com.belongi.citycenter.R.layout.fragment_checkout);
      sKeys.put("layout/layout_join_share_0", com.belongi.citycenter.R.layout.layout_join_share);
      sKeys.put("layout/layout_checkout_tabby_0", com.belongi.citycenter.R.layout.layout_checkout_tabby);
      sKeys.put("layout/item_click_and_collect_layout_0", com.belongi.citycenter.R.layout.item_click_and_collect_layout);
      sKeys.put("layout/dialog_general_0", com.belongi.citycenter.R.layout.dialog_general);
      sKeys.put("layout/sign_up_fragment_0", com.belongi.citycenter.R.layout.sign_up_fragment);
      sKeys.put("layout/fragment_verification_0", com.belongi.citycenter.R.layout.fragment_verification);
      sKeys.put("layout/bottom_sheet_tabby_payment_0", com.belongi.citycenter.R.layout.bottom_sheet_tabby_payment);
      // activity_three_d_secure is the last tag put; with this entry getLayoutId resolves the
      // layout that getDataBinderThirdGroup builds as WebViewBindingImpl for local id 139.
      sKeys.put("layout/activity_three_d_secure_0", com.belongi.citycenter.R.layout.activity_three_d_secure);
    }
  }
}
