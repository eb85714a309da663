/*
 * Binds a product details screen's views to the LiveData fields of a ProductOptionsViewModel and
 * routes two button clicks back to it as events. A 64-bit dirty mask drives everything: bits 0 to
 * 16 are set by onFieldChange when an observed LiveData changes, bit 17 by setState and bit 18 by
 * invalidateAll, and each of these paths asks for a rebind. executeBindings snapshots and clears
 * the mask under a lock, reads only the LiveData whose bits are dirty, derives visibilities and
 * texts, and writes them to the views. It then forwards the view model to six included layout
 * bindings and runs their own pending bindings. Bits above 18 are set only inside a pass, to steer
 * later reads in that same pass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.belongi.citycenter.R;
import com.dranotix.malls.features.calnedex.data.model.new_product_details.ProductDataLite;
import com.dranotix.malls.features.calnedex.data.model.new_product_details.ProductDetailsLiteWrapper;
import com.dranotix.malls.features.calnedex.data.model.new_product_details.ProductMetaLite;
import com.dranotix.malls.features.calnedex.data.model.stores.Attributes;
import com.dranotix.malls.features.calnedex.data.model.stores.Data;
import com.dranotix.malls.features.calnedex.data.model.stores.ExtraFields;
import com.dranotix.malls.features.calnedex.data.model.stores.StoreInfo;
import com.dranotix.calnedex.sdk.data.model.common.TimeInfo;
import app.core.binding.ViewBindingAdaptersKt;
import app.product.details.listeners.ProductDetailsEvent;
import app.product.details.listeners.ProductOptionsViewModel;
import app.states.AddressUiState;

/**
 * The view fields written below (addToBagMafButton, firstGroup, headerView and so on) are not
 * declared here; they are handed up through the super constructor, so their casts must stay in the
 * superclass's parameter order.
 */
public class ProductDetailsBinding4 extends StoreProductsBinding implements app.ui.listeners2.PositionClickListener.ClickCallback {

    /**
     * Describes the six layouts included inside view index 1 and the binding array slots they
     * fill; it is built once in the static block.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expression to their slot in the bindings array, so
     * mapBindings can still find and store them.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Parent of the six included layouts; its visibility follows whether the product details value
     * is non-null, so all of it is shown or hidden together.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Click listener for addToBagMafButton; its id 1 selects the first branch of onPositionClick.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback499;
    /**
     * Click listener for secondaryButton; its id 2 selects the ShowError branch of
     * onPositionClick.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback500;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView13;
    /**
     * Starts with all 64 bits set, but the constructor's invalidateAll replaces it with 0x40000
     * before any pass runs. Reads and writes are always made while holding this object's lock,
     * because field changes can arrive while a pass is running.
     */
    public long mDirtyFlags = -1L;

    static {
        // 48 is the length of the bindings array, so valid slots run from 0 to 47; it must match
        // the 48 passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(48);
        // The three arrays line up by position: the first layout name goes to slot 31 and uses the
        // first layout resource, through to the sixth at slot 36. Reordering one array without the
        // others puts a binding in the wrong slot and breaks the casts in the constructor.
        sIncludes.setIncludes(1, new String[]{"product_details_tags_layout", "product_details_info_layout", "product_details_price_layout", "product_details_option_and_info_layout", "layout_product_delivery_time", "product_details_tabby_layout"}, new int[]{31, 32, 33, 34, 35, 36}, new int[]{com.belongi.citycenter.R.layout.product_details_tags_layout, com.belongi.citycenter.R.layout.product_details_info_layout, com.belongi.citycenter.R.layout.product_details_price_layout, com.belongi.citycenter.R.layout.product_details_option_and_info_layout, com.belongi.citycenter.R.layout.layout_product_delivery_time, com.belongi.citycenter.R.layout.product_details_tabby_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 16 to 30 and 37 to 47 come from these entries; slots 0 to 15 are the views tagged
        // in the layout itself, and 31 to 36 the includes.
        sViewsWithIds.put(R.id.layoutProductDetailsSlider, 16);
        sViewsWithIds.put(R.id.layoutViewSeparator, 17);
        sViewsWithIds.put(R.id.LayoutViewSeparator4, 18);
        sViewsWithIds.put(R.id.LayoutViewSeparatorDeliveryTime, 19);
        sViewsWithIds.put(R.id.layoutShareComponentPdpSimulation, 20);
        sViewsWithIds.put(R.id.LayoutViewSeparator2, 21);
        sViewsWithIds.put(R.id.LayoutTabbyViewSeparator, 22);
        sViewsWithIds.put(R.id.LayoutViewSeparator3, 23);
        sViewsWithIds.put(R.id.layoutViewSeparatorPolicyDays, 24);
        sViewsWithIds.put(R.id.LayoutViewSeparator5, 25);
        sViewsWithIds.put(R.id.LayoutViewSeparator6, 26);
        sViewsWithIds.put(R.id.LayoutViewSeparator7, 27);
        sViewsWithIds.put(R.id.LayoutViewSeparator8, 28);
        sViewsWithIds.put(R.id.LayoutViewSeparator10, 29);
        sViewsWithIds.put(R.id.LayoutViewSeparator11, 30);
        sViewsWithIds.put(R.id.nestedScrollViewRootLayout, 37);
        sViewsWithIds.put(R.id.guidelineStart, 38);
        sViewsWithIds.put(R.id.guidelineEnd, 39);
        sViewsWithIds.put(R.id.textReturnPolicyDays, 40);
        sViewsWithIds.put(R.id.textRecommendedProductsTitle, 41);
        sViewsWithIds.put(R.id.recyclerRecommendedProducts, 42);
        sViewsWithIds.put(R.id.textSimilarProductsTitle, 43);
        sViewsWithIds.put(R.id.recyclerSimilarProducts, 44);
        sViewsWithIds.put(R.id.mafToolbarProductDetails, 45);
        sViewsWithIds.put(R.id.rootActionsLayout, 46);
        sViewsWithIds.put(R.id.whatsappIconImageView, 47);
    }

    public ProductDetailsBinding4(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root once and fills a 48-element array by tag and
        // by id; the private constructor then only casts its entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }

    private ProductDetailsBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 17 is the number of local field ids, 0 to 16, that onFieldChange accepts. Each bindings
        // index must be cast to the type that the superclass expects at that parameter position; a
        // wrong index compiles but throws a ClassCastException at inflation.
        super(bindingComponent, root, 17
                , (android.view.View) bindings[22], (android.view.View) bindings[29], (android.view.View) bindings[30], (android.view.View) bindings[21], (android.view.View) bindings[23], (android.view.View) bindings[18], (android.view.View) bindings[25], (android.view.View) bindings[26], (android.view.View) bindings[27], (android.view.View) bindings[28], (android.view.View) bindings[19], (com.dranotix.malls.commons.ui_components.MafPrimaryButton) bindings[12], (com.dranotix.malls.commons.ui_components.MafPrimaryButton) bindings[15], (androidx.constraintlayout.widget.Group) bindings[10], (androidx.constraintlayout.widget.Group) bindings[11], (androidx.constraintlayout.widget.Guideline) bindings[39], (androidx.constraintlayout.widget.Guideline) bindings[38], (TitleSubtitleBinding6) bindings[35], (PriceTextBinding) bindings[32], (PaymentSectionBinding) bindings[34], (LocationItemBinding) bindings[33], (android.view.View) bindings[16], (TagsBinding) bindings[31], (android.view.View) bindings[20], (StatusBinding2) bindings[36], (android.view.View) bindings[17], (android.view.View) bindings[24], (com.dranotix.malls.commons.ui_components.MafToolbar) bindings[45], (androidx.core.widget.NestedScrollView) bindings[37], (com.dranotix.malls.features.calnedex.presentation.storeproducts.StoreProductsLayout) bindings[42], (com.dranotix.malls.features.calnedex.presentation.storeproducts.StoreProductsLayout) bindings[44], (androidx.constraintlayout.widget.ConstraintLayout) bindings[46], (androidx.constraintlayout.widget.Group) bindings[2], (com.google.android.material.textview.MaterialTextView) bindings[14], (com.google.android.material.textview.MaterialTextView) bindings[3], (android.widget.TextView) bindings[41], (com.google.android.material.textview.MaterialTextView) bindings[40], (android.widget.TextView) bindings[43], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (com.dranotix.malls.commons.ui_components.ExpandableArrowView) bindings[6],
                (com.dranotix.malls.commons.ui_components.ExpandableArrowView) bindings[8],
                (com.dranotix.malls.commons.ui_components.ExpandableArrowView) bindings[5],
                (com.dranotix.malls.commons.ui_components.ExpandableArrowView) bindings[4],
                (com.dranotix.malls.commons.ui_components.ExpandableArrowView) bindings[9],
                (com.dranotix.malls.commons.ui_components.ExpandableArrowView) bindings[7],
                (android.widget.ImageView) bindings[47]);
        // Clearing the tags that mapBindings used to find these views keeps later lookups from
        // mistaking them for unbound layout tags.
        this.addToBagMafButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.firstGroup.setTag(null);
        this.secondGroup.setTag(null);
        // Each included binding is linked to this one as its container, so the pair stays
        // connected for the child's pending-binding checks and rebinds.
        setContainedBinding(this.layoutProductDeliveryTime);
        setContainedBinding(this.priceSection);
        setContainedBinding(this.paymentSection);
        setContainedBinding(this.deliverySection);
        setContainedBinding(this.promoSection);
        setContainedBinding(this.discountSection);
        // mboundView1 and mboundView13 are the only bound views kept as fields of this class; the
        // rest live in the superclass.
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView13 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.loadingGroup.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.mboundView1.setTag(null);
        this.viewExpandableDimensions.setTag(null);
        this.viewExpandableExchangePolicy.setTag(null);
        this.viewExpandableProductAttribute.setTag(null);
        this.viewExpandableProductDescription.setTag(null);
        this.viewExpandableProductWarranty.setTag(null);
        this.viewExpandableReturnPolicy.setTag(null);
        // Attaches this binding to root so that the binding can be looked up again from the view.
        setRootTag(root);
        // listeners
        mCallback499 = new app.ui.listeners2.PositionClickListener(this, 1);
        mCallback500 = new app.ui.listeners2.PositionClickListener(this, 2);
        // Sets bit 18 and requests a rebind, so the first pass writes every view, including the
        // click listeners and titles that are written only on a full invalidate.
        invalidateAll();
    }

    // Callback 1 is the add-to-bag button, callback 2 the size chart button; both post an event to the view model.
    @Override
    public final void onPositionClick(int index, View root) {
        // Only index 1 and index 2 do anything. When mState is null, a click does nothing, because
        // the view model is read again on each click rather than cached.
        if (index != 1) {
            if (index == 2) {
                ProductOptionsViewModel state = this.mState;
                if (state != null) {
                    // postValue hands the event to the main thread. If a value is posted again
                    // before delivery, only the last value is delivered.
                    state.notifyMeEvent.postValue(ProductDetailsEvent.ShowError.INSTANCE);
                }
            }
        } else {
            ProductOptionsViewModel state = this.mState;
            if (state != null) {
                // Boolean.TRUE.equals treats a null value like false. So when isAddToCartVisible
                // has no value yet, the click posts ReloadProductDetails; only an explicit true
                // posts NavigateBack.
                if (Boolean.TRUE.equals(state.isAddToCartVisible.getValue())) {
                    state.notifyMeEvent.postValue(ProductDetailsEvent.NavigateBack.INSTANCE);
                } else {
                    state.notifyMeEvent.postValue(ProductDetailsEvent.ReloadProductDetails.INSTANCE);
                }
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The mask is copied and cleared in one locked step. A field that changes after this point
        // sets its bit again and gets its own later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The view model is read once per pass. When it is null, every LiveData below is null,
        // every Boolean unboxes to false and the texts become null.
        ProductOptionsViewModel state = this.mState;
        // 0x100000 is the bit that marks a true digital concierge value; it is kept in a local and
        // used again at the second concierge read.
        long digitalConciergeFlag = 1048576L;
        Boolean nullValue = null;
        boolean isDigitalConcierge;
        StoreInfo storeInfo;
        boolean timeInfoMissing;
        boolean isNotifyMe;
        Boolean isBookAppointmentValue;
        String skuText;
        int sliderVisibility;
        boolean isBookAppointment;
        int tabbyVisibility;
        int actionVisibility;
        int secondGroupVisibility;
        boolean isProgressVisible;
        int contentVisibility;
        boolean isLoading;
        int firstGroupVisibility;
        Boolean isDigitalConciergeValue;
        LiveData isBookAppointmentData;
        LiveData isDigitalConciergeData;
        String conciergeDescription;
        LiveData storeInfoData;
        // 0x7c9fc is the union of every mask below: bits 17 and 18 plus slots 2 to 8, 11, 14, 15
        // and 16. Every view write in this method is guarded by a subset of it, so when none of
        // these bits is dirty, only the included bindings run.
        if ((0x7c9fcL & dirtyFlags) != 0L) {
            // 0x60808 is 0x40000 (invalidate) + 0x20000 (new state) + 0x800 (slot 11,
            // digitalConcierge) + 0x8 (slot 3, isUpdating); the loading group depends on both
            // LiveData values.
            long progressFlags = dirtyFlags & 0x60808L;
            if (progressFlags != 0L) {
                LiveData isProgressVisibleData;
                if (state != null) {
                    isProgressVisibleData = state.isUpdating;
                } else {
                    isProgressVisibleData = null;
                }
                // Slot 3 must match case 3 in onFieldChange (bit 0x8), so that a change to
                // isUpdating marks this branch dirty for the next pass.
                updateLiveDataRegistration(3, isProgressVisibleData);
                // safeUnbox maps a null LiveData or a null value to false.
                isProgressVisible = ViewDataBinding.safeUnbox(isProgressVisibleData != null ? (Boolean) isProgressVisibleData.getValue() : null);
                if (progressFlags != 0L) {
                    // 0x10000000 marks progress as visible, which enables the digitalConcierge
                    // read at the 0x2010000000 check further down; 0x8000000 is never tested in
                    // this method.
                    if (isProgressVisible) {
                        dirtyFlags |= 0x10000000L;
                    } else {
                        dirtyFlags |= 0x8000000L;
                    }
                }
            } else {
                isProgressVisible = false;
            }
            // Bit 0x4 is slot 2, a second registration of digitalConcierge, and bit 0x10 is slot
            // 4, timeInfo; both the delivery time layout and its separator depend on them.
            if ((dirtyFlags & 0x60814L) != 0L) {
                LiveData deliveryTimeData;
                if (state != null) {
                    deliveryTimeData = state.timeInfo;
                } else {
                    deliveryTimeData = null;
                }
                updateLiveDataRegistration(4, deliveryTimeData);
                // timeInfoMissing is true when the LiveData itself is null or its value is null.
                timeInfoMissing = (deliveryTimeData != null ? (TimeInfo) deliveryTimeData.getValue() : null) == null;
                if ((dirtyFlags & 0x60014L) != 0L) {
                    // 0x800000000 is set only when time info is present, and it triggers the
                    // digitalConcierge read that decides whether the delivery time layout is
                    // hidden.
                    if (timeInfoMissing) {
                        dirtyFlags |= 0x1000000000L;
                    } else {
                        dirtyFlags |= 0x800000000L;
                    }
                }
                if ((dirtyFlags & 0x60810L) != 0L) {
                    // 0x2000000000 is set only when time info is present, so that the separator
                    // logic reads the concierge flag; when time info is missing, the separator is
                    // hidden without that read.
                    dirtyFlags |= timeInfoMissing ? 274877906944L : 137438953472L;
                }
            } else {
                timeInfoMissing = false;
            }
            // 0x600a0 covers slot 5 (isNotifyMeVisible) and slot 7 (isAddToCartVisible), the two
            // inputs of the add-to-bag button label.
            if ((dirtyFlags & 0x600a0L) != 0L) {
                LiveData isNotifyMeData;
                if (state != null) {
                    isNotifyMeData = state.isNotifyMeVisible;
                    isBookAppointmentData = state.isAddToCartVisible;
                } else {
                    isNotifyMeData = null;
                    isBookAppointmentData = null;
                }
                updateLiveDataRegistration(5, isNotifyMeData);
                // The boxed isAddToCartVisible value is kept, so the re-read at the 0x80000000000
                // check can fall back to it when the LiveData is null.
                updateLiveDataRegistration(7, isBookAppointmentData);
                Boolean isNotifyMeValue = isNotifyMeData != null ? (Boolean) isNotifyMeData.getValue() : null;
                if (isBookAppointmentData != null) {
                    isBookAppointmentValue = (Boolean) isBookAppointmentData.getValue();
                } else {
                    isBookAppointmentValue = null;
                }
                isNotifyMe = ViewDataBinding.safeUnbox(isNotifyMeValue);
                isBookAppointment = ViewDataBinding.safeUnbox(isBookAppointmentValue);
            } else {
                isNotifyMe = false;
                isBookAppointment = false;
                isBookAppointmentValue = null;
                isBookAppointmentData = null;
            }
            // 0x600c0 covers slot 6 (loadingState) and slot 7 (isAddToCartVisible), because
            // emptyView depends on both.
            long uiStateFlags = dirtyFlags & 0x600c0L;
            if (uiStateFlags != 0L) {
                LiveData uiStateData;
                if (state != null) {
                    uiStateData = state.loadingState;
                } else {
                    uiStateData = null;
                }
                updateLiveDataRegistration(6, uiStateData);
                AddressUiState uiState;
                if (uiStateData != null) {
                    uiState = (AddressUiState) uiStateData.getValue();
                } else {
                    uiState = null;
                }
                if (uiState != null) {
                    // Only an AddressUiState.LoadingState counts as loading; any other state, or a
                    // null value, counts as not loading.
                    isLoading = uiState instanceof AddressUiState.LoadingState;
                } else {
                    isLoading = false;
                }
                if (uiStateFlags != 0L) {
                    if (isLoading) {
                        // 0x80000000000 marks the not-loading case, and it triggers the
                        // isAddToCartVisible re-read that decides emptyView when the loading check
                        // alone does not hide it.
                        dirtyFlags |= 0x100000000000L;
                    } else {
                        dirtyFlags |= 0x80000000000L;
                    }
                }
            } else {
                isLoading = false;
            }
            // 0x60100 is slot 8, isAddToCartActionVisible, plus the state and invalidate bits.
            long firstGroupFlags = dirtyFlags & 0x60100L;
            if (firstGroupFlags != 0L) {
                LiveData firstGroupData;
                if (state != null) {
                    firstGroupData = state.isAddToCartActionVisible;
                } else {
                    firstGroupData = null;
                }
                updateLiveDataRegistration(8, firstGroupData);
                boolean firstGroupVisible = ViewDataBinding.safeUnbox(firstGroupData != null ? (Boolean) firstGroupData.getValue() : null);
                if (firstGroupFlags != 0L) {
                    dirtyFlags |= firstGroupVisible ? 67108864L : 33554432L;
                }
                if (!firstGroupVisible) {
                    // A null value hides the group.
                    firstGroupVisibility = View.GONE;
                } else {
                    firstGroupVisibility = View.VISIBLE;
                }
            } else {
                // The VISIBLE defaults in skipped branches are never applied, because each view
                // write below is guarded by the same mask that guards its branch here.
                firstGroupVisibility = View.VISIBLE;
            }
            // 0x64800 covers slot 11 (digitalConcierge) and slot 14 (storeInfo); the concierge
            // container depends on both, while the action button depends only on the 0x60800 part.
            if ((dirtyFlags & 0x64800L) != 0L) {
                if (state != null) {
                    isDigitalConciergeData = state.digitalConcierge;
                } else {
                    isDigitalConciergeData = null;
                }
                updateLiveDataRegistration(11, isDigitalConciergeData);
                if (isDigitalConciergeData != null) {
                    isDigitalConciergeValue = (Boolean) isDigitalConciergeData.getValue();
                } else {
                    isDigitalConciergeValue = null;
                }
                isDigitalConcierge = ViewDataBinding.safeUnbox(isDigitalConciergeValue);
                // Marker bits: 0x100000 or 0x80000 for the button check, and 0x1000000 (true) or
                // 0x800000 (false) for the concierge container. Only 0x1000000 is tested later, to
                // read storeInfo.
                if ((dirtyFlags & 0x60800L) != 0L) {
                    if (isDigitalConcierge) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                if ((dirtyFlags & 0x64800L) != 0L) {
                    if (isDigitalConcierge) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }
                // The add-to-bag button and bottomSpacer are hidden only when the concierge flag
                // is true; a null flag leaves them visible.
                if ((dirtyFlags & 0x60800L) != 0L && isDigitalConcierge) {
                    actionVisibility = View.GONE;
                } else {
                    actionVisibility = View.VISIBLE;
                }
            } else {
                isDigitalConcierge = false;
                actionVisibility = View.VISIBLE;
                isDigitalConciergeValue = null;
                isDigitalConciergeData = null;
            }
            // 0x64000 is slot 14 alone plus state and invalidate; it feeds the concierge
            // description text.
            if ((dirtyFlags & 0x64000L) != 0L) {
                if (state != null) {
                    storeInfoData = state.storeInfo;
                } else {
                    storeInfoData = null;
                }
                updateLiveDataRegistration(14, storeInfoData);
                if (storeInfoData != null) {
                    storeInfo = (StoreInfo) storeInfoData.getValue();
                } else {
                    storeInfo = null;
                }
                // The description is reached through storeInfo, data, attributes and extraFields;
                // a null at any link gives a null description, which clears titleText.
                Data storeData;
                if (storeInfo != null) {
                    storeData = storeInfo.getData();
                } else {
                    storeData = null;
                }
                Attributes attributes;
                if (storeData != null) {
                    attributes = storeData.getAttributes();
                } else {
                    attributes = null;
                }
                ExtraFields extraFields;
                if (attributes != null) {
                    extraFields = attributes.getExtraFields();
                } else {
                    extraFields = null;
                }
                conciergeDescription = extraFields != null ? extraFields.getDigitalConciergeDescription() : null;
            } else {
                storeInfoData = null;
                storeInfo = null;
                conciergeDescription = null;
            }
            // 0x68000 is slot 15, isSelectionRequired, which alone decides secondGroup; a null
            // value hides the group.
            long secondGroupFlags = dirtyFlags & 0x68000L;
            if (secondGroupFlags != 0L) {
                LiveData secondGroupData;
                if (state != null) {
                    secondGroupData = state.isSelectionRequired;
                } else {
                    secondGroupData = null;
                }
                updateLiveDataRegistration(15, secondGroupData);
                boolean secondGroupVisible = ViewDataBinding.safeUnbox(secondGroupData != null ? (Boolean) secondGroupData.getValue() : null);
                if (secondGroupFlags != 0L) {
                    dirtyFlags |= secondGroupVisible ? 70368744177664L : 35184372088832L;
                }
                if (!secondGroupVisible) {
                    secondGroupVisibility = View.GONE;
                } else {
                    secondGroupVisibility = View.VISIBLE;
                }
            } else {
                secondGroupVisibility = View.VISIBLE;
            }
            // 0x70000 is slot 16, productDetails, plus state and invalidate. The content
            // visibility, slider, SKU text and tabby visibility are all derived from that one
            // value.
            long productFlags = dirtyFlags & 0x70000L;
            if (productFlags != 0L) {
                LiveData productDetailsData;
                if (state != null) {
                    productDetailsData = state.productDetails;
                } else {
                    productDetailsData = null;
                }
                updateLiveDataRegistration(16, productDetailsData);
                ProductDetailsLiteWrapper productDetails;
                if (productDetailsData != null) {
                    productDetails = (ProductDetailsLiteWrapper) productDetailsData.getValue();
                } else {
                    productDetails = null;
                }
                // hasProduct decides mboundView1; the marker bits set from it are not tested later
                // in this method.
                boolean hasProduct = productDetails != null;
                if (productFlags != 0L) {
                    dirtyFlags |= hasProduct ? 17179869184L : 8589934592L;
                }
                ProductDataLite productDataLite;
                Boolean hasSlider;
                if (productDetails != null) {
                    productDataLite = productDetails.getProductDataLite();
                    hasSlider = productDetails.isHasSlider();
                } else {
                    productDataLite = null;
                    hasSlider = null;
                }
                // Tabby is shown only when enabled in the config and applicable to the product
                boolean tabbyApplicable;
                // The remote config flag is not an observed LiveData. A config change alone does
                // not re-run this branch; only a change to productDetails, a new state, or
                // invalidateAll does.
                if (state != null && state.getRemoteConfigManager().getTabbyEnabled()) {
                    ProductMetaLite productMetaLite;
                    Boolean isTabbyApplicable;
                    boolean applicable;
                    // isTabbyApplicable is read only when the product and its meta are present; a
                    // missing value at any step counts as not applicable.
                    if (productDetails != null && (productMetaLite = productDetails.getProductMetaLite()) != null
                            && (isTabbyApplicable = productMetaLite.isTabbyApplicable()) != null) {
                        applicable = isTabbyApplicable;
                    } else {
                        applicable = false;
                    }
                    tabbyApplicable = applicable;
                } else {
                    tabbyApplicable = false;
                }
                if ((dirtyFlags & 0x70000L) != 0L) {
                    dirtyFlags |= tabbyApplicable ? 1099511627776L : 549755813888L;
                }
                if (hasProduct) {
                    // The content (mboundView1) is visible only while productDetails is non-null.
                    contentVisibility = View.VISIBLE;
                } else {
                    contentVisibility = View.GONE;
                }
                // A null hasSlider becomes false, so separatorView is hidden unless the product
                // explicitly reports a slider.
                boolean showSlider = ViewDataBinding.safeUnbox(hasSlider);
                if (tabbyApplicable) {
                    tabbyVisibility = View.VISIBLE;
                } else {
                    tabbyVisibility = View.GONE;
                }
                String sku;
                if (productDataLite != null) {
                    sku = productDataLite.getSku();
                } else {
                    sku = null;
                }
                // The SKU is formatted into R.string.product_sku_title through subtitleText's
                // resources. A missing product still produces a string, with a null argument,
                // rather than clearing the text.
                skuText = this.subtitleText.getResources().getString(R.string.product_sku_title, sku);
                if ((dirtyFlags & 0x70000L) != 0L) {
                    dirtyFlags |= showSlider ? 281474976710656L : 140737488355328L;
                }
                sliderVisibility = showSlider ? View.VISIBLE : View.GONE;
            } else {
                tabbyVisibility = View.VISIBLE;
                sliderVisibility = View.VISIBLE;
                skuText = null;
                contentVisibility = View.VISIBLE;
            }
        } else {
            // This path is taken only when none of the 0x7c9fc bits is dirty; the guards on the
            // view writes below then all fail, so these defaults reach no view.
            actionVisibility = View.VISIBLE;
            tabbyVisibility = View.VISIBLE;
            secondGroupVisibility = View.VISIBLE;
            sliderVisibility = View.VISIBLE;
            contentVisibility = View.VISIBLE;
            isProgressVisible = false;
            firstGroupVisibility = View.VISIBLE;
            isLoading = false;
            isDigitalConcierge = false;
            isBookAppointment = false;
            timeInfoMissing = false;
            isNotifyMe = false;
            skuText = null;
            conciergeDescription = null;
            isDigitalConciergeValue = null;
            isBookAppointmentData = null;
            isDigitalConciergeData = null;
            storeInfoData = null;
            storeInfo = null;
            isBookAppointmentValue = null;
        }
        boolean hideDeliveryTime;
        // Reached only when time info is present (bit 0x800000000); then the delivery time layout
        // is hidden if the concierge flag is true.
        if ((dirtyFlags & 0x800000000L) != 0L) {
            LiveData deliveryConciergeData;
            if (state != null) {
                deliveryConciergeData = state.digitalConcierge;
            } else {
                deliveryConciergeData = null;
            }
            // Slot 2 observes the same digitalConcierge LiveData as slot 11, so a change to it
            // arrives in onFieldChange under both ids and sets bits 0x4 and 0x800.
            updateLiveDataRegistration(2, deliveryConciergeData);
            hideDeliveryTime = ViewDataBinding.safeUnbox(deliveryConciergeData != null ? (Boolean) deliveryConciergeData.getValue() : nullValue);
        } else {
            hideDeliveryTime = false;
        }
        if ((dirtyFlags & 0x80000000000L) != 0L) {
            if (state != null) {
                isBookAppointmentData = state.isAddToCartVisible;
            }
            updateLiveDataRegistration(7, isBookAppointmentData);
            // When the view model is null, the boxed value captured earlier is used instead, and
            // it is null too, so isBookAppointment ends up false.
            isBookAppointment = ViewDataBinding.safeUnbox(isBookAppointmentData != null ? (Boolean) isBookAppointmentData.getValue() : isBookAppointmentValue);
        }
        boolean showProgress;
        // 0x2010000000 is 0x2000000000 (time info present) or 0x10000000 (progress visible);
        // either needs an up-to-date concierge flag.
        if ((dirtyFlags & 0x2010000000L) != 0L) {
            if (state != null) {
                isDigitalConciergeData = state.digitalConcierge;
            }
            updateLiveDataRegistration(11, isDigitalConciergeData);
            isDigitalConcierge = ViewDataBinding.safeUnbox(isDigitalConciergeData != null ? (Boolean) isDigitalConciergeData.getValue() : isDigitalConciergeValue);
            if ((dirtyFlags & 0x60800L) != 0L) {
                // digitalConciergeFlag is 0x100000; 524288 is 0x80000. These markers are written
                // again here because the concierge flag may only now have been read.
                dirtyFlags |= !isDigitalConcierge ? 524288L : digitalConciergeFlag;
            }
            if ((dirtyFlags & 0x64800L) != 0L) {
                if (isDigitalConcierge) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
            if ((dirtyFlags & 0x10000000L) != 0L) {
                // The loading group shows only when isUpdating is true and the concierge flag is
                // false.
                showProgress = !isDigitalConcierge;
            } else {
                showProgress = false;
            }
        } else {
            showProgress = false;
        }
        // Final guard: with no progress bits dirty, or isUpdating false, showProgress is false.
        // Example: isUpdating true and digitalConcierge true gives false, and isUpdating true with
        // the concierge flag false gives true.
        if ((dirtyFlags & 0x60808L) == 0L || !isProgressVisible) {
            showProgress = false;
        }
        long deliveryTimeFlags = dirtyFlags & 0x60014L;
        int deliveryTimeVisibility;
        if (deliveryTimeFlags != 0L) {
            // The delivery time layout is hidden when time info is missing or the concierge flag
            // is true; for example, time info present and concierge false keeps it visible.
            if (timeInfoMissing) {
                hideDeliveryTime = true;
            }
            if (deliveryTimeFlags != 0L) {
                dirtyFlags |= hideDeliveryTime ? 4398046511104L : 2199023255552L;
            }
            if (hideDeliveryTime) {
                deliveryTimeVisibility = View.GONE;
            } else {
                deliveryTimeVisibility = View.VISIBLE;
            }
        } else {
            deliveryTimeVisibility = View.VISIBLE;
        }
        long deliverySeparatorFlags = dirtyFlags & 0x60810L;
        int deliverySeparatorVisibility;
        if (deliverySeparatorFlags != 0L) {
            boolean hideSeparator;
            // spacerView follows the same rule: it is hidden if time info is missing, otherwise it
            // is hidden when the concierge flag is true.
            if (timeInfoMissing) {
                hideSeparator = true;
            } else {
                hideSeparator = isDigitalConcierge;
            }
            if (deliverySeparatorFlags != 0L) {
                dirtyFlags |= hideSeparator ? 1073741824L : 536870912L;
            }
            if (hideSeparator) {
                deliverySeparatorVisibility = View.GONE;
            } else {
                deliverySeparatorVisibility = View.VISIBLE;
            }
        } else {
            deliverySeparatorVisibility = View.VISIBLE;
        }
        long separatorFlags = dirtyFlags & 0x600c0L;
        int separatorVisibility;
        if (separatorFlags != 0L) {
            boolean hideSeparator;
            // emptyView is hidden while loadingState holds LoadingState or while
            // isAddToCartVisible is true, and is visible otherwise.
            if (isLoading) {
                hideSeparator = true;
            } else {
                hideSeparator = isBookAppointment;
            }
            if (separatorFlags != 0L) {
                dirtyFlags |= hideSeparator ? 4194304L : 2097152L;
            }
            if (hideSeparator) {
                separatorVisibility = View.GONE;
            } else {
                separatorVisibility = View.VISIBLE;
            }
        } else {
            separatorVisibility = View.VISIBLE;
        }
        boolean hasStoreInfo;
        // 0x1000000 is set only when the concierge flag is true, so storeInfo is re-read only in
        // that case; otherwise hasStoreInfo stays false.
        if ((dirtyFlags & 0x1000000L) != 0L) {
            if (state != null) {
                storeInfoData = state.storeInfo;
            }
            updateLiveDataRegistration(14, storeInfoData);
            hasStoreInfo = (storeInfoData != null ? (StoreInfo) storeInfoData.getValue() : storeInfo) != null;
        } else {
            hasStoreInfo = false;
        }
        long conciergeFlags = dirtyFlags & 0x64800L;
        int conciergeVisibility;
        if (conciergeFlags != 0L) {
            // The concierge container mboundView13 is visible only when the concierge flag is true
            // and storeInfo holds a value; either false hides it.
            if (!isDigitalConcierge) {
                hasStoreInfo = false;
            }
            if (conciergeFlags != 0L) {
                dirtyFlags |= hasStoreInfo ? 4294967296L : 2147483648L;
            }
            if (!hasStoreInfo) {
                conciergeVisibility = View.GONE;
            } else {
                conciergeVisibility = View.VISIBLE;
            }
        } else {
            conciergeVisibility = View.VISIBLE;
        }
        // headerView and discountSection's root follow tabbyVisibility, separatorView follows the
        // slider flag, and mboundView1 follows whether product details exist.
        if ((dirtyFlags & 0x70000L) != 0L) {
            this.headerView.setVisibility(tabbyVisibility);
            this.separatorView.setVisibility(sliderVisibility);
            this.discountSection.getRoot().setVisibility(tabbyVisibility);
            TextViewBindingAdapter.setText(this.subtitleText, skuText);
            this.mboundView1.setVisibility(contentVisibility);
        }
        if ((dirtyFlags & 0x600c0L) != 0L) {
            this.emptyView.setVisibility(separatorVisibility);
        }
        if ((0x60810L & dirtyFlags) != 0L) {
            this.spacerView.setVisibility(deliverySeparatorVisibility);
        }
        // Bit 0x40000 comes only from invalidateAll, so the listeners and titles are set once and
        // are not touched by setState or field changes. toUpperCase uses the default locale, and
        // the description title is the one title left as written.
        if ((0x40000L & dirtyFlags) != 0L) {
            this.addToBagMafButton.setOnClickListener(this.mCallback499);
            this.secondaryButton.setOnClickListener(this.mCallback500);
            this.viewExpandableDimensions.setTitle(this.viewExpandableDimensions.getResources().getString(R.string.product_dimensions).toUpperCase());
            this.viewExpandableExchangePolicy.setTitle(this.viewExpandableExchangePolicy.getResources().getString(R.string.new_excahnge_policy_title).toUpperCase());
            this.viewExpandableProductAttribute.setTitle(this.viewExpandableProductAttribute.getResources().getString(R.string.product_attributes).toUpperCase());
            this.viewExpandableProductDescription.setTitle(this.viewExpandableProductDescription.getResources().getString(R.string.product_description_title));
            this.viewExpandableProductWarranty.setTitle(this.viewExpandableProductWarranty.getResources().getString(R.string.product_warranty).toUpperCase());
            this.viewExpandableReturnPolicy.setTitle(this.viewExpandableReturnPolicy.getResources().getString(R.string.new_return_policy_title).toUpperCase());
        }
        if ((dirtyFlags & 0x60800L) != 0L) {
            this.addToBagMafButton.setVisibility(actionVisibility);
            this.bottomSpacer.setVisibility(actionVisibility);
        }
        if ((0x600a0L & dirtyFlags) != 0L) {
            // The label priority is isAddToCartVisible first, then isNotifyMeVisible, then the
            // default add-to-bag text. Both true gives the appointment text.
            TextView addToBagView = this.addToBagMafButton;
            if (isBookAppointment) {
                addToBagView.setText(addToBagView.getContext().getString(R.string.book_store_appointment_action));
            } else if (isNotifyMe) {
                addToBagView.setText(addToBagView.getContext().getString(R.string.calnedex_notify_me_when_available));
            } else {
                addToBagView.setText(addToBagView.getContext().getString(R.string.add_to_bag_action));
            }
        }
        if ((dirtyFlags & 0x60100L) != 0L) {
            this.firstGroup.setVisibility(firstGroupVisibility);
        }
        if ((dirtyFlags & 0x68000L) != 0L) {
            this.secondGroup.setVisibility(secondGroupVisibility);
        }
        if ((dirtyFlags & 0x60014L) != 0L) {
            this.layoutProductDeliveryTime.getRoot().setVisibility(deliveryTimeVisibility);
        }
        // The same view model goes to every included binding, each through its own setter name,
        // whenever the state changes or everything is invalidated.
        if ((0x60000L & dirtyFlags) != 0L) {
            this.layoutProductDeliveryTime.setViewModel(state);
            this.priceSection.setViewModel(state);
            this.paymentSection.setViewModel(state);
            this.deliverySection.setSelectedOption(state);
            this.promoSection.setFilter(state);
            this.discountSection.setStatusItem(state);
        }
        if ((dirtyFlags & 0x64800L) != 0L) {
            this.mboundView13.setVisibility(conciergeVisibility);
        }
        if ((dirtyFlags & 0x60808L) != 0L) {
            // showProgress already combines isUpdating and the concierge flag here.
            app.ui.util.AppExtensionsKt.setVisibleOrGone(this.loadingGroup, showProgress);
        }
        if ((dirtyFlags & 0x64000L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, conciergeDescription);
        }
        // The included bindings are executed after this binding's own writes, in this fixed order,
        // so their passes see the view model that was set just above.
        ViewDataBinding.executeBindingsOn(this.promoSection);
        ViewDataBinding.executeBindingsOn(this.priceSection);
        ViewDataBinding.executeBindingsOn(this.deliverySection);
        ViewDataBinding.executeBindingsOn(this.paymentSection);
        ViewDataBinding.executeBindingsOn(this.layoutProductDeliveryTime);
        ViewDataBinding.executeBindingsOn(this.discountSection);
    }

    @Override
    public void setState(@Nullable ProductOptionsViewModel state) {
        // mState lives in the superclass; it is the field read by executeBindings and
        // onPositionClick.
        this.mState = state;
        synchronized (this) {
            // Bit 17 alone re-runs every branch, since every mask in executeBindings includes
            // 0x20000 through its 0x6xxxx part.
            mDirtyFlags |= 0x20000L;
        }
        // 172 is the BR id of the state variable
        notifyPropertyChanged(172);
        // requestRebind only schedules a pass, so the views still show old values until
        // executeBindings runs.
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own mask is checked first; the included bindings are asked only when
            // it is zero.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.promoSection.hasPendingBindings()) {
            return true;
        }
        if (this.priceSection.hasPendingBindings()) {
            return true;
        }
        if (this.deliverySection.hasPendingBindings()) {
            return true;
        }
        if (this.paymentSection.hasPendingBindings()) {
            return true;
        }
        if (this.layoutProductDeliveryTime.hasPendingBindings()) {
            return true;
        }
        if (this.discountSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR: any pending bits are replaced by bit 18 alone.
            // Nothing is lost, because every mask in executeBindings contains 0x40000.
            mDirtyFlags = 262144L;
        }
        // The children are invalidated before requestRebind, so the pass that follows also
        // refreshes each included layout.
        this.promoSection.invalidateAll();
        this.priceSection.invalidateAll();
        this.deliverySection.invalidateAll();
        this.paymentSection.invalidateAll();
        this.layoutProductDeliveryTime.invalidateAll();
        this.discountSection.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observed field or included binding marks its own dirty bit on a full change (fieldId 0)
        long flag;
        // Each id n maps to bit 1 << n; for example, id 11 gives 0x800, which re-runs the
        // concierge, action-button and progress branches. Ids 0, 1, 9, 10, 12 and 13 are not
        // registered in executeBindings, and their bits are in none of its masks.
        switch (localFieldId) {
            case 0:
                flag = 1L;
                break;
            case 1:
                flag = 2L;
                break;
            case 2:
                flag = 4L;
                break;
            case 3:
                flag = 8L;
                break;
            case 4:
                flag = 0x10L;
                break;
            case 5:
                flag = 0x20L;
                break;
            case 6:
                flag = 0x40L;
                break;
            case 7:
                flag = 0x80L;
                break;
            case 8:
                flag = 0x100L;
                break;
            case 9:
                flag = 0x200L;
                break;
            case 10:
                flag = 0x400L;
                break;
            case 11:
                flag = 0x800L;
                break;
            case 12:
                flag = 0x1000L;
                break;
            case 13:
                flag = 0x2000L;
                break;
            case 14:
                flag = 0x4000L;
                break;
            case 15:
                flag = 0x8000L;
                break;
            case 16:
                flag = 0x10000L;
                break;
            default:
                return false;
        }
        // Only fieldId 0, a change of the whole value, marks the bit and returns true; any other
        // property id is reported as unhandled and leaves the mask unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= flag;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        // The owner is passed to every included binding as well, so that their LiveData observers
        // follow the same lifecycle as this one.
        super.setLifecycleOwner(owner);
        this.promoSection.setLifecycleOwner(owner);
        this.priceSection.setLifecycleOwner(owner);
        this.deliverySection.setLifecycleOwner(owner);
        this.paymentSection.setLifecycleOwner(owner);
        this.layoutProductDeliveryTime.setLifecycleOwner(owner);
        this.discountSection.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled;
        // Only variable id 172 is accepted; for any other id this returns false and changes
        // nothing.
        if (172 == variableId) {
            // A value of any type other than ProductOptionsViewModel throws a ClassCastException
            // here; a null value is accepted and clears the state.
            setState((ProductOptionsViewModel) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
}
