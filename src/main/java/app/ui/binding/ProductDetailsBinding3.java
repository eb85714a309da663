/*
 * Binds a product details screen to a ProductViewModel, whose three LiveData (selected quantity,
 * product details and the appointment-booking flag) drive texts, tag and button visibility, the
 * image carousel and the quantity view. Each source owns one bit of mDirtyFlags: 0x1 quantity, 0x2
 * details, 0x4 appointment, 0x8 new view model and 0x10 full refresh. Change callbacks and
 * setViewModel raise bits and request a rebind, and executeBindings takes the bits and rewrites
 * only the view groups whose sources changed. Clicks come back through the callback methods, which
 * post events to the view model or step its selected quantity.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.belongi.citycenter.R;
import com.dranotix.calnedex.sdk.data.model.common.Image;
import com.dranotix.calnedex.sdk.data.model.product.ProductData;
import com.dranotix.calnedex.sdk.data.model.product.ProductDetails;

import java.util.List;

import app.common3.CalneDexExtensionsKt;
import app.core.binding.ViewBindingAdaptersKt;
import app.lifecycle.LiveEvent;
import app.mall.ui.OnRetryListener;
import app.mall.ui.OnTapListener;
import app.productdetails.options.ProductViewModel;
import app.ui.listeners2.PositionClickListener;
import app.ui.listeners2.PositionViewClickListener;
import app.ui.listeners2.PositionViewLongClickListener;
import app.util.MiscHelpersKt;
import kotlin.jvm.internal.Intrinsics;

public class ProductDetailsBinding3 extends ProductDetailsBinding2 implements PositionClickListener.ClickCallback, PositionViewClickListener.PositionViewCallback, PositionViewLongClickListener.PositionViewCallback {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These views have no binding expression and are located by id; each number is the view's
        // slot in the 31-entry bindings array, after slots 0 to 15, which are found by their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutRoot, 16);
        sViewsWithIds.put(R.id.layoutSlider, 17);
        sViewsWithIds.put(R.id.guidelineStart, 18);
        sViewsWithIds.put(R.id.guidelineEnd, 19);
        sViewsWithIds.put(R.id.tagsLayout, 20);
        sViewsWithIds.put(R.id.storeInfoLayout, 21);
        sViewsWithIds.put(R.id.storePriceLayout, 22);
        sViewsWithIds.put(R.id.textPrice, 23);
        sViewsWithIds.put(R.id.viewSeparator, 24);
        sViewsWithIds.put(R.id.recylerOptions, 25);
        sViewsWithIds.put(R.id.textQuantityHeader, 26);
        sViewsWithIds.put(R.id.viewSeparator2, 27);
        sViewsWithIds.put(R.id.productDetailsParagraph, 28);
        sViewsWithIds.put(R.id.policyViewSeparator, 29);
        sViewsWithIds.put(R.id.toolbarProductDetails, 30);
    }
    // views
    @NonNull
    public final android.widget.ImageView productImage;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mOnAddToBagClick;
    @Nullable
    public final android.view.View.OnClickListener mOnWishlistClick;
    @Nullable
    public final OnTapListener mOnDecreaseClick;
    @Nullable
    public final OnRetryListener mOnIncreaseClick;

    public ProductDetailsBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, null, sViewsWithIds));
    }
    /**
     * Each cast below must match the view type at that slot in the layout, or construction fails
     * with a ClassCastException.
     */
    private ProductDetailsBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, ids 0 to 2, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (com.dranotix.malls.commons.ui_components.MafPrimaryButton) bindings[15]
            , (androidx.constraintlayout.widget.Group) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (me.relex.circleindicator.CircleIndicator2) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.view.View) bindings[29]
            , (com.dranotix.malls.commons.ui_components.ReadMoreView) bindings[28]
            , (com.dranotix.malls.commons.ui_components.HorizontalCarouselRecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (com.dranotix.malls.commons.ui_components.MafTagView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (com.dranotix.malls.commons.ui_components.MafTagView) bindings[8]
            , (com.dranotix.malls.commons.ui_components.MafTagView) bindings[7]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[26]
            , (com.dranotix.malls.commons.ui_components.MafTagView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[12]
            , (com.dranotix.malls.commons.ui_components.MafToolbar) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.dranotix.malls.commons.ui_components.SMBUQuantityView) bindings[14]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[27]
            );
        // Clearing each tag removes the marker used to find the view now that the view is held in
        // a field.
        this.actionButton.setTag(null);
        this.contentGroup.setTag(null);
        this.pageIndicator.setTag(null);
        this.productImage = (android.widget.ImageView) bindings[2];
        this.productImage.setTag(null);
        this.scrollView.setTag(null);
        this.carousel.setTag(null);
        this.titleText.setTag(null);
        this.colorTag.setTag(null);
        this.priceText.setTag(null);
        this.sizeTag.setTag(null);
        this.badgeTag.setTag(null);
        this.quantityText.setTag(null);
        this.promoTag.setTag(null);
        this.subtitleText.setTag(null);
        this.rootLayout.setTag(null);
        this.quantityView.setTag(null);
        setRootTag(root);
        // listeners
        mOnAddToBagClick = new PositionClickListener(this, 1);
        mOnWishlistClick = new PositionClickListener(this, 4);
        mOnDecreaseClick = new PositionViewClickListener(this, 2);
        mOnIncreaseClick = new PositionViewLongClickListener(this, 3);
        // Field initialisers have already run here, so this replaces the all-ones starting value
        // with the single full-refresh bit 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only source bits reach mDirtyFlags, because the higher branch bits are set on the
            // local copy in executeBindings; any non-zero value here means a source changed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 172 is recognised and routed to setViewModel; any other id returns
        // false without a change.
        if (172 == variableId) {
            setViewModel((app.productdetails.options.ProductViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.productdetails.options.ProductViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 belongs to every group mask (0x19, 0x1a and 0x1c), so a new view model makes the
            // next pass reread and re-register all three LiveData.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(172);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids follow the updateLiveDataRegistration calls in executeBindings: 0 for
        // quantity, 1 for details and 2 for the appointment flag. Each handler turns a value
        // change into its dirty bit and returns true so that a rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectedQuantity((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelProductDetails((androidx.lifecycle.LiveData<com.dranotix.calnedex.sdk.data.model.product.ProductDetails>) object, fieldId);
            case 2 :
                return onChangeViewModelIsAppointmentBooking((app.lifecycle.LiveEvent<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelectedQuantity(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelSelectedQuantity, int fieldId) {
        // fieldId 0 is the value change itself; any other field id is ignored and schedules
        // nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProductDetails(androidx.lifecycle.LiveData<com.dranotix.calnedex.sdk.data.model.product.ProductDetails> ViewModelProductDetails, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsAppointmentBooking(app.lifecycle.LiveEvent<java.lang.Boolean> ViewModelIsAppointmentBooking, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The view model is read once into a local, so the whole pass uses one instance even if
        // setViewModel runs meanwhile.
        ProductViewModel viewModel = mViewModel;
        Integer viewModelSelectedQuantityValue;
        ProductData viewModelProductDetailsData;
        boolean viewModelProductDetailsDataNotNull;
        boolean viewModelProductDetailsDataNull;
        boolean viewModelIsAppointmentBookingValue;
        String actionButtonText;
        int lowInStockVisibility;
        int featuredVisibility;
        int sizechartVisibility;
        String viewModelProductDetailsDataStoreName;
        String viewModelProductDetailsDataName;
        int productImageVisibility;
        int dataNotNullVisibility;
        int productImagesVisibility;
        // 0x1f is the union of the five source bits. When none is set, every later write is
        // skipped, and the defaults in the final branch never reach a view.
        if ((dirtyFlags & 0x1fL) != 0L) {
            if ((dirtyFlags & 0x19L) != 0L) {
                MutableLiveData<Integer> viewModelSelectedQuantity = null;
                if (viewModel != null) {
                    // read viewModel.selectedQuantity
                    viewModelSelectedQuantity = viewModel.selectedQuantity;
                }
                // Registering under local id 0 makes a later change to this LiveData arrive in
                // onFieldChange as case 0; passing null when there is no view model drops the
                // earlier registration.
                updateLiveDataRegistration(0, viewModelSelectedQuantity);
                if (viewModelSelectedQuantity != null) {
                    // read viewModel.selectedQuantity.getValue()
                    viewModelSelectedQuantityValue = viewModelSelectedQuantity.getValue();
                } else {
                    viewModelSelectedQuantityValue = null;
                }
            } else {
                viewModelSelectedQuantityValue = null;
            }
            // 0x1a joins the details bit with the view-model and full-refresh bits; every
            // details-driven view below is written under this same mask.
            long productDetailsDirtyFlags = dirtyFlags & 0x1aL;
            if (productDetailsDirtyFlags != 0L) {
                LiveData<ProductDetails> viewModelProductDetails = null;
                if (viewModel != null) {
                    // read viewModel.productDetails
                    viewModelProductDetails = viewModel.productDetails;
                }
                updateLiveDataRegistration(1, viewModelProductDetails);
                ProductDetails viewModelProductDetailsValue = null;
                if (viewModelProductDetails != null) {
                    // read viewModel.productDetails.getValue()
                    viewModelProductDetailsValue = viewModelProductDetails.getValue();
                }
                viewModelProductDetailsData = null;
                // Every link of the chain from view model to LiveData to value to data is
                // null-checked, so a missing link at any level leaves data null and all of its
                // fields null.
                if (viewModelProductDetailsValue != null) {
                    // read viewModel.productDetails.getValue().getData()
                    viewModelProductDetailsData = viewModelProductDetailsValue.getData();
                }
                Boolean viewModelProductDetailsDataLowInStock;
                Boolean viewModelProductDetailsDataFeatured;
                List<Image> viewModelProductDetailsDataProductImages;
                Boolean viewModelProductDetailsDataSizechartExists;
                if (viewModelProductDetailsData != null) {
                    viewModelProductDetailsDataLowInStock = viewModelProductDetailsData.isLowInStock();
                    viewModelProductDetailsDataFeatured = viewModelProductDetailsData.isFeatured();
                    viewModelProductDetailsDataStoreName = viewModelProductDetailsData.getStoreName();
                    viewModelProductDetailsDataProductImages = viewModelProductDetailsData.getProductImages();
                    viewModelProductDetailsDataSizechartExists = viewModelProductDetailsData.getSizechartExists();
                    viewModelProductDetailsDataName = viewModelProductDetailsData.getName();
                } else {
                    viewModelProductDetailsDataLowInStock = null;
                    viewModelProductDetailsDataFeatured = null;
                    viewModelProductDetailsDataStoreName = null;
                    viewModelProductDetailsDataProductImages = null;
                    viewModelProductDetailsDataSizechartExists = null;
                    viewModelProductDetailsDataName = null;
                }
                // Both booleans are kept because later steps test them separately: the not-null
                // one gates the discount check, and the null one forces the out-of-stock tag
                // hidden.
                viewModelProductDetailsDataNotNull = viewModelProductDetailsData != null;
                viewModelProductDetailsDataNull = viewModelProductDetailsData == null;
                // Bits above 0x10 record only which side of a condition this pass took. Here
                // 0x1000000 gates the discount lookup, and 0x200 below gates the in-stock read.
                if (productDetailsDirtyFlags != 0L) {
                    if (viewModelProductDetailsDataNotNull) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                if ((dirtyFlags & 0x1aL) != 0L) {
                    if (viewModelProductDetailsDataNull) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x2000000L;
                    }
                }
                // safeUnbox maps a null Boolean to false, so missing data hides the low-stock and
                // featured tags and makes the size-chart text invisible.
                boolean lowInStock = ViewDataBinding.safeUnbox(viewModelProductDetailsDataLowInStock);
                boolean featured = ViewDataBinding.safeUnbox(viewModelProductDetailsDataFeatured);
                boolean sizechartExists = ViewDataBinding.safeUnbox(viewModelProductDetailsDataSizechartExists);
                // read viewModel.productDetails.getValue().getData() == null ? GONE : VISIBLE
                dataNotNullVisibility = viewModelProductDetailsDataNull ? View.GONE : View.VISIBLE;
                if ((dirtyFlags & 0x1aL) != 0L) {
                    dirtyFlags |= lowInStock ? 0x100000L : 0x80000L;
                }
                if ((dirtyFlags & 0x1aL) != 0L) {
                    dirtyFlags |= featured ? 0x40000L : 0x20000L;
                }
                if ((dirtyFlags & 0x1aL) != 0L) {
                    dirtyFlags |= sizechartExists ? 0x10000L : 0x8000L;
                }
                // A null image list counts as size 0. Example: three images give size 3, so
                // productImage is GONE and the carousel and page indicator are VISIBLE; with no
                // images all three flip.
                int productImagesSize = viewModelProductDetailsDataProductImages != null ? viewModelProductDetailsDataProductImages.size() : 0;
                lowInStockVisibility = lowInStock ? View.VISIBLE : View.GONE;
                featuredVisibility = featured ? View.VISIBLE : View.GONE;
                // INVISIBLE rather than GONE keeps the size-chart text's space in the layout when
                // no chart exists.
                sizechartVisibility = sizechartExists ? View.VISIBLE : View.INVISIBLE;
                boolean productImagesEmpty = productImagesSize == 0;
                if ((dirtyFlags & 0x1aL) != 0L) {
                    if (productImagesEmpty) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x2000L;
                    }
                }
                // the single image stands in for the carousel when there are no product images
                productImageVisibility = productImagesEmpty ? View.VISIBLE : View.GONE;
                // The carousel and page indicator share this value, which is always the opposite
                // of productImage's.
                productImagesVisibility = productImagesEmpty ? View.GONE : View.VISIBLE;
            } else {
                // These values are never applied. The views take them
                // only when a 0x1a bit is set, and then this branch did not run.
                viewModelProductDetailsData = null;
                lowInStockVisibility = View.VISIBLE;
                featuredVisibility = View.VISIBLE;
                sizechartVisibility = View.VISIBLE;
                viewModelProductDetailsDataStoreName = null;
                productImagesVisibility = View.VISIBLE;
                dataNotNullVisibility = View.VISIBLE;
                viewModelProductDetailsDataName = null;
                viewModelProductDetailsDataNotNull = false;
                viewModelProductDetailsDataNull = false;
                productImageVisibility = View.VISIBLE;
            }
            // 0x1c joins the appointment bit with the view-model and full-refresh bits.
            long appointmentDirtyFlags = dirtyFlags & 0x1cL;
            if (appointmentDirtyFlags != 0L) {
                LiveEvent<Boolean> viewModelIsAppointmentBooking = null;
                if (viewModel != null) {
                    // read viewModel.isAppointmentBooking
                    viewModelIsAppointmentBooking = viewModel.isAppointmentBooking;
                }
                updateLiveDataRegistration(2, viewModelIsAppointmentBooking);
                // read safeUnbox(viewModel.isAppointmentBooking.getValue())
                viewModelIsAppointmentBookingValue = ViewDataBinding.safeUnbox(viewModelIsAppointmentBooking != null ? viewModelIsAppointmentBooking.getValue() : null);
                if (appointmentDirtyFlags != 0L) {
                    dirtyFlags |= viewModelIsAppointmentBookingValue ? 0x40L : 0x20L;
                }
                // A missing view model, event or value unboxes to false and selects the add-to-bag
                // label; only a true value switches to the appointment label, which is read from
                // the button's own resources.
                actionButtonText = ((viewModelIsAppointmentBookingValue) ? (actionButton.getResources().getString(R.string.book_store_appointment_action)) : (actionButton.getResources().getString(R.string.add_to_bag_action)));
            } else {
                // This path runs only when no 0x1c bit is set, and then the button text and
                // content group are not written.
                viewModelIsAppointmentBookingValue = false;
                actionButtonText = null;
            }
        } else {
            // No source bit is set, so every write below is gated on a clear bit and these
            // defaults are not applied.
            viewModelIsAppointmentBookingValue = false;
            viewModelSelectedQuantityValue = null;
            actionButtonText = null;
            viewModelProductDetailsData = null;
            lowInStockVisibility = View.VISIBLE;
            viewModelProductDetailsDataNotNull = false;
            viewModelProductDetailsDataNull = false;
            featuredVisibility = View.VISIBLE;
            sizechartVisibility = View.VISIBLE;
            viewModelProductDetailsDataStoreName = null;
            productImagesVisibility = View.VISIBLE;
            dataNotNullVisibility = View.VISIBLE;
            viewModelProductDetailsDataName = null;
            productImageVisibility = View.VISIBLE;
        }
        // read safeUnbox(viewModel.productDetails.getValue().getData().getInStock())
        boolean inStockOrNoData = (dirtyFlags & 0x200L) != 0L ? ViewDataBinding.safeUnbox(viewModelProductDetailsData != null ? viewModelProductDetailsData.getInStock() : null) : false;
        boolean hasDiscountedPriceShown;
        if ((dirtyFlags & 0x1000000L) != 0L) {
            // 0x1000000 marks non-null data, so the helper is only handed a data object.
            hasDiscountedPriceShown = CalneDexExtensionsKt.hasDiscountedPriceShown(viewModelProductDetailsData);
        } else {
            hasDiscountedPriceShown = false;
        }
        long productDetailsFlags = dirtyFlags & 0x1aL;
        int outOfStockVisibility;
        int discountedPriceVisibility;
        if (productDetailsFlags != 0L) {
            // With no data the out-of-stock tag stays hidden, so inStockOrNoData is forced to
            // true. Example: data with inStock false keeps the value false, and the tag becomes
            // VISIBLE.
            if (viewModelProductDetailsDataNull) {
                inStockOrNoData = true;
            }
            // Without data there is no discounted price, so the promo tag and quantityText are
            // both hidden.
            if (!viewModelProductDetailsDataNotNull) {
                hasDiscountedPriceShown = false;
            }
            if (productDetailsFlags != 0L) {
                dirtyFlags |= inStockOrNoData ? 0x400000L : 0x200000L;
            }
            if ((dirtyFlags & 0x1aL) != 0L) {
                dirtyFlags |= hasDiscountedPriceShown ? 0x1000L : 0x800L;
            }
            outOfStockVisibility = inStockOrNoData ? View.GONE : View.VISIBLE;
            // The same value governs quantityText and the promo tag, so they always show or hide
            // together.
            discountedPriceVisibility = hasDiscountedPriceShown ? View.VISIBLE : View.GONE;
        } else {
            // Reached only without a 0x1a bit, when the views these values feed are not written.
            discountedPriceVisibility = View.VISIBLE;
            outOfStockVisibility = View.VISIBLE;
        }

        // All details-driven views are written together even if only one of their inputs changed,
        // so every value above must be computed whenever any 0x1a bit is set.
        if ((dirtyFlags & 0x1aL) != 0) {
            // Without data, the action button and scroll view are GONE.
            this.actionButton.setVisibility(dataNotNullVisibility);
            this.pageIndicator.setVisibility(productImagesVisibility);
            this.productImage.setVisibility(productImageVisibility);
            this.scrollView.setVisibility(dataNotNullVisibility);
            this.carousel.setVisibility(productImagesVisibility);
            TextViewBindingAdapter.setText(this.titleText, viewModelProductDetailsDataStoreName);
            this.colorTag.setVisibility(featuredVisibility);
            TextViewBindingAdapter.setText(this.priceText, viewModelProductDetailsDataName);
            this.sizeTag.setVisibility(lowInStockVisibility);
            this.badgeTag.setVisibility(outOfStockVisibility);
            this.quantityText.setVisibility(discountedPriceVisibility);
            this.promoTag.setVisibility(discountedPriceVisibility);
            this.subtitleText.setVisibility(sizechartVisibility);
        }
        // Listeners and fixed tag texts and colours depend on no variable, so they are set only on
        // a full refresh (0x10).
        if ((dirtyFlags & 0x10L) != 0) {
            this.actionButton.setOnClickListener(mOnWishlistClick);
            this.colorTag.setProductTag(this.colorTag.getResources().getString(R.string.calnedex_featured));
            this.colorTag.setTagBackgroundColor(ViewDataBinding.getColorFromResource(this.colorTag, R.color.theme_yellow));
            this.sizeTag.setProductTag(this.sizeTag.getResources().getString(R.string.calnedex_low_in_stock));
            this.badgeTag.setProductTag(this.badgeTag.getResources().getString(R.string.calnedex_out_of_stock));
            this.promoTag.setProductTag(this.promoTag.getResources().getString(R.string.calnedex_sale));
            this.subtitleText.setOnClickListener(mOnAddToBagClick);
            // The quantity view's decrease and increase hooks take the id-2 and id-3 listeners.
            this.quantityView.setOnDecreaseClick(mOnDecreaseClick);
            this.quantityView.setOnIncreaseClick(mOnIncreaseClick);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.actionButton, actionButtonText);
            // The appointment flag also feeds the content group through setInvisible, next to the
            // button label.
            ViewBindingAdaptersKt.setInvisible(this.contentGroup, viewModelIsAppointmentBookingValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // A null quantity, from a missing view model or an unset value, is passed through as
            // null.
            this.quantityView.setTextQuantity(viewModelSelectedQuantityValue);
        }
    }
    // callback impls
    // sourceId 1 comes from the size chart text, 4 from the action button
    @Override
    public final void onPositionClick(int sourceId , android.view.View callbackArg_0) {
        // Any id other than 1 or 4 does nothing, and with no view model bound, clicks are ignored.
        if (sourceId != 1) {
            if (sourceId == 4) {
                ProductViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // areEqual against TRUE treats a null flag like false, so an unset flag posts
                    // AddToBag.
                    if (Intrinsics.areEqual(viewModel.isAppointmentBooking.getValue(), Boolean.TRUE)) {
                        viewModel.events.postValue(ProductViewModel.Event.BookAppointment.INSTANCE);
                    }
                    else {
                        viewModel.events.postValue(ProductViewModel.Event.AddToBag.INSTANCE);
                    }
                }
            }
        }
        else {
            ProductViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.events.postValue(ProductViewModel.Event.OpenSizeChart.INSTANCE);
            }
        }
    }
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // Steps the selected quantity up by handing the current value and 1 to addIntegerBoxed and
        // storing the result, while a null quantity stays null. Because the LiveData is observed
        // as local id 0, the new value comes back through onFieldChange and reaches the quantity
        // view on the next rebind.
        ProductViewModel viewModel = mViewModel;
        if (viewModel != null) {
            MutableLiveData<Integer> viewModelSelectedQuantity = viewModel.selectedQuantity;
            Integer viewModelSelectedQuantityValue = viewModelSelectedQuantity.getValue();
            viewModelSelectedQuantity.setValue(viewModelSelectedQuantityValue != null ? MiscHelpersKt.addIntegerBoxed(viewModelSelectedQuantityValue, 1) : null);
        }
    }
    @Override
    public final void onPositionViewClick(int sourceId , android.view.View callbackArg_0) {
        // Mirrors onItemClick with -1 in place of 1; setValue, unlike postValue, has to run on the
        // main thread.
        ProductViewModel viewModel = mViewModel;
        if (viewModel != null) {
            MutableLiveData<Integer> viewModelSelectedQuantity = viewModel.selectedQuantity;
            Integer viewModelSelectedQuantityValue = viewModelSelectedQuantity.getValue();
            viewModelSelectedQuantity.setValue(viewModelSelectedQuantityValue != null ? MiscHelpersKt.addIntegerBoxed(viewModelSelectedQuantityValue, -1) : null);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
