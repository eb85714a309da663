package com.landerel.maf;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.util.MiscHelpersKt;
import app.databinding.AddVehicleBinding;
import app.databinding.AnnouncementItemBinding;
import app.databinding.ArcProgressBinding;
import app.databinding.BookingConfirmationBinding;
import app.databinding.CallUsBinding;
import app.databinding.CardBalanceBinding;
import app.databinding.CategoryFilterBinding2;
import app.databinding.CategoryFilterItemBinding;
import app.databinding.CategoryStepBinding;
import app.databinding.ChatWithUsBinding;
import app.databinding.DescriptionBinding;
import app.databinding.DigitalConciergeBinding;
import app.databinding.DiscoverMoreBindingImpl;
import app.databinding.EmptyRowBindingImpl;
import app.databinding.EventBinding;
import app.databinding.EventItemBinding;
import app.databinding.ExperiencesBinding;
import app.databinding.FavoritesHeaderBinding;
import app.main.ui.databinding.FavoritesProductItemBinding;
import app.databinding.FavoritesTypesBinding;
import app.databinding.FilterChipBinding;
import app.databinding.FragmentNorleMexBinding;
import app.main.ui.databinding.GalleryImageBinding;
import app.databinding.GifLoaderBinding;
import app.databinding.HomeFragmentBindingImpl;
import app.main.ui.databinding.HomeMoeHeaderBinding;
import app.databinding.HomeToolbarBinding;
import app.main.ui.databinding.HorizontalGalleryImageBinding;
import app.databinding.HowItWorkItemBinding;
import app.databinding.IconTitleBinding;
import app.databinding.ImageBinding;
import app.databinding.ImageBinding2;
import app.databinding.ImageUrlBinding;
import app.databinding.LoginOptionsBindingImpl;
import app.databinding.LoginPromptBinding;
import app.databinding.MapLocationBinding;
import app.databinding.MyCardsBinding;
import app.databinding.NavigateFoodDrinkBindingImpl;
import app.databinding.NavigationBinding;
import app.databinding.NavigationBinding2;
import app.databinding.NewInBindingImpl;
import app.databinding.NotificationItemBinding2;
import app.databinding.OfferItemBinding2;
import app.databinding.OfferItemBindingImpl;
import app.databinding.OfferListBinding;
import app.databinding.OrderConfirmationBinding;
import app.databinding.ParkingAvailabilityBinding;
import app.databinding.ParkingAvailabilityBinding2;
import app.databinding.ParkingNavigateBinding;
import app.databinding.ParkingOverviewBindingImpl;
import app.databinding.PaymentCardBinding;
import app.databinding.PersonalDetailsBinding;
import app.databinding.PhotoViewBindingImpl;
import app.databinding.PreferencesBinding;
import app.databinding.ProductCardBinding;
import app.databinding.ProductCtaBinding;
import app.databinding.ProductCtaBinding2;
import app.databinding.ProductCtaBindingImpl;
import app.databinding.ProductCtaBindingImpl2;
import app.databinding.ProductDetailsBinding;
import app.databinding.ProductDetailsBindingImpl;
import app.databinding.ProductItemBinding;
import app.databinding.PurposeCategoryItemBinding;
import app.databinding.RecyclerEventListBinding;
import app.databinding.ReservationsBinding;
import app.databinding.ZenmeTorItemBinding;
import app.databinding.ZenmeTorRowBinding;
import app.databinding.SaveCardBindingImpl;
import app.databinding.SearchBarBinding;
import app.databinding.ServiceItemBinding;
import app.databinding.ShareBinding;
import app.databinding.ShopButtonsBindingImpl;
import app.main.ui.databinding.ShoppingOnlineBinding;
import app.databinding.SmartParkingBinding;
import app.databinding.SmartParkingFragmentBinding;
import app.databinding.CalneDexShopsBinding;
import app.databinding.SnackBarStatusBinding;
import app.databinding.StoreActionsBinding2;
import app.databinding.StoreBinding;
import app.databinding.StoreBindingImpl;
import app.databinding.StoreDetailBinding;
import app.databinding.StoreDetailBinding2;
import app.databinding.StoreGalleryBindingImpl;
import app.databinding.StoreHeaderBinding2;
import app.databinding.StoreHeaderBindingImpl;
import app.databinding.StoreHowItWorksBinding;
import app.databinding.StoreImageBinding2;
import app.databinding.StoreInfoBinding3;
import app.databinding.StoreItemBindingImpl;
import app.databinding.StoreNameBinding2;
import app.databinding.StoreNameBinding3;
import app.databinding.StoreNameBindingImpl;
import app.databinding.NorleMexBinding;
import app.databinding.StoreProductItemBinding;
import app.databinding.StoreRatingBinding;
import app.databinding.StoreStatusBindingImpl;
import app.databinding.StoreTitleBinding;
import app.databinding.StoryPagerBindingImpl;
import app.databinding.SubCategoryItemBinding2;
import app.databinding.TabbedNavigationBindingImpl;
import app.databinding.TextBinding;
import app.databinding.TicketsBinding;
import app.databinding.TimeSlotItemBinding;
import app.databinding.TitleCountBinding;
import app.databinding.TitleRecyclerBinding;
import app.databinding.ToolbarTitleBinding;
import app.databinding.TrendsBinding;
import app.databinding.TrendsSearchBinding2;
import app.main.ui.databinding.TrendsStoreBinding;
import app.databinding.UspBindingImpl;
import app.databinding.VehicleAddedBinding;
import app.databinding.VehicleCountBindingImpl;
import app.databinding.VehicleItemBindingImpl;
import app.databinding.VehicleListBinding;
import app.databinding.VehicleSectionBindingImpl;
import app.databinding.VideoThumbnailBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout resources to their ViewDataBinding classes through three tables.
 * INTERNAL_LAYOUT_ID_LOOKUP turns a resource id into a local id from 1 to 116. InnerLayoutIdLookup
 * turns a root tag string into a resource id. InnerBrLookup turns a BR id into a property name. To
 * add a layout, give it the next local id, put it in the static block, add a case to the switch
 * for its group, and add its tag pair to InnerLayoutIdLookup. All four must agree or the layout is
 * never bound.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout ids from com.belongi.citycenter.R, not from this class's own package. Values
   * are the local LAYOUT_ constants. The capacity of 116 is exactly the number of put calls in the
   * static block. SparseIntArray.get returns 0 for a missing key, which is why local ids start at
   * 1.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(116);

  /**
   * Local ids must start at 1 and run without gaps. Zero is the "not found" value of both
   * INTERNAL_LAYOUT_ID_LOOKUP and getLayoutId, so no layout may use it.
   */
  private static final int LAYOUT_ACTIVITYFULLSCREENIMAGE = 1;

  private static final int LAYOUT_BOTTOMSHEETCHATWITHUS = 2;

  private static final int LAYOUT_BOTTOMSHEETTRENDSPRODUCTDETAILS = 3;

  private static final int LAYOUT_FRAGMENTADDVEHICLE = 4;

  private static final int LAYOUT_FRAGMENTADDVEHICLESUCCESSFUL = 5;

  private static final int LAYOUT_FRAGMENTBALANCEQUERY = 6;

  private static final int LAYOUT_FRAGMENTBOOKINGCONFIRMATION = 7;

  private static final int LAYOUT_FRAGMENTDIALOGAUTHENTICATION = 8;

  private static final int LAYOUT_FRAGMENTFAVORITES = 9;

  private static final int LAYOUT_FRAGMENTHOME = 10;

  private static final int LAYOUT_FRAGMENTMAINPURPOSE = 11;

  private static final int LAYOUT_FRAGMENTMYCARDS = 12;

  private static final int LAYOUT_FRAGMENTNEWEVENTOFFERDETAILS = 13;

  private static final int LAYOUT_FRAGMENTNEWSTOREDETAIL = 14;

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
   * Last id of group 0: (50 - 1) / 50 = 0. Its case must stay in the first switch of
   * getDataBinder.
   */
  private static final int LAYOUT_ITEMHOMESMBUONLINE = 50;

  /**
   * First id of group 1: (51 - 1) / 50 = 1. Renumbering that moves a layout across 50/51 also
   * means moving its case to the other switch, or the lookup falls through to null.
   */
  private static final int LAYOUT_ITEMHOMESMBUONLINESHOP = 51;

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

  private static final int LAYOUT_LAYOUTTRENDSSEARCHFILTERSELECTED = 97;

  private static final int LAYOUT_NEWSTORENAVIGATIONBUTTONCELL = 98;

  private static final int LAYOUT_NEWSTOREONLINEPRODUCTCTACELL = 99;

  /**
   * Last id of group 1: (100 - 1) / 50 = 1.
   */
  private static final int LAYOUT_NEWSTORERESTAURANCECTACELL = 100;

  /**
   * First id handled by getDataBinderThirdGroup: (101 - 1) / 50 = 2.
   */
  private static final int LAYOUT_NEWSTORESKICTACELL = 101;

  private static final int LAYOUT_NEWSTORESOFTCTACELL = 102;

  private static final int LAYOUT_OFFERNEWSTOREITEM = 103;

  private static final int LAYOUT_RCOFFERITEM = 104;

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

  /**
   * The highest local id, equal to the capacities 116 used for INTERNAL_LAYOUT_ID_LOOKUP and
   * InnerLayoutIdLookup.sKeys. A 117th layout would still land in group 2, since (117 - 1) / 50 =
   * 2. Ids from 151 up would give group 3, which no branch handles, so getDataBinder would return
   * null.
   */
  private static final int LAYOUT_TRENDSSTOREPRODUCTSFILTERFILTERBYITEM = 116;

  static {
    // Runs once when the class loads, so every lookup is filled before any getDataBinder call.
    // Each resource id must appear once. A second put with the same key would overwrite the first
    // and leave one local id unreachable.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.activity_fullscreen_image, LAYOUT_ACTIVITYFULLSCREENIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.bottom_sheet_chat_with_us, LAYOUT_BOTTOMSHEETCHATWITHUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.bottom_sheet_trends_product_details, LAYOUT_BOTTOMSHEETTRENDSPRODUCTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.fragment_add_vehicle, LAYOUT_FRAGMENTADDVEHICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.fragment_add_vehicle_successful, LAYOUT_FRAGMENTADDVEHICLESUCCESSFUL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.fragment_balance_query, LAYOUT_FRAGMENTBALANCEQUERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.fragment_booking_confirmation, LAYOUT_FRAGMENTBOOKINGCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.fragment_dialog_authentication, LAYOUT_FRAGMENTDIALOGAUTHENTICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.fragment_favorites, LAYOUT_FRAGMENTFAVORITES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.fragment_main_purpose, LAYOUT_FRAGMENTMAINPURPOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.fragment_my_cards, LAYOUT_FRAGMENTMYCARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.fragment_new_event_offer_details, LAYOUT_FRAGMENTNEWEVENTOFFERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.fragment_new_store_detail, LAYOUT_FRAGMENTNEWSTOREDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.fragment_plan_my_visit, LAYOUT_FRAGMENTPLANMYVISIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.fragment_preferences, LAYOUT_FRAGMENTPREFERENCES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.fragment_smart_parking, LAYOUT_FRAGMENTSMARTPARKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.fragment_static_card_info, LAYOUT_FRAGMENTSTATICCARDINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.fragment_store_gallery_images, LAYOUT_FRAGMENTSTOREGALLERYIMAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.fragment_store_of_future, LAYOUT_FRAGMENTSTOREOFFUTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.fragment_store_of_future_how_it_works, LAYOUT_FRAGMENTSTOREOFFUTUREHOWITWORKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.fragment_ticket_list, LAYOUT_FRAGMENTTICKETLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.fragment_tps_home_page, LAYOUT_FRAGMENTTPSHOMEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.fragment_trends_product_form, LAYOUT_FRAGMENTTRENDSPRODUCTFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.fragment_trends_search, LAYOUT_FRAGMENTTRENDSSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.fragment_trends_store_product_list, LAYOUT_FRAGMENTTRENDSSTOREPRODUCTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.fragment_trends_store_product_order_confirmation, LAYOUT_FRAGMENTTRENDSSTOREPRODUCTORDERCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.fragment_vehicle_list, LAYOUT_FRAGMENTVEHICLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.fragment_vehicle_plate_show_map_location, LAYOUT_FRAGMENTVEHICLEPLATESHOWMAPLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.item_announcement, LAYOUT_ITEMANNOUNCEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.item_discover_more_item_moe, LAYOUT_ITEMDISCOVERMOREITEMMOE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.item_entertaiment, LAYOUT_ITEMENTERTAIMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.item_entertaiment_image, LAYOUT_ITEMENTERTAIMENTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.item_explore_moe, LAYOUT_ITEMEXPLOREMOE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.item_favorites_event, LAYOUT_ITEMFAVORITESEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.item_favorites_header, LAYOUT_ITEMFAVORITESHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.item_favorites_offer, LAYOUT_ITEMFAVORITESOFFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.item_favorites_product, LAYOUT_ITEMFAVORITESPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.item_favorites_store, LAYOUT_ITEMFAVORITESSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.item_gallery_image, LAYOUT_ITEMGALLERYIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.item_home_dinning, LAYOUT_ITEMHOMEDINNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.item_home_header, LAYOUT_ITEMHOMEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.item_home_horizontal_service_list, LAYOUT_ITEMHOMEHORIZONTALSERVICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.item_home_moe_banner, LAYOUT_ITEMHOMEMOEBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.item_home_moe_header, LAYOUT_ITEMHOMEMOEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.item_home_new_in_root, LAYOUT_ITEMHOMENEWINROOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.item_home_shopping_online, LAYOUT_ITEMHOMESHOPPINGONLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.item_home_shopping_online_listing, LAYOUT_ITEMHOMESHOPPINGONLINELISTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.item_home_smbu_online, LAYOUT_ITEMHOMESMBUONLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.item_home_smbu_online_shop, LAYOUT_ITEMHOMESMBUONLINESHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.item_home_trends, LAYOUT_ITEMHOMETRENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.item_home_trends_store, LAYOUT_ITEMHOMETRENDSSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.item_horizontal_events_item, LAYOUT_ITEMHORIZONTALEVENTSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.item_horizontal_gallery_image, LAYOUT_ITEMHORIZONTALGALLERYIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.item_horizontal_gallery_image_more, LAYOUT_ITEMHORIZONTALGALLERYIMAGEMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.item_main_purpose, LAYOUT_ITEMMAINPURPOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.item_moe_home_smbu_online_shop, LAYOUT_ITEMMOEHOMESMBUONLINESHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.item_new_store_detail_image, LAYOUT_ITEMNEWSTOREDETAILIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.item_new_store_detail_image_slider, LAYOUT_ITEMNEWSTOREDETAILIMAGESLIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.item_new_store_detail_title, LAYOUT_ITEMNEWSTOREDETAILTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.item_new_store_detail_video, LAYOUT_ITEMNEWSTOREDETAILVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.item_new_store_details_digital_concierge, LAYOUT_ITEMNEWSTOREDETAILSDIGITALCONCIERGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.item_notification, LAYOUT_ITEMNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.item_pager_smart_parking_reservation, LAYOUT_ITEMPAGERSMARTPARKINGRESERVATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.item_participating_brand_moe, LAYOUT_ITEMPARTICIPATINGBRANDMOE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.item_preferences, LAYOUT_ITEMPREFERENCES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.item_product, LAYOUT_ITEMPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.item_reservation_callus, LAYOUT_ITEMRESERVATIONCALLUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.item_search_filter, LAYOUT_ITEMSEARCHFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.item_smart_parking_vehicles, LAYOUT_ITEMSMARTPARKINGVEHICLES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.item_store_detail_description, LAYOUT_ITEMSTOREDETAILDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.item_trends_product, LAYOUT_ITEMTRENDSPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.item_trends_product_details_image, LAYOUT_ITEMTRENDSPRODUCTDETAILSIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.item_trends_search_char, LAYOUT_ITEMTRENDSSEARCHCHAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.item_trends_search_store, LAYOUT_ITEMTRENDSSEARCHSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.item_zomato, LAYOUT_ITEMZOMATO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.layout_home_toolbar, LAYOUT_LAYOUTHOMETOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.layout_maf_pay_card, LAYOUT_LAYOUTMAFPAYCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.layout_maf_progress, LAYOUT_LAYOUTMAFPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.layout_smart_parking_guest, LAYOUT_LAYOUTSMARTPARKINGGUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.layout_smart_parking_header, LAYOUT_LAYOUTSMARTPARKINGHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.layout_smart_parking_reservations, LAYOUT_LAYOUTSMARTPARKINGRESERVATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.layout_smart_parking_vehicles, LAYOUT_LAYOUTSMARTPARKINGVEHICLES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.layout_snackbar_view, LAYOUT_LAYOUTSNACKBARVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.layout_store_of_future_actions, LAYOUT_LAYOUTSTOREOFFUTUREACTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.layout_store_of_future_description, LAYOUT_LAYOUTSTOREOFFUTUREDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.layout_store_of_future_gallery, LAYOUT_LAYOUTSTOREOFFUTUREGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.layout_store_of_future_header, LAYOUT_LAYOUTSTOREOFFUTUREHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.layout_store_of_future_header_actions, LAYOUT_LAYOUTSTOREOFFUTUREHEADERACTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.layout_store_of_future_how_it_works, LAYOUT_LAYOUTSTOREOFFUTUREHOWITWORKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.layout_store_of_future_nearest_parking, LAYOUT_LAYOUTSTOREOFFUTURENEARESTPARKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.layout_store_of_future_nearest_parking_percentage, LAYOUT_LAYOUTSTOREOFFUTURENEARESTPARKINGPERCENTAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.layout_store_of_future_share, LAYOUT_LAYOUTSTOREOFFUTURESHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.layout_toolbar_transparent, LAYOUT_LAYOUTTOOLBARTRANSPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.layout_trends_personal_details_enabled, LAYOUT_LAYOUTTRENDSPERSONALDETAILSENABLED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.layout_trends_search_filter_selected, LAYOUT_LAYOUTTRENDSSEARCHFILTERSELECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.new_store_navigation_button_cell, LAYOUT_NEWSTORENAVIGATIONBUTTONCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.new_store_online_product_cta_cell, LAYOUT_NEWSTOREONLINEPRODUCTCTACELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.new_store_restaurance_cta_cell, LAYOUT_NEWSTORERESTAURANCECTACELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.new_store_ski_cta_cell, LAYOUT_NEWSTORESKICTACELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.new_store_soft_cta_cell, LAYOUT_NEWSTORESOFTCTACELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.offer_new_store_item, LAYOUT_OFFERNEWSTOREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.rc_offer_item, LAYOUT_RCOFFERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.row_empty, LAYOUT_ROWEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.row_reserve_parking_available_time, LAYOUT_ROWRESERVEPARKINGAVAILABLETIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.row_reserved_parking, LAYOUT_ROWRESERVEDPARKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.row_trends_categories_filter, LAYOUT_ROWTRENDSCATEGORIESFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.service_cell, LAYOUT_SERVICECELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.smart_parking_general_information, LAYOUT_SMARTPARKINGGENERALINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.store_direction_cell, LAYOUT_STOREDIRECTIONCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.store_food_nav_cell, LAYOUT_STOREFOODNAVCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.store_navigation_cell, LAYOUT_STORENAVIGATIONCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.store_openeing_status_cell, LAYOUT_STOREOPENEINGSTATUSCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.store_parking_cell, LAYOUT_STOREPARKINGCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belongi.citycenter.R.layout.trends_store_products_filter_filter_by_item, LAYOUT_TRENDSSTOREPRODUCTSFILTERFILTERBYITEM);
  }

  // Handles the layouts of the third group (101 and up).
  public final ViewDataBinding getDataBinderThirdGroup(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    // This method is public and does not check tag for null itself. Called directly with a null
    // tag and a known id, the equals test fails and IllegalArgumentException is thrown rather than
    // the RuntimeException from getDataBinder. Ids outside 101..116 match no case and return null.
    switch(localizedLayoutId) {
      case  LAYOUT_NEWSTORESKICTACELL: {
        // The literal is the receiver of equals, so a null or non-String tag never throws
        // NullPointerException here. It simply does not match.
        if ("layout/new_store_ski_cta_cell_0".equals(tag)) {
          return new ProductCtaBindingImpl2(component, view);
        }
        // Any tag other than this exact string is rejected, such as
        // "layout-land/new_store_ski_cta_cell_0" or "layout/new_store_ski_cta_cell_1". Only the
        // default-folder root tag is accepted for this layout.
        throw new IllegalArgumentException(MiscHelpersKt.concatStringObject("The tag for new_store_ski_cta_cell is invalid. Received: ", tag));
      }
      case  LAYOUT_NEWSTORESOFTCTACELL: {
        if ("layout/new_store_soft_cta_cell_0".equals(tag)) {
          return new ProductCtaBinding2(component, view);
        }
        throw new IllegalArgumentException(MiscHelpersKt.concatStringObject("The tag for new_store_soft_cta_cell is invalid. Received: ", tag));
      }
      case  LAYOUT_OFFERNEWSTOREITEM: {
        if ("layout/offer_new_store_item_0".equals(tag)) {
          return new OfferItemBinding2(component, view);
        }
        throw new IllegalArgumentException(MiscHelpersKt.concatStringObject("The tag for offer_new_store_item is invalid. Received: ", tag));
      }
      case  LAYOUT_RCOFFERITEM: {
        if ("layout/rc_offer_item_0".equals(tag)) {
          return new OfferListBinding(component, view);
        }
        throw new IllegalArgumentException(MiscHelpersKt.concatStringObject("The tag for rc_offer_item is invalid. Received: ", tag));
      }
      case  LAYOUT_ROWEMPTY: {
        if ("layout/row_empty_0".equals(tag)) {
          // The binding class name need not follow the layout name. This table is the only place
          // that ties row_empty to EmptyRowBindingImpl.
          return new EmptyRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MiscHelpersKt.concatStringObject("The tag for row_empty is invalid. Received: ", tag));
      }
      case  LAYOUT_ROWRESERVEPARKINGAVAILABLETIME: {
        if ("layout/row_reserve_parking_available_time_0".equals(tag)) {
          return new TimeSlotItemBinding(component, view);
        }
        throw new IllegalArgumentException(MiscHelpersKt.concatStringObject("The tag for row_reserve_parking_available_time is invalid. Received: ", tag));
      }
      case  LAYOUT_ROWRESERVEDPARKING: {
        if ("layout/row_reserved_parking_0".equals(tag)) {
          return new ZenmeTorRowBinding(component, view);
        }
        throw new IllegalArgumentException(MiscHelpersKt.concatStringObject("The tag for row_reserved_parking is invalid. Received: ", tag));
      }
      case  LAYOUT_ROWTRENDSCATEGORIESFILTER: {
        if ("layout/row_trends_categories_filter_0".equals(tag)) {
          return new CategoryFilterItemBinding(component, view);
        }
        throw new IllegalArgumentException(MiscHelpersKt.concatStringObject("The tag for row_trends_categories_filter is invalid. Received: ", tag));
      }
      case  LAYOUT_SERVICECELL: {
        if ("layout/service_cell_0".equals(tag)) {
          return new ServiceItemBinding(component, view);
        }
        throw new IllegalArgumentException(MiscHelpersKt.concatStringObject("The tag for service_cell is invalid. Received: ", tag));
      }
      case  LAYOUT_SMARTPARKINGGENERALINFORMATION: {
        if ("layout/smart_parking_general_information_0".equals(tag)) {
          return new ParkingAvailabilityBinding2(component, view);
        }
        throw new IllegalArgumentException(MiscHelpersKt.concatStringObject("The tag for smart_parking_general_information is invalid. Received: ", tag));
      }
      case  LAYOUT_STOREDIRECTIONCELL: {
        if ("layout/store_direction_cell_0".equals(tag)) {
          return new NavigationBinding(component, view);
        }
        throw new IllegalArgumentException(MiscHelpersKt.concatStringObject("The tag for store_direction_cell is invalid. Received: ", tag));
      }
      case  LAYOUT_STOREFOODNAVCELL: {
        if ("layout/store_food_nav_cell_0".equals(tag)) {
          return new NavigateFoodDrinkBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MiscHelpersKt.concatStringObject("The tag for store_food_nav_cell is invalid. Received: ", tag));
      }
      case  LAYOUT_STORENAVIGATIONCELL: {
        if ("layout/store_navigation_cell_0".equals(tag)) {
          return new NavigationBinding2(component, view);
        }
        throw new IllegalArgumentException(MiscHelpersKt.concatStringObject("The tag for store_navigation_cell is invalid. Received: ", tag));
      }
      case  LAYOUT_STOREOPENEINGSTATUSCELL: {
        if ("layout/store_openeing_status_cell_0".equals(tag)) {
          return new StoreStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException(MiscHelpersKt.concatStringObject("The tag for store_openeing_status_cell is invalid. Received: ", tag));
      }
      case  LAYOUT_STOREPARKINGCELL: {
        if ("layout/store_parking_cell_0".equals(tag)) {
          return new ParkingNavigateBinding(component, view);
        }
        throw new IllegalArgumentException(MiscHelpersKt.concatStringObject("The tag for store_parking_cell is invalid. Received: ", tag));
      }
      case  LAYOUT_TRENDSSTOREPRODUCTSFILTERFILTERBYITEM: {
        if ("layout/trends_store_products_filter_filter_by_item_0".equals(tag)) {
          // The tag string here must match the one given for this layout in InnerLayoutIdLookup,
          // or getLayoutId and this check disagree about the same view.
          return new CategoryFilterBinding2(component, view);
        }
        throw new IllegalArgumentException(MiscHelpersKt.concatStringObject("The tag for trends_store_products_filter_filter_by_item is invalid. Received: ", tag));
      }
    }
    // Reached only when localizedLayoutId is not 101..116, or when a constant in that range has no
    // case.
    return null;
  }

  /**
   * Returns the binding for a view inflated from one of this module's layouts. A resource id not
   * in INTERNAL_LAYOUT_ID_LOOKUP gives null rather than an exception, which marks the layout as
   * not handled by this mapper. For a known layout, a missing tag throws RuntimeException and a
   * wrong tag throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A missing key yields 0, never a negative value, so the check below separates known from
    // unknown layouts.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once and reused by every branch. The null check therefore also covers the
      // cases handled in getDataBinderThirdGroup.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are handled in groups of 50.
      int group = (localizedLayoutId - 1) / 50;
      if(group == 0) {
        switch(localizedLayoutId) {
          case  LAYOUT_ACTIVITYFULLSCREENIMAGE: {
            // Each case compares against the root tag for its layout name, the same string
            // registered for it in InnerLayoutIdLookup. A tag that is a String but different
            // throws, and so does a tag that is not a String.
            if ("layout/activity_fullscreen_image_0".equals(tag)) {
              return new PhotoViewBindingImpl(component, view);
            }
            // The exception names the layout in its fixed text, so a mismatch can be traced to
            // this case even though the received tag is not the expected one.
            throw new IllegalArgumentException(MiscHelpersKt.concatStringObject("The tag for activity_fullscreen_image is invalid. Received: ", tag));
          }
          case  LAYOUT_BOTTOMSHEETCHATWITHUS: {
            if ("layout/bottom_sheet_chat_with_us_0".equals(tag)) {
              return new ChatWithUsBinding(component, view);
            }
            throw new IllegalArgumentException(MiscHelpersKt.concatStringObject("The tag for bottom_sheet_chat_with_us is invalid. Received: ", tag));
          }
          case  LAYOUT_BOTTOMSHEETTRENDSPRODUCTDETAILS: {
            if ("layout/bottom_sheet_trends_product_details_0".equals(tag)) {
              return new ProductDetailsBinding(component, view);
            }
            throw new IllegalArgumentException(MiscHelpersKt.concatStringObject("The tag for bottom_sheet_trends_product_details is invalid. Received: ", tag));
          }
          case  LAYOUT_FRAGMENTADDVEHICLE: {
            if ("layout/fragment_add_vehicle_0".equals(tag)) {
              return new AddVehicleBinding(component, view);
            }
            throw new IllegalArgumentException(MiscHelpersKt.concatStringObject("The tag for fragment_add_vehicle is invalid. Received: ", tag));
          }
          case  LAYOUT_FRAGMENTADDVEHICLESUCCESSFUL: {
            if ("layout/fragment_add_vehicle_successful_0".equals(tag)) {
              return new VehicleAddedBinding(component, view);
            }
            throw new IllegalArgumentException(MiscHelpersKt.concatStringObject("The tag for fragment_add_vehicle_successful is invalid. Received: ", tag));
          }
          case  LAYOUT_FRAGMENTBALANCEQUERY: {
            if ("layout/fragment_balance_query_0".equals(tag)) {
              return new CardBalanceBinding(component, view);
            }
            throw new IllegalArgumentException(MiscHelpersKt.concatStringObject("The tag for fragment_balance_query is invalid. Received: ", tag));
          }
          case  LAYOUT_FRAGMENTBOOKINGCONFIRMATION: {
            if ("layout/fragment_booking_confirmation_0".equals(tag)) {
              return new BookingConfirmationBinding(component, view);
            }
            throw new IllegalArgumentException(MiscHelpersKt.concatStringObject("The tag for fragment_booking_confirmation is invalid. Received: ", tag));
          }
          case  LAYOUT_FRAGMENTDIALOGAUTHENTICATION: {
            if ("layout/fragment_dialog_authentication_0".equals(tag)) {
              return new LoginOptionsBindingImpl(component, view);
            }
            throw new IllegalArgumentException(MiscHelpersKt.concatStringObject("The tag for fragment_dialog_authentication is invalid. Received: ", tag));
          }
          case  LAYOUT_FRAGMENTFAVORITES: {
            if ("layout/fragment_favorites_0".equals(tag)) {
              return new FavoritesTypesBinding(component, view);
            }
            throw new IllegalArgumentException(MiscHelpersKt.concatStringObject("The tag for fragment_favorites is invalid. Received: ", tag));
          }
          case  LAYOUT_FRAGMENTHOME: {
            if ("layout/fragment_home_0".equals(tag)) {
              return new HomeFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException(MiscHelpersKt.concatStringObject("The tag for fragment_home is invalid. Received: ", tag));
          }
          case  LAYOUT_FRAGMENTMAINPURPOSE: {
            if ("layout/fragment_main_purpose_0".equals(tag)) {
              return new CategoryStepBinding(component, view);
            }
            throw new IllegalArgumentException(MiscHelpersKt.concatStringObject("The tag for fragment_main_purpose is invalid. Received: ", tag));
          }
          case  LAYOUT_FRAGMENTMYCARDS: {
            if ("layout/fragment_my_cards_0".equals(tag)) {
              return new MyCardsBinding(component, view);
            }
            throw new IllegalArgumentException(MiscHelpersKt.concatStringObject("The tag for fragment_my_cards is invalid. Received: ", tag));
          }
          case  LAYOUT_FRAGMENTNEWEVENTOFFERDETAILS: {
            if ("layout/fragment_new_event_offer_details_0".equals(tag)) {
              return new EventBinding(component, view);
            }
            throw new IllegalArgumentException(MiscHelpersKt.concatStringObject("The tag for fragment_new_event_offer_details is invalid. Received: ", tag));
          }
          case  LAYOUT_FRAGMENTNEWSTOREDETAIL: {
            if ("layout/fragment_new_store_detail_0".equals(tag)) {
              // fragment_new_store_detail maps to StoreHeaderBindingImpl. Changing the class here
              // changes the binding type every caller of this layout receives.
              return new StoreHeaderBindingImpl(component, view);
            }
            throw new IllegalArgumentException(MiscHelpersKt.concatStringObject("The tag for fragment_new_store_detail is invalid. Received: ", tag));
          }
          case  LAYOUT_FRAGMENTPLANMYVISIT: {
            if ("layout/fragment_plan_my_visit_0".equals(tag)) {
              return new ParkingOverviewBindingImpl(component, view);
            }
            throw new IllegalArgumentException(MiscHelpersKt.concatStringObject("The tag for fragment_plan_my_visit is invalid. Received: ", tag));
          }
          case  LAYOUT_FRAGMENTPREFERENCES: {
            if ("layout/fragment_preferences_0".equals(tag)) {
              return new PreferencesBinding(component, view);
            }
            throw new IllegalArgumentException(MiscHelpersKt.concatStringObject("The tag for fragment_preferences is invalid. Received: ", tag));
          }
          case  LAYOUT_FRAGMENTSEARCH: {
            if ("layout/fragment_search_0".equals(tag)) {
              return new SearchBarBinding(component, view);
            }
            throw new IllegalArgumentException(MiscHelpersKt.concatStringObject("The tag for fragment_search is invalid. Received: ", tag));
          }
          case  LAYOUT_FRAGMENTSMARTPARKING: {
            if ("layout/fragment_smart_parking_0".equals(tag)) {
              return new SmartParkingFragmentBinding(component, view);
            }
            throw new IllegalArgumentException(MiscHelpersKt.concatStringObject("The tag for fragment_smart_parking is invalid. Received: ", tag));
          }
          case  LAYOUT_FRAGMENTSTATICCARDINFO: {
            if ("layout/fragment_static_card_info_0".equals(tag)) {
              return new SaveCardBindingImpl(component, view);
            }
            throw new IllegalArgumentException(MiscHelpersKt.concatStringObject("The tag for fragment_static_card_info is invalid. Received: ", tag));
          }
          case  LAYOUT_FRAGMENTSTOREGALLERYIMAGES: {
            if ("layout/fragment_store_gallery_images_0".equals(tag)) {
              return new StoreDetailBinding(component, view);
            }
            throw new IllegalArgumentException(MiscHelpersKt.concatStringObject("The tag for fragment_store_gallery_images is invalid. Received: ", tag));
          }
          case  LAYOUT_FRAGMENTSTOREOFFUTURE: {
            if ("layout/fragment_store_of_future_0".equals(tag)) {
              return new FragmentNorleMexBinding(component, view);
            }
            throw new IllegalArgumentException(MiscHelpersKt.concatStringObject("The tag for fragment_store_of_future is invalid. Received: ", tag));
          }
          case  LAYOUT_FRAGMENTSTOREOFFUTUREHOWITWORKS: {
            if ("layout/fragment_store_of_future_how_it_works_0".equals(tag)) {
              return new HowItWorkItemBinding(component, view);
            }
            throw new IllegalArgumentException(MiscHelpersKt.concatStringObject("The tag for fragment_store_of_future_how_it_works is invalid. Received: ", tag));
          }
          case  LAYOUT_FRAGMENTTICKETLIST: {
            if ("layout/fragment_ticket_list_0".equals(tag)) {
              return new TicketsBinding(component, view);
            }
            throw new IllegalArgumentException(MiscHelpersKt.concatStringObject("The tag for fragment_ticket_list is invalid. Received: ", tag));
          }
          case  LAYOUT_FRAGMENTTPSHOMEPAGE: {
            if ("layout/fragment_tps_home_page_0".equals(tag)) {
              return new TabbedNavigationBindingImpl(component, view);
            }
            throw new IllegalArgumentException(MiscHelpersKt.concatStringObject("The tag for fragment_tps_home_page is invalid. Received: ", tag));
          }
          case  LAYOUT_FRAGMENTTRENDSPRODUCTFORM: {
            if ("layout/fragment_trends_product_form_0".equals(tag)) {
              return new ProductDetailsBindingImpl(component, view);
            }
            throw new IllegalArgumentException(MiscHelpersKt.concatStringObject("The tag for fragment_trends_product_form is invalid. Received: ", tag));
          }
          case  LAYOUT_FRAGMENTTRENDSSEARCH: {
            if ("layout/fragment_trends_search_0".equals(tag)) {
              return new TrendsSearchBinding2(component, view);
            }
            throw new IllegalArgumentException(MiscHelpersKt.concatStringObject("The tag for fragment_trends_search is invalid. Received: ", tag));
          }
          case  LAYOUT_FRAGMENTTRENDSSTOREPRODUCTLIST: {
            if ("layout/fragment_trends_store_product_list_0".equals(tag)) {
              return new StoreProductItemBinding(component, view);
            }
            throw new IllegalArgumentException(MiscHelpersKt.concatStringObject("The tag for fragment_trends_store_product_list is invalid. Received: ", tag));
          }
          case  LAYOUT_FRAGMENTTRENDSSTOREPRODUCTORDERCONFIRMATION: {
            if ("layout/fragment_trends_store_product_order_confirmation_0".equals(tag)) {
              return new OrderConfirmationBinding(component, view);
            }
            throw new IllegalArgumentException(MiscHelpersKt.concatStringObject("The tag for fragment_trends_store_product_order_confirmation is invalid. Received: ", tag));
          }
          case  LAYOUT_FRAGMENTVEHICLELIST: {
            if ("layout/fragment_vehicle_list_0".equals(tag)) {
              return new VehicleListBinding(component, view);
            }
            throw new IllegalArgumentException(MiscHelpersKt.concatStringObject("The tag for fragment_vehicle_list is invalid. Received: ", tag));
          }
          case  LAYOUT_FRAGMENTVEHICLEPLATESHOWMAPLOCATION: {
            if ("layout/fragment_vehicle_plate_show_map_location_0".equals(tag)) {
              return new MapLocationBinding(component, view);
            }
            throw new IllegalArgumentException(MiscHelpersKt.concatStringObject("The tag for fragment_vehicle_plate_show_map_location is invalid. Received: ", tag));
          }
          case  LAYOUT_ITEMANNOUNCEMENT: {
            if ("layout/item_announcement_0".equals(tag)) {
              return new AnnouncementItemBinding(component, view);
            }
            throw new IllegalArgumentException(MiscHelpersKt.concatStringObject("The tag for item_announcement is invalid. Received: ", tag));
          }
          case  LAYOUT_ITEMDISCOVERMOREITEMMOE: {
            if ("layout/item_discover_more_item_moe_0".equals(tag)) {
              return new DiscoverMoreBindingImpl(component, view);
            }
            throw new IllegalArgumentException(MiscHelpersKt.concatStringObject("The tag for item_discover_more_item_moe is invalid. Received: ", tag));
          }
          case  LAYOUT_ITEMENTERTAIMENT: {
            if ("layout/item_entertaiment_0".equals(tag)) {
              return new ExperiencesBinding(component, view);
            }
            throw new IllegalArgumentException(MiscHelpersKt.concatStringObject("The tag for item_entertaiment is invalid. Received: ", tag));
          }
          case  LAYOUT_ITEMENTERTAIMENTIMAGE: {
            if ("layout/item_entertaiment_image_0".equals(tag)) {
              return new ProductItemBinding(component, view);
            }
            throw new IllegalArgumentException(MiscHelpersKt.concatStringObject("The tag for item_entertaiment_image is invalid. Received: ", tag));
          }
          case  LAYOUT_ITEMEXPLOREMOE: {
            if ("layout/item_explore_moe_0".equals(tag)) {
              return new ImageBinding(component, view);
            }
            throw new IllegalArgumentException(MiscHelpersKt.concatStringObject("The tag for item_explore_moe is invalid. Received: ", tag));
          }
          case  LAYOUT_ITEMFAVORITESEVENT: {
            if ("layout/item_favorites_event_0".equals(tag)) {
              return new EventItemBinding(component, view);
            }
            throw new IllegalArgumentException(MiscHelpersKt.concatStringObject("The tag for item_favorites_event is invalid. Received: ", tag));
          }
          case  LAYOUT_ITEMFAVORITESHEADER: {
            if ("layout/item_favorites_header_0".equals(tag)) {
              return new FavoritesHeaderBinding(component, view);
            }
            throw new IllegalArgumentException(MiscHelpersKt.concatStringObject("The tag for item_favorites_header is invalid. Received: ", tag));
          }
          case  LAYOUT_ITEMFAVORITESOFFER: {
            if ("layout/item_favorites_offer_0".equals(tag)) {
              return new OfferItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException(MiscHelpersKt.concatStringObject("The tag for item_favorites_offer is invalid. Received: ", tag));
          }
          case  LAYOUT_ITEMFAVORITESPRODUCT: {
            if ("layout/item_favorites_product_0".equals(tag)) {
              return new FavoritesProductItemBinding(component, view);
            }
            throw new IllegalArgumentException(MiscHelpersKt.concatStringObject("The tag for item_favorites_product is invalid. Received: ", tag));
          }
          case  LAYOUT_ITEMFAVORITESSTORE: {
            if ("layout/item_favorites_store_0".equals(tag)) {
              return new StoreNameBindingImpl(component, view);
            }
            throw new IllegalArgumentException(MiscHelpersKt.concatStringObject("The tag for item_favorites_store is invalid. Received: ", tag));
          }
          case  LAYOUT_ITEMGALLERYIMAGE: {
            if ("layout/item_gallery_image_0".equals(tag)) {
              return new GalleryImageBinding(component, view);
            }
            throw new IllegalArgumentException(MiscHelpersKt.concatStringObject("The tag for item_gallery_image is invalid. Received: ", tag));
          }
          case  LAYOUT_ITEMHOMEDINNING: {
            if ("layout/item_home_dinning_0".equals(tag)) {
              return new StoreBinding(component, view);
            }
            throw new IllegalArgumentException(MiscHelpersKt.concatStringObject("The tag for item_home_dinning is invalid. Received: ", tag));
          }
          case  LAYOUT_ITEMHOMEHEADER: {
            if ("layout/item_home_header_0".equals(tag)) {
              return new ImageUrlBinding(component, view);
            }
            throw new IllegalArgumentException(MiscHelpersKt.concatStringObject("The tag for item_home_header is invalid. Received: ", tag));
          }
          case  LAYOUT_ITEMHOMEHORIZONTALSERVICELIST: {
            if ("layout/item_home_horizontal_service_list_0".equals(tag)) {
              return new TitleRecyclerBinding(component, view);
            }
            throw new IllegalArgumentException(MiscHelpersKt.concatStringObject("The tag for item_home_horizontal_service_list is invalid. Received: ", tag));
          }
          case  LAYOUT_ITEMHOMEMOEBANNER: {
            if ("layout/item_home_moe_banner_0".equals(tag)) {
              return new UspBindingImpl(component, view);
            }
            throw new IllegalArgumentException(MiscHelpersKt.concatStringObject("The tag for item_home_moe_banner is invalid. Received: ", tag));
          }
          case  LAYOUT_ITEMHOMEMOEHEADER: {
            if ("layout/item_home_moe_header_0".equals(tag)) {
              return new HomeMoeHeaderBinding(component, view);
            }
            throw new IllegalArgumentException(MiscHelpersKt.concatStringObject("The tag for item_home_moe_header is invalid. Received: ", tag));
          }
          case  LAYOUT_ITEMHOMENEWINROOT: {
            if ("layout/item_home_new_in_root_0".equals(tag)) {
              return new NewInBindingImpl(component, view);
            }
            throw new IllegalArgumentException(MiscHelpersKt.concatStringObject("The tag for item_home_new_in_root is invalid. Received: ", tag));
          }
          case  LAYOUT_ITEMHOMESHOPPINGONLINE: {
            if ("layout/item_home_shopping_online_0".equals(tag)) {
              return new ShoppingOnlineBinding(component, view);
            }
            throw new IllegalArgumentException(MiscHelpersKt.concatStringObject("The tag for item_home_shopping_online is invalid. Received: ", tag));
          }
          case  LAYOUT_ITEMHOMESHOPPINGONLINELISTING: {
            if ("layout/item_home_shopping_online_listing_0".equals(tag)) {
              return new StoreNameBinding2(component, view);
            }
            throw new IllegalArgumentException(MiscHelpersKt.concatStringObject("The tag for item_home_shopping_online_listing is invalid. Received: ", tag));
          }
          case  LAYOUT_ITEMHOMESMBUONLINE: {
            if ("layout/item_home_smbu_online_0".equals(tag)) {
              return new CalneDexShopsBinding(component, view);
            }
            throw new IllegalArgumentException(MiscHelpersKt.concatStringObject("The tag for item_home_smbu_online is invalid. Received: ", tag));
          }
        }
        // Only reachable if a constant from 1 to 50 lacks a case in the switch above.
        return null;
      }
      // Handles local ids 51 to 100.
      if(group == 1) {
        switch(localizedLayoutId) {
          // First case of group 1. It must match the first constant whose (id - 1) / 50 is 1.
          case  LAYOUT_ITEMHOMESMBUONLINESHOP: {
            if ("layout/item_home_smbu_online_shop_0".equals(tag)) {
              return new StoreNameBinding3(component, view);
            }
            throw new IllegalArgumentException(MiscHelpersKt.concatStringObject("The tag for item_home_smbu_online_shop is invalid. Received: ", tag));
          }
          case  LAYOUT_ITEMHOMETRENDS: {
            if ("layout/item_home_trends_0".equals(tag)) {
              return new TrendsBinding(component, view);
            }
            throw new IllegalArgumentException(MiscHelpersKt.concatStringObject("The tag for item_home_trends is invalid. Received: ", tag));
          }
          case  LAYOUT_ITEMHOMETRENDSSTORE: {
            if ("layout/item_home_trends_store_0".equals(tag)) {
              return new TrendsStoreBinding(component, view);
            }
            throw new IllegalArgumentException(MiscHelpersKt.concatStringObject("The tag for item_home_trends_store is invalid. Received: ", tag));
          }
          case  LAYOUT_ITEMHORIZONTALEVENTSITEM: {
            if ("layout/item_horizontal_events_item_0".equals(tag)) {
              return new RecyclerEventListBinding(component, view);
            }
            throw new IllegalArgumentException(MiscHelpersKt.concatStringObject("The tag for item_horizontal_events_item is invalid. Received: ", tag));
          }
          case  LAYOUT_ITEMHORIZONTALGALLERYIMAGE: {
            if ("layout/item_horizontal_gallery_image_0".equals(tag)) {
              return new HorizontalGalleryImageBinding(component, view);
            }
            throw new IllegalArgumentException(MiscHelpersKt.concatStringObject("The tag for item_horizontal_gallery_image is invalid. Received: ", tag));
          }
          case  LAYOUT_ITEMHORIZONTALGALLERYIMAGEMORE: {
            if ("layout/item_horizontal_gallery_image_more_0".equals(tag)) {
              return new TitleCountBinding(component, view);
            }
            throw new IllegalArgumentException(MiscHelpersKt.concatStringObject("The tag for item_horizontal_gallery_image_more is invalid. Received: ", tag));
          }
          case  LAYOUT_ITEMMAINPURPOSE: {
            if ("layout/item_main_purpose_0".equals(tag)) {
              return new PurposeCategoryItemBinding(component, view);
            }
            throw new IllegalArgumentException(MiscHelpersKt.concatStringObject("The tag for item_main_purpose is invalid. Received: ", tag));
          }
          case  LAYOUT_ITEMMOEHOMESMBUONLINESHOP: {
            if ("layout/item_moe_home_smbu_online_shop_0".equals(tag)) {
              return new StoreBindingImpl(component, view);
            }
            throw new IllegalArgumentException(MiscHelpersKt.concatStringObject("The tag for item_moe_home_smbu_online_shop is invalid. Received: ", tag));
          }
          case  LAYOUT_ITEMNEWSTOREDETAILIMAGE: {
            if ("layout/item_new_store_detail_image_0".equals(tag)) {
              return new StoreImageBinding2(component, view);
            }
            throw new IllegalArgumentException(MiscHelpersKt.concatStringObject("The tag for item_new_store_detail_image is invalid. Received: ", tag));
          }
          case  LAYOUT_ITEMNEWSTOREDETAILIMAGESLIDER: {
            if ("layout/item_new_store_detail_image_slider_0".equals(tag)) {
              return new StoryPagerBindingImpl(component, view);
            }
            throw new IllegalArgumentException(MiscHelpersKt.concatStringObject("The tag for item_new_store_detail_image_slider is invalid. Received: ", tag));
          }
          case  LAYOUT_ITEMNEWSTOREDETAILTITLE: {
            if ("layout/item_new_store_detail_title_0".equals(tag)) {
              return new StoreTitleBinding(component, view);
            }
            throw new IllegalArgumentException(MiscHelpersKt.concatStringObject("The tag for item_new_store_detail_title is invalid. Received: ", tag));
          }
          case  LAYOUT_ITEMNEWSTOREDETAILVIDEO: {
            if ("layout/item_new_store_detail_video_0".equals(tag)) {
              return new VideoThumbnailBinding(component, view);
            }
            throw new IllegalArgumentException(MiscHelpersKt.concatStringObject("The tag for item_new_store_detail_video is invalid. Received: ", tag));
          }
          case  LAYOUT_ITEMNEWSTOREDETAILSDIGITALCONCIERGE: {
            if ("layout/item_new_store_details_digital_concierge_0".equals(tag)) {
              return new DigitalConciergeBinding(component, view);
            }
            throw new IllegalArgumentException(MiscHelpersKt.concatStringObject("The tag for item_new_store_details_digital_concierge is invalid. Received: ", tag));
          }
          case  LAYOUT_ITEMNOTIFICATION: {
            if ("layout/item_notification_0".equals(tag)) {
              return new NotificationItemBinding2(component, view);
            }
            throw new IllegalArgumentException(MiscHelpersKt.concatStringObject("The tag for item_notification is invalid. Received: ", tag));
          }
          case  LAYOUT_ITEMPAGERSMARTPARKINGRESERVATION: {
            if ("layout/item_pager_smart_parking_reservation_0".equals(tag)) {
              return new ZenmeTorItemBinding(component, view);
            }
            throw new IllegalArgumentException(MiscHelpersKt.concatStringObject("The tag for item_pager_smart_parking_reservation is invalid. Received: ", tag));
          }
          case  LAYOUT_ITEMPARTICIPATINGBRANDMOE: {
            if ("layout/item_participating_brand_moe_0".equals(tag)) {
              return new StoreHeaderBinding2(component, view);
            }
            throw new IllegalArgumentException(MiscHelpersKt.concatStringObject("The tag for item_participating_brand_moe is invalid. Received: ", tag));
          }
          case  LAYOUT_ITEMPREFERENCES: {
            if ("layout/item_preferences_0".equals(tag)) {
              return new SubCategoryItemBinding2(component, view);
            }
            throw new IllegalArgumentException(MiscHelpersKt.concatStringObject("The tag for item_preferences is invalid. Received: ", tag));
          }
          case  LAYOUT_ITEMPRODUCT: {
            if ("layout/item_product_0".equals(tag)) {
              return new ProductCardBinding(component, view);
            }
            throw new IllegalArgumentException(MiscHelpersKt.concatStringObject("The tag for item_product is invalid. Received: ", tag));
          }
          case  LAYOUT_ITEMRESERVATIONCALLUS: {
            if ("layout/item_reservation_callus_0".equals(tag)) {
              return new CallUsBinding(component, view);
            }
            throw new IllegalArgumentException(MiscHelpersKt.concatStringObject("The tag for item_reservation_callus is invalid. Received: ", tag));
          }
          case  LAYOUT_ITEMSEARCHFILTER: {
            if ("layout/item_search_filter_0".equals(tag)) {
              return new FilterChipBinding(component, view);
            }
            throw new IllegalArgumentException(MiscHelpersKt.concatStringObject("The tag for item_search_filter is invalid. Received: ", tag));
          }
          case  LAYOUT_ITEMSMARTPARKINGVEHICLES: {
            if ("layout/item_smart_parking_vehicles_0".equals(tag)) {
              return new VehicleItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException(MiscHelpersKt.concatStringObject("The tag for item_smart_parking_vehicles is invalid. Received: ", tag));
          }
          case  LAYOUT_ITEMSTOREDETAILDESCRIPTION: {
            if ("layout/item_store_detail_description_0".equals(tag)) {
              return new DescriptionBinding(component, view);
            }
            throw new IllegalArgumentException(MiscHelpersKt.concatStringObject("The tag for item_store_detail_description is invalid. Received: ", tag));
          }
          case  LAYOUT_ITEMTRENDSPRODUCT: {
            if ("layout/item_trends_product_0".equals(tag)) {
              return new StoreItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException(MiscHelpersKt.concatStringObject("The tag for item_trends_product is invalid. Received: ", tag));
          }
          case  LAYOUT_ITEMTRENDSPRODUCTDETAILSIMAGE: {
            if ("layout/item_trends_product_details_image_0".equals(tag)) {
              return new ImageBinding2(component, view);
            }
            throw new IllegalArgumentException(MiscHelpersKt.concatStringObject("The tag for item_trends_product_details_image is invalid. Received: ", tag));
          }
          case  LAYOUT_ITEMTRENDSSEARCHCHAR: {
            if ("layout/item_trends_search_char_0".equals(tag)) {
              return new TextBinding(component, view);
            }
            throw new IllegalArgumentException(MiscHelpersKt.concatStringObject("The tag for item_trends_search_char is invalid. Received: ", tag));
          }
          case  LAYOUT_ITEMTRENDSSEARCHSTORE: {
            if ("layout/item_trends_search_store_0".equals(tag)) {
              return new StoreInfoBinding3(component, view);
            }
            throw new IllegalArgumentException(MiscHelpersKt.concatStringObject("The tag for item_trends_search_store is invalid. Received: ", tag));
          }
          case  LAYOUT_ITEMZOMATO: {
            if ("layout/item_zomato_0".equals(tag)) {
              return new StoreRatingBinding(component, view);
            }
            throw new IllegalArgumentException(MiscHelpersKt.concatStringObject("The tag for item_zomato is invalid. Received: ", tag));
          }
          case  LAYOUT_LAYOUTHOMETOOLBAR: {
            if ("layout/layout_home_toolbar_0".equals(tag)) {
              return new HomeToolbarBinding(component, view);
            }
            throw new IllegalArgumentException(MiscHelpersKt.concatStringObject("The tag for layout_home_toolbar is invalid. Received: ", tag));
          }
          case  LAYOUT_LAYOUTMAFPAYCARD: {
            if ("layout/layout_maf_pay_card_0".equals(tag)) {
              return new PaymentCardBinding(component, view);
            }
            throw new IllegalArgumentException(MiscHelpersKt.concatStringObject("The tag for layout_maf_pay_card is invalid. Received: ", tag));
          }
          case  LAYOUT_LAYOUTMAFPROGRESS: {
            if ("layout/layout_maf_progress_0".equals(tag)) {
              return new GifLoaderBinding(component, view);
            }
            throw new IllegalArgumentException(MiscHelpersKt.concatStringObject("The tag for layout_maf_progress is invalid. Received: ", tag));
          }
          case  LAYOUT_LAYOUTSMARTPARKINGGUEST: {
            if ("layout/layout_smart_parking_guest_0".equals(tag)) {
              return new LoginPromptBinding(component, view);
            }
            throw new IllegalArgumentException(MiscHelpersKt.concatStringObject("The tag for layout_smart_parking_guest is invalid. Received: ", tag));
          }
          case  LAYOUT_LAYOUTSMARTPARKINGHEADER: {
            if ("layout/layout_smart_parking_header_0".equals(tag)) {
              return new SmartParkingBinding(component, view);
            }
            throw new IllegalArgumentException(MiscHelpersKt.concatStringObject("The tag for layout_smart_parking_header is invalid. Received: ", tag));
          }
          case  LAYOUT_LAYOUTSMARTPARKINGRESERVATIONS: {
            if ("layout/layout_smart_parking_reservations_0".equals(tag)) {
              return new ReservationsBinding(component, view);
            }
            throw new IllegalArgumentException(MiscHelpersKt.concatStringObject("The tag for layout_smart_parking_reservations is invalid. Received: ", tag));
          }
          case  LAYOUT_LAYOUTSMARTPARKINGVEHICLES: {
            if ("layout/layout_smart_parking_vehicles_0".equals(tag)) {
              return new VehicleSectionBindingImpl(component, view);
            }
            throw new IllegalArgumentException(MiscHelpersKt.concatStringObject("The tag for layout_smart_parking_vehicles is invalid. Received: ", tag));
          }
          case  LAYOUT_LAYOUTSNACKBARVIEW: {
            if ("layout/layout_snackbar_view_0".equals(tag)) {
              return new SnackBarStatusBinding(component, view);
            }
            throw new IllegalArgumentException(MiscHelpersKt.concatStringObject("The tag for layout_snackbar_view is invalid. Received: ", tag));
          }
          // The case order inside a switch does not matter, but the case must sit in the switch
          // for its group.
          case LAYOUT_LAYOUTSTOREOFFUTUREACTIONS: {
            if ("layout/layout_store_of_future_actions_0".equals(tag)) {
              return new ShopButtonsBindingImpl(component, view);
            }
            throw new IllegalArgumentException(MiscHelpersKt.concatStringObject("The tag for layout_store_of_future_actions is invalid. Received: ", tag));
          }
          case  LAYOUT_LAYOUTSTOREOFFUTUREDESCRIPTION: {
            if ("layout/layout_store_of_future_description_0".equals(tag)) {
              return new NorleMexBinding(component, view);
            }
            throw new IllegalArgumentException(MiscHelpersKt.concatStringObject("The tag for layout_store_of_future_description is invalid. Received: ", tag));
          }
          case  LAYOUT_LAYOUTSTOREOFFUTUREGALLERY: {
            if ("layout/layout_store_of_future_gallery_0".equals(tag)) {
              return new StoreGalleryBindingImpl(component, view);
            }
            throw new IllegalArgumentException(MiscHelpersKt.concatStringObject("The tag for layout_store_of_future_gallery is invalid. Received: ", tag));
          }
          case  LAYOUT_LAYOUTSTOREOFFUTUREHEADER: {
            if ("layout/layout_store_of_future_header_0".equals(tag)) {
              return new StoreDetailBinding2(component, view);
            }
            throw new IllegalArgumentException(MiscHelpersKt.concatStringObject("The tag for layout_store_of_future_header is invalid. Received: ", tag));
          }
          case  LAYOUT_LAYOUTSTOREOFFUTUREHEADERACTIONS: {
            if ("layout/layout_store_of_future_header_actions_0".equals(tag)) {
              return new StoreActionsBinding2(component, view);
            }
            throw new IllegalArgumentException(MiscHelpersKt.concatStringObject("The tag for layout_store_of_future_header_actions is invalid. Received: ", tag));
          }
          case  LAYOUT_LAYOUTSTOREOFFUTUREHOWITWORKS: {
            if ("layout/layout_store_of_future_how_it_works_0".equals(tag)) {
              return new StoreHowItWorksBinding(component, view);
            }
            throw new IllegalArgumentException(MiscHelpersKt.concatStringObject("The tag for layout_store_of_future_how_it_works is invalid. Received: ", tag));
          }
          case  LAYOUT_LAYOUTSTOREOFFUTURENEARESTPARKING: {
            if ("layout/layout_store_of_future_nearest_parking_0".equals(tag)) {
              return new ParkingAvailabilityBinding(component, view);
            }
            throw new IllegalArgumentException(MiscHelpersKt.concatStringObject("The tag for layout_store_of_future_nearest_parking is invalid. Received: ", tag));
          }
          case  LAYOUT_LAYOUTSTOREOFFUTURENEARESTPARKINGPERCENTAGE: {
            if ("layout/layout_store_of_future_nearest_parking_percentage_0".equals(tag)) {
              return new ArcProgressBinding(component, view);
            }
            throw new IllegalArgumentException(MiscHelpersKt.concatStringObject("The tag for layout_store_of_future_nearest_parking_percentage is invalid. Received: ", tag));
          }
          case  LAYOUT_LAYOUTSTOREOFFUTURESHARE: {
            if ("layout/layout_store_of_future_share_0".equals(tag)) {
              return new ShareBinding(component, view);
            }
            throw new IllegalArgumentException(MiscHelpersKt.concatStringObject("The tag for layout_store_of_future_share is invalid. Received: ", tag));
          }
          case  LAYOUT_LAYOUTTOOLBARTRANSPARENT: {
            if ("layout/layout_toolbar_transparent_0".equals(tag)) {
              return new ToolbarTitleBinding(component, view);
            }
            throw new IllegalArgumentException(MiscHelpersKt.concatStringObject("The tag for layout_toolbar_transparent is invalid. Received: ", tag));
          }
          case  LAYOUT_LAYOUTTRENDSPERSONALDETAILSENABLED: {
            if ("layout/layout_trends_personal_details_enabled_0".equals(tag)) {
              return new PersonalDetailsBinding(component, view);
            }
            throw new IllegalArgumentException(MiscHelpersKt.concatStringObject("The tag for layout_trends_personal_details_enabled is invalid. Received: ", tag));
          }
          case  LAYOUT_LAYOUTTRENDSSEARCHFILTERSELECTED: {
            if ("layout/layout_trends_search_filter_selected_0".equals(tag)) {
              return new VehicleCountBindingImpl(component, view);
            }
            throw new IllegalArgumentException(MiscHelpersKt.concatStringObject("The tag for layout_trends_search_filter_selected is invalid. Received: ", tag));
          }
          case  LAYOUT_NEWSTORENAVIGATIONBUTTONCELL: {
            if ("layout/new_store_navigation_button_cell_0".equals(tag)) {
              return new IconTitleBinding(component, view);
            }
            throw new IllegalArgumentException(MiscHelpersKt.concatStringObject("The tag for new_store_navigation_button_cell is invalid. Received: ", tag));
          }
          case  LAYOUT_NEWSTOREONLINEPRODUCTCTACELL: {
            if ("layout/new_store_online_product_cta_cell_0".equals(tag)) {
              return new ProductCtaBindingImpl(component, view);
            }
            throw new IllegalArgumentException(MiscHelpersKt.concatStringObject("The tag for new_store_online_product_cta_cell is invalid. Received: ", tag));
          }
          // Last case of group 1, local id 100. Id 101 and up belong in getDataBinderThirdGroup.
          case  LAYOUT_NEWSTORERESTAURANCECTACELL: {
            if ("layout/new_store_restaurance_cta_cell_0".equals(tag)) {
              return new ProductCtaBinding(component, view);
            }
            throw new IllegalArgumentException(MiscHelpersKt.concatStringObject("The tag for new_store_restaurance_cta_cell is invalid. Received: ", tag));
          }
        }
        // Only reachable if a constant from 51 to 100 lacks a case in the switch above.
        return null;
      }
      // Groups 0 and 1 are inline and group 2 is in its own method. Local ids up to 116 never give
      // a group above 2.
      if(group == 2) {
        // The tag passed on is already known to be non-null.
        return getDataBinderThirdGroup(component, view, localizedLayoutId, tag);
      }
    }
    // Reached for layouts this mapper does not own, and for any group above 2.
    return null;
  }

  /**
   * Overload for bindings whose root is several views. It returns null for every input. For a
   * known layout it still requires views[0] to carry a tag and throws RuntimeException if it does
   * not.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // This check comes before the lookup, so views[0] is never read from a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. The other elements of views are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned both for unknown layouts and for known ones whose first view has a tag.
    return null;
  }

  /**
   * Maps a root tag such as "layout/row_empty_0" back to its R.layout id. Both a null tag and an
   * unknown tag give 0, the same "not found" value that INTERNAL_LAYOUT_ID_LOOKUP uses.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get gives null for an absent key. The Integer is compared to null before unboxing,
    // so an unknown tag cannot cause NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name for a BR id. Ids from 0 to 173 are present. SparseArray.get returns
   * null for any other id, and that null is passed back unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of the libraries and modules whose layouts this one can contain. Each call
   * builds a new list with new mapper instances. The capacity of 13 equals the number of add
   * calls, so the list never grows while being filled.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(13);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dranotix.authentication.DataBinderMapperImpl());
    result.add(new com.dranotix.core.DataBinderMapperImpl());
    result.add(new com.dranotix.malls.commons.analytics.DataBinderMapperImpl());
    result.add(new com.dranotix.malls.commons.authenticationdialog.DataBinderMapperImpl());
    result.add(new com.dranotix.malls.commons.mafpay.DataBinderMapperImpl());
    result.add(new com.dranotix.malls.commons.remoteconfig.DataBinderMapperImpl());
    result.add(new com.dranotix.malls.commons.ui_components.DataBinderMapperImpl());
    result.add(new com.dranotix.malls.features.calnedex.DataBinderMapperImpl());
    result.add(new com.dranotix.malls.features.norlemex.DataBinderMapperImpl());
    result.add(new com.dranotix.malls.features.stylist.DataBinderMapperImpl());
    result.add(new com.dranotix.cyretor.DataBinderMapperImpl());
    result.add(new com.dranotix.network.DataBinderMapperImpl());
    return result;
  }

  /**
   * BR id to property name table. Ids run from 0 to 173 without gaps, which matches the capacity
   * of 174. Names are in alphabetical order with ascending ids. A new property has to take its id
   * from that order, not be appended at the end.
   */
  public static class InnerBrLookup {
    /**
     * The capacity is exact for 174 entries.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(174);

    static {
      // Id 0 is "_all", so convertBrIdToString(0) returns that name rather than null.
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
      sKeys.put(172, "viewModel");
      sKeys.put(173, "width");
    }
  }

  /**
   * Tag string to R.layout id table, read by getLayoutId. It must hold one entry for each of the
   * 116 layouts in INTERNAL_LAYOUT_ID_LOOKUP, with the same tag strings the getDataBinder cases
   * compare against.
   */
  public static class InnerLayoutIdLookup {
    /**
     * With HashMap's default load factor of 0.75, a requested capacity of 116 gives a table of 128
     * slots and a resize threshold of 96. Adding 116 entries therefore resizes once, to 256 slots.
     * The capacity does not limit the size.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(116);

    static {
      // Each call passes sKeys with four R.layout ids and four tag strings. The first id comes
      // before sKeys and the other three come right before their own tags. Keep each id next to
      // its tag when editing, so a tag is never paired with its neighbour's resource id. 29 calls
      // with four pairs each give the 116 entries.
      MiscHelpersKt.putFourEntries(com.belongi.citycenter.R.layout.activity_fullscreen_image,sKeys,"layout/activity_fullscreen_image_0",com.belongi.citycenter.R.layout.bottom_sheet_chat_with_us,"layout/bottom_sheet_chat_with_us_0",com.belongi.citycenter.R.layout.bottom_sheet_trends_product_details,"layout/bottom_sheet_trends_product_details_0",com.belongi.citycenter.R.layout.fragment_add_vehicle,"layout/fragment_add_vehicle_0");

      // The calls follow local id order, four consecutive ids per call. This one covers ids 5 to
      // 8.
      MiscHelpersKt.putFourEntries(com.belongi.citycenter.R.layout.fragment_add_vehicle_successful,sKeys,"layout/fragment_add_vehicle_successful_0",com.belongi.citycenter.R.layout.fragment_balance_query,"layout/fragment_balance_query_0",com.belongi.citycenter.R.layout.fragment_booking_confirmation,"layout/fragment_booking_confirmation_0",com.belongi.citycenter.R.layout.fragment_dialog_authentication,"layout/fragment_dialog_authentication_0");

      MiscHelpersKt.putFourEntries(com.belongi.citycenter.R.layout.fragment_favorites,sKeys,"layout/fragment_favorites_0",com.belongi.citycenter.R.layout.fragment_home,"layout/fragment_home_0",com.belongi.citycenter.R.layout.fragment_main_purpose,"layout/fragment_main_purpose_0",com.belongi.citycenter.R.layout.fragment_my_cards,"layout/fragment_my_cards_0");

      MiscHelpersKt.putFourEntries(com.belongi.citycenter.R.layout.fragment_new_event_offer_details,sKeys,"layout/fragment_new_event_offer_details_0",com.belongi.citycenter.R.layout.fragment_new_store_detail,"layout/fragment_new_store_detail_0",com.belongi.citycenter.R.layout.fragment_plan_my_visit,"layout/fragment_plan_my_visit_0",com.belongi.citycenter.R.layout.fragment_preferences,"layout/fragment_preferences_0");

      MiscHelpersKt.putFourEntries(com.belongi.citycenter.R.layout.fragment_search,sKeys,"layout/fragment_search_0",com.belongi.citycenter.R.layout.fragment_smart_parking,"layout/fragment_smart_parking_0",com.belongi.citycenter.R.layout.fragment_static_card_info,"layout/fragment_static_card_info_0",com.belongi.citycenter.R.layout.fragment_store_gallery_images,"layout/fragment_store_gallery_images_0");

      MiscHelpersKt.putFourEntries(com.belongi.citycenter.R.layout.fragment_store_of_future,sKeys,"layout/fragment_store_of_future_0",com.belongi.citycenter.R.layout.fragment_store_of_future_how_it_works,"layout/fragment_store_of_future_how_it_works_0",com.belongi.citycenter.R.layout.fragment_ticket_list,"layout/fragment_ticket_list_0",com.belongi.citycenter.R.layout.fragment_tps_home_page,"layout/fragment_tps_home_page_0");

      MiscHelpersKt.putFourEntries(com.belongi.citycenter.R.layout.fragment_trends_product_form,sKeys,"layout/fragment_trends_product_form_0",com.belongi.citycenter.R.layout.fragment_trends_search,"layout/fragment_trends_search_0",com.belongi.citycenter.R.layout.fragment_trends_store_product_list,"layout/fragment_trends_store_product_list_0",com.belongi.citycenter.R.layout.fragment_trends_store_product_order_confirmation,"layout/fragment_trends_store_product_order_confirmation_0");

      MiscHelpersKt.putFourEntries(com.belongi.citycenter.R.layout.fragment_vehicle_list,sKeys,"layout/fragment_vehicle_list_0",com.belongi.citycenter.R.layout.fragment_vehicle_plate_show_map_location,"layout/fragment_vehicle_plate_show_map_location_0",com.belongi.citycenter.R.layout.item_announcement,"layout/item_announcement_0",com.belongi.citycenter.R.layout.item_discover_more_item_moe,"layout/item_discover_more_item_moe_0");

      MiscHelpersKt.putFourEntries(com.belongi.citycenter.R.layout.item_entertaiment,sKeys,"layout/item_entertaiment_0",com.belongi.citycenter.R.layout.item_entertaiment_image,"layout/item_entertaiment_image_0",com.belongi.citycenter.R.layout.item_explore_moe,"layout/item_explore_moe_0",com.belongi.citycenter.R.layout.item_favorites_event,"layout/item_favorites_event_0");

      MiscHelpersKt.putFourEntries(com.belongi.citycenter.R.layout.item_favorites_header,sKeys,"layout/item_favorites_header_0",com.belongi.citycenter.R.layout.item_favorites_offer,"layout/item_favorites_offer_0",com.belongi.citycenter.R.layout.item_favorites_product,"layout/item_favorites_product_0",com.belongi.citycenter.R.layout.item_favorites_store,"layout/item_favorites_store_0");

      MiscHelpersKt.putFourEntries(com.belongi.citycenter.R.layout.item_gallery_image,sKeys,"layout/item_gallery_image_0",com.belongi.citycenter.R.layout.item_home_dinning,"layout/item_home_dinning_0",com.belongi.citycenter.R.layout.item_home_header,"layout/item_home_header_0",com.belongi.citycenter.R.layout.item_home_horizontal_service_list,"layout/item_home_horizontal_service_list_0");

      MiscHelpersKt.putFourEntries(com.belongi.citycenter.R.layout.item_home_moe_banner,sKeys,"layout/item_home_moe_banner_0",com.belongi.citycenter.R.layout.item_home_moe_header,"layout/item_home_moe_header_0",com.belongi.citycenter.R.layout.item_home_new_in_root,"layout/item_home_new_in_root_0",com.belongi.citycenter.R.layout.item_home_shopping_online,"layout/item_home_shopping_online_0");

      // This call spans the group boundary. It covers ids 49 and 50 from group 0 and ids 51 and 52
      // from group 1. The grouping in getDataBinder does not depend on how entries are batched
      // here.
      MiscHelpersKt.putFourEntries(com.belongi.citycenter.R.layout.item_home_shopping_online_listing,sKeys,"layout/item_home_shopping_online_listing_0",com.belongi.citycenter.R.layout.item_home_smbu_online,"layout/item_home_smbu_online_0",com.belongi.citycenter.R.layout.item_home_smbu_online_shop,"layout/item_home_smbu_online_shop_0",com.belongi.citycenter.R.layout.item_home_trends,"layout/item_home_trends_0");

      MiscHelpersKt.putFourEntries(com.belongi.citycenter.R.layout.item_home_trends_store,sKeys,"layout/item_home_trends_store_0",com.belongi.citycenter.R.layout.item_horizontal_events_item,"layout/item_horizontal_events_item_0",com.belongi.citycenter.R.layout.item_horizontal_gallery_image,"layout/item_horizontal_gallery_image_0",com.belongi.citycenter.R.layout.item_horizontal_gallery_image_more,"layout/item_horizontal_gallery_image_more_0");

      MiscHelpersKt.putFourEntries(com.belongi.citycenter.R.layout.item_main_purpose,sKeys,"layout/item_main_purpose_0",com.belongi.citycenter.R.layout.item_moe_home_smbu_online_shop,"layout/item_moe_home_smbu_online_shop_0",com.belongi.citycenter.R.layout.item_new_store_detail_image,"layout/item_new_store_detail_image_0",com.belongi.citycenter.R.layout.item_new_store_detail_image_slider,"layout/item_new_store_detail_image_slider_0");

      MiscHelpersKt.putFourEntries(com.belongi.citycenter.R.layout.item_new_store_detail_title,sKeys,"layout/item_new_store_detail_title_0",com.belongi.citycenter.R.layout.item_new_store_detail_video,"layout/item_new_store_detail_video_0",com.belongi.citycenter.R.layout.item_new_store_details_digital_concierge,"layout/item_new_store_details_digital_concierge_0",com.belongi.citycenter.R.layout.item_notification,"layout/item_notification_0");

      MiscHelpersKt.putFourEntries(com.belongi.citycenter.R.layout.item_pager_smart_parking_reservation,sKeys,"layout/item_pager_smart_parking_reservation_0",com.belongi.citycenter.R.layout.item_participating_brand_moe,"layout/item_participating_brand_moe_0",com.belongi.citycenter.R.layout.item_preferences,"layout/item_preferences_0",com.belongi.citycenter.R.layout.item_product,"layout/item_product_0");

      MiscHelpersKt.putFourEntries(com.belongi.citycenter.R.layout.item_reservation_callus,sKeys,"layout/item_reservation_callus_0",com.belongi.citycenter.R.layout.item_search_filter,"layout/item_search_filter_0",com.belongi.citycenter.R.layout.item_smart_parking_vehicles,"layout/item_smart_parking_vehicles_0",com.belongi.citycenter.R.layout.item_store_detail_description,"layout/item_store_detail_description_0");

      MiscHelpersKt.putFourEntries(com.belongi.citycenter.R.layout.item_trends_product,sKeys,"layout/item_trends_product_0",com.belongi.citycenter.R.layout.item_trends_product_details_image,"layout/item_trends_product_details_image_0",com.belongi.citycenter.R.layout.item_trends_search_char,"layout/item_trends_search_char_0",com.belongi.citycenter.R.layout.item_trends_search_store,"layout/item_trends_search_store_0");

      MiscHelpersKt.putFourEntries(com.belongi.citycenter.R.layout.item_zomato,sKeys,"layout/item_zomato_0",com.belongi.citycenter.R.layout.layout_home_toolbar,"layout/layout_home_toolbar_0",com.belongi.citycenter.R.layout.layout_maf_pay_card,"layout/layout_maf_pay_card_0",com.belongi.citycenter.R.layout.layout_maf_progress,"layout/layout_maf_progress_0");

      MiscHelpersKt.putFourEntries(com.belongi.citycenter.R.layout.layout_smart_parking_guest,sKeys,"layout/layout_smart_parking_guest_0",com.belongi.citycenter.R.layout.layout_smart_parking_header,"layout/layout_smart_parking_header_0",com.belongi.citycenter.R.layout.layout_smart_parking_reservations,"layout/layout_smart_parking_reservations_0",com.belongi.citycenter.R.layout.layout_smart_parking_vehicles,"layout/layout_smart_parking_vehicles_0");

      MiscHelpersKt.putFourEntries(com.belongi.citycenter.R.layout.layout_snackbar_view,sKeys,"layout/layout_snackbar_view_0",com.belongi.citycenter.R.layout.layout_store_of_future_actions,"layout/layout_store_of_future_actions_0",com.belongi.citycenter.R.layout.layout_store_of_future_description,"layout/layout_store_of_future_description_0",com.belongi.citycenter.R.layout.layout_store_of_future_gallery,"layout/layout_store_of_future_gallery_0");

      MiscHelpersKt.putFourEntries(com.belongi.citycenter.R.layout.layout_store_of_future_header,sKeys,"layout/layout_store_of_future_header_0",com.belongi.citycenter.R.layout.layout_store_of_future_header_actions,"layout/layout_store_of_future_header_actions_0",com.belongi.citycenter.R.layout.layout_store_of_future_how_it_works,"layout/layout_store_of_future_how_it_works_0",com.belongi.citycenter.R.layout.layout_store_of_future_nearest_parking,"layout/layout_store_of_future_nearest_parking_0");

      MiscHelpersKt.putFourEntries(com.belongi.citycenter.R.layout.layout_store_of_future_nearest_parking_percentage,sKeys,"layout/layout_store_of_future_nearest_parking_percentage_0",com.belongi.citycenter.R.layout.layout_store_of_future_share,"layout/layout_store_of_future_share_0",com.belongi.citycenter.R.layout.layout_toolbar_transparent,"layout/layout_toolbar_transparent_0",com.belongi.citycenter.R.layout.layout_trends_personal_details_enabled,"layout/layout_trends_personal_details_enabled_0");

      // Covers ids 97 to 100, the end of group 1.
      MiscHelpersKt.putFourEntries(com.belongi.citycenter.R.layout.layout_trends_search_filter_selected,sKeys,"layout/layout_trends_search_filter_selected_0",com.belongi.citycenter.R.layout.new_store_navigation_button_cell,"layout/new_store_navigation_button_cell_0",com.belongi.citycenter.R.layout.new_store_online_product_cta_cell,"layout/new_store_online_product_cta_cell_0",com.belongi.citycenter.R.layout.new_store_restaurance_cta_cell,"layout/new_store_restaurance_cta_cell_0");

      // Covers ids 101 to 104, the first layouts handled by getDataBinderThirdGroup.
      MiscHelpersKt.putFourEntries(com.belongi.citycenter.R.layout.new_store_ski_cta_cell,sKeys,"layout/new_store_ski_cta_cell_0",com.belongi.citycenter.R.layout.new_store_soft_cta_cell,"layout/new_store_soft_cta_cell_0",com.belongi.citycenter.R.layout.offer_new_store_item,"layout/offer_new_store_item_0",com.belongi.citycenter.R.layout.rc_offer_item,"layout/rc_offer_item_0");

      MiscHelpersKt.putFourEntries(com.belongi.citycenter.R.layout.row_empty,sKeys,"layout/row_empty_0",com.belongi.citycenter.R.layout.row_reserve_parking_available_time,"layout/row_reserve_parking_available_time_0",com.belongi.citycenter.R.layout.row_reserved_parking,"layout/row_reserved_parking_0",com.belongi.citycenter.R.layout.row_trends_categories_filter,"layout/row_trends_categories_filter_0");

      MiscHelpersKt.putFourEntries(com.belongi.citycenter.R.layout.service_cell,sKeys,"layout/service_cell_0",com.belongi.citycenter.R.layout.smart_parking_general_information,"layout/smart_parking_general_information_0",com.belongi.citycenter.R.layout.store_direction_cell,"layout/store_direction_cell_0",com.belongi.citycenter.R.layout.store_food_nav_cell,"layout/store_food_nav_cell_0");

      // The last call, ending at local id 116. A new layout needs a new call, or a change to this
      // one, that keeps the id and tag pairing.
      MiscHelpersKt.putFourEntries(com.belongi.citycenter.R.layout.store_navigation_cell,sKeys,"layout/store_navigation_cell_0",com.belongi.citycenter.R.layout.store_openeing_status_cell,"layout/store_openeing_status_cell_0",com.belongi.citycenter.R.layout.store_parking_cell,"layout/store_parking_cell_0",com.belongi.citycenter.R.layout.trends_store_products_filter_filter_by_item,"layout/trends_store_products_filter_filter_by_item_0");
    }
  }
}
