/*
 * Connects the order details screen to an OrderDetailsViewModel and an order id string, using a
 * bit mask to decide which views to refresh on each pass. Setters and change callbacks set bits in
 * mDirtyFlags and ask for a rebind. executeBindings then takes and clears the mask under the
 * object lock, updates only the views whose mask bits are set, and finally runs the ten included
 * bindings. The three action buttons share one callback, onPositionClick, which turns the button's
 * source id into an event posted on the view model. LiveData bound here is only observed once a
 * lifecycle owner is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.belongi.citycenter.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.dranotix.core.base.BaseRecyclerView;
import com.dranotix.malls.commons.ui_components.MafToolbar;
import com.dranotix.malls.commons.ui_components.SharePointsView;
import com.dranotix.malls.features.calnedex.data.model.order.OrderDetails;
import app.order.itemdetails.viewmodel.OrderDetailsViewModel;
import app.order.itemdetails.viewmodel.OrderEvent;
import app.ui.listeners2.PositionClickListener;

/**
 * Binds the order details screen, its ten included layouts and the three action buttons that route
 * clicks back through onPositionClick.
 */
public class OrderDetailsBindingImpl extends PointsDetailBinding implements PositionClickListener.ClickCallback {

    /**
     * Says where the included layouts sit. View slot 2 holds five includes at slots 14 to 18, and
     * view slot 3 holds five more at slots 9 to 13. This lets mapBindings create their bindings in
     * the same 41-slot array as the plain views.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 19 to 40, for views that are found by their id rather than by a
     * binding tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The size must equal the 41 passed to mapBindings in the public constructor; each index
        // is one slot of the bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(41);
        // Slot 2 is rootLayout. For each include, the three arrays give its layout name, its slot
        // and its layout resource at the same position, so they must stay the same length and in
        // the same order.
        sIncludes.setIncludes(2,
                new String[]{"layout_step_order_message", "layout_estimated_delivery_time", "layout_delivery_details", "layout_collection_details", "layout_billing_details"},
                new int[]{14, 15, 16, 17, 18},
                new int[]{R.layout.layout_step_order_message, R.layout.layout_estimated_delivery_time, R.layout.layout_delivery_details, R.layout.layout_collection_details, R.layout.layout_billing_details});
        // Slot 3 holds the five per-status layouts, whose bindings reach the superclass from slots
        // 9 to 13.
        sIncludes.setIncludes(3,
                new String[]{"layout_order_details_placeorder", "layout_order_details_unavailable", "layout_order_details_closed", "layout_order_details_payment_unsuccefull", "layout_order_details_payment_pending"},
                new int[]{9, 10, 11, 12, 13},
                new int[]{R.layout.layout_order_details_placeorder, R.layout.layout_order_details_unavailable, R.layout.layout_order_details_closed, R.layout.layout_order_details_payment_unsuccefull, R.layout.layout_order_details_payment_pending});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guidelineStart, 19);
        sViewsWithIds.put(R.id.guidelineEnd, 20);
        sViewsWithIds.put(R.id.recyclerOrderDetails, 21);
        sViewsWithIds.put(R.id.view, 22);
        sViewsWithIds.put(R.id.layoutReceipt, 23);
        sViewsWithIds.put(R.id.textDeliveryFee, 24);
        sViewsWithIds.put(R.id.textDeliveryFeeValue, 25);
        sViewsWithIds.put(R.id.textSubtotal, 26);
        sViewsWithIds.put(R.id.textSubtotalValue, 27);
        sViewsWithIds.put(R.id.textVat, 28);
        sViewsWithIds.put(R.id.viewSeparator, 29);
        sViewsWithIds.put(R.id.guideline, 30);
        sViewsWithIds.put(R.id.textCardInfo, 31);
        sViewsWithIds.put(R.id.imageLogo, 32);
        sViewsWithIds.put(R.id.viewSeparator2, 33);
        sViewsWithIds.put(R.id.layoutDoneAndCancel, 34);
        sViewsWithIds.put(R.id.textOrderNumber, 35);
        sViewsWithIds.put(R.id.textOrderNumberValue, 36);
        sViewsWithIds.put(R.id.textItems, 37);
        sViewsWithIds.put(R.id.textItemsValue, 38);
        sViewsWithIds.put(R.id.textTotalPrice, 39);
        sViewsWithIds.put(R.id.textTotalPriceValue, 40);
    }
    // bit set of the bindings that still have to be evaluated
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    // click listeners of the three action buttons
    @Nullable
    public final View.OnClickListener placeOrderListener;
    /**
     * Carries source id 2, so a click arrives in onPositionClick as case 2.
     */
    @Nullable
    public final View.OnClickListener secondaryClickListener;
    /**
     * Carries source id 3, so a click arrives in onPositionClick as case 3.
     */
    @Nullable
    public final View.OnClickListener tertiaryClickListener;

    /**
     * Collects every tagged view, id-mapped view and included binding under root into a 41-element
     * array, then hands it to the private constructor.
     */
    public OrderDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 11 as the number of observable local fields, matching the local ids 0 to 10 that
     * onFieldChange handles. Each slot is cast to the type the superclass expects, so a slot
     * holding a view of another type throws ClassCastException here.
     */
    private OrderDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 11
                , (TextItemBinding) bindings[18]
                , (MaterialButton) bindings[6]
                , (MaterialButton) bindings[7]
                , (MaterialButton) bindings[8]
                , (OrderSummaryBinding3) bindings[17]
                , (PlainLayoutBinding) bindings[16]
                , (SummaryBinding) bindings[15]
                , (Guideline) bindings[30]
                , (Guideline) bindings[20]
                , (Guideline) bindings[19]
                , (ImageView) bindings[32]
                , (ConstraintLayout) bindings[34]
                , (ConstraintLayout) bindings[23]
                , (ConstraintLayout) bindings[0]
                , (OrderSummaryBinding10) bindings[11]
                , (CartSummaryBinding) bindings[13]
                , (ProductSummaryBinding) bindings[12]
                , (OrderSummaryBinding2) bindings[9]
                , (LoadingStateBinding) bindings[10]
                , (BaseRecyclerView) bindings[21]
                , (TitleLayoutBinding) bindings[14]
                , (ConstraintLayout) bindings[3]
                , (MaterialTextView) bindings[31]
                , (MaterialTextView) bindings[4]
                , (MaterialTextView) bindings[24]
                , (MaterialTextView) bindings[25]
                , (AppCompatTextView) bindings[37]
                , (AppCompatTextView) bindings[38]
                , (AppCompatTextView) bindings[35]
                , (AppCompatTextView) bindings[36]
                , (MaterialTextView) bindings[26]
                , (MaterialTextView) bindings[27]
                , (AppCompatTextView) bindings[39]
                , (AppCompatTextView) bindings[40]
                , (MaterialTextView) bindings[28]
                , (MafToolbar) bindings[1]
                , (View) bindings[22]
                , (View) bindings[29]
                , (View) bindings[33]
                , (SharePointsView) bindings[5]
                );
        // Registers each include as a child binding, so rebind requests raised inside the include
        // are forwarded to this binding.
        setContainedBinding(this.orderMessageInclude);
        // Clears the binding tag that mapBindings used to find this view, leaving the view's tag
        // null.
        this.buttonOrderAction.setTag(null);
        this.buttonReorder.setTag(null);
        this.buttonThree.setTag(null);
        setContainedBinding(this.clickAndCollectInclude);
        setContainedBinding(this.orderProcessingInclude);
        setContainedBinding(this.footerInclude);
        this.layoutRoot.setTag(null);
        // rootLayout is slot 2, the container of the first five includes; executeBindings shows or
        // hides it as a whole.
        this.rootLayout = (ConstraintLayout) bindings[2];
        this.rootLayout.setTag(null);
        setContainedBinding(this.orderClosedInclude);
        setContainedBinding(this.orderRejectedInclude);
        setContainedBinding(this.statusInclude);
        setContainedBinding(this.orderProgressInclude);
        setContainedBinding(this.orderCancelledInclude);
        setContainedBinding(this.headerInclude);
                this.textPaymentMethod.setTag(null);
        this.toolbar.setTag(null);
        this.sharePoints.setTag(null);
        // Tags the root with this binding so the binding can be looked up from its root view.
        setRootTag(root);
        // listeners
        placeOrderListener = new PositionClickListener(this, 1);
        // The three listeners carry source ids 1, 2 and 3 and all call back into this object. They
        // are attached to the buttons only on a full refresh, under bit 0x2000.
        secondaryClickListener = new PositionClickListener(this, 2);
        tertiaryClickListener = new PositionClickListener(this, 3);
        // Sets the full-refresh bit, so the first executeBindings sets listeners, colors and texts
        // and hands the view model to the includes.
        invalidateAll();
    }

    /**
     * Replaces the mask with the single bit 0x2000. Every mask tested in executeBindings (0x2800,
     * 0x3004, 0x3000, 0x2000) contains that bit, so it forces every step. The ten includes are
     * invalidated before requestRebind so their own next passes also run in full.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        orderProgressInclude.invalidateAll();
        orderCancelledInclude.invalidateAll();
        orderClosedInclude.invalidateAll();
        statusInclude.invalidateAll();
        orderRejectedInclude.invalidateAll();
        headerInclude.invalidateAll();
        footerInclude.invalidateAll();
        orderProcessingInclude.invalidateAll();
        clickAndCollectInclude.invalidateAll();
        orderMessageInclude.invalidateAll();
        requestRebind();
    }

    /**
     * Checks this binding's own mask under the lock first, then each include in turn, and returns
     * on the first one with pending work. The result is false only when this binding and all ten
     * includes are clean.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (orderProgressInclude.hasPendingBindings()) {
            return true;
        }
        if (orderCancelledInclude.hasPendingBindings()) {
            return true;
        }
        if (orderClosedInclude.hasPendingBindings()) {
            return true;
        }
        if (statusInclude.hasPendingBindings()) {
            return true;
        }
        if (orderRejectedInclude.hasPendingBindings()) {
            return true;
        }
        if (headerInclude.hasPendingBindings()) {
            return true;
        }
        if (footerInclude.hasPendingBindings()) {
            return true;
        }
        if (orderProcessingInclude.hasPendingBindings()) {
            return true;
        }
        if (clickAndCollectInclude.hasPendingBindings()) {
            return true;
        }
        if (orderMessageInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    /**
     * Dispatches by local field id, 0 to 10, to a handler that owns one dirty bit; any other id
     * returns false. The casts assume each id was registered with that type.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderInclude((TitleLayoutBinding) object, fieldId);
            case 1 :
                return onChangeFooterInclude((SummaryBinding) object, fieldId);
            case 2 :
                return onChangeViewModelOrderDetails((LiveData<OrderDetails>) object, fieldId);
            case 3 :
                return onChangeContentInclude((TextItemBinding) object, fieldId);
            case 4 :
                return onChangePlaceOrderInclude((OrderSummaryBinding2) object, fieldId);
            case 5 :
                return onChangeCollectionDetailsInclude((OrderSummaryBinding3) object, fieldId);
            case 6 :
                return onChangeUnavailableInclude((LoadingStateBinding) object, fieldId);
            case 7 :
                return onChangeRowInclude((OrderSummaryBinding10) object, fieldId);
            case 8 :
                return onChangeRowInclude2((PlainLayoutBinding) object, fieldId);
            case 9 :
                return onChangeStatusInclude((ProductSummaryBinding) object, fieldId);
            case 10 :
                return onChangeRowInclude3((CartSummaryBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the observed object as a whole, sets the bit and returns true,
     * which asks for a rebind. The include bits 0x1, 0x2 and 0x8 to 0x400 are not tested in
     * executeBindings; they make a pass run, and that pass then executes the includes.
     */
    private boolean onChangeHeaderInclude(TitleLayoutBinding HeaderInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFooterInclude(SummaryBinding FooterInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 2 is the orderDetails LiveData registered in executeBindings. A value change sets
     * 0x4, which passes the 0x3004 test and recomputes rootLayout visibility.
     */
    private boolean onChangeViewModelOrderDetails(LiveData<OrderDetails> ViewModelOrderDetails, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContentInclude(TextItemBinding ContentInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlaceOrderInclude(OrderSummaryBinding2 PlaceOrderInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 5, the collection details include, owns bit 0x20.
     */
    private boolean onChangeCollectionDetailsInclude(OrderSummaryBinding3 CollectionDetailsInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUnavailableInclude(LoadingStateBinding UnavailableInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRowInclude(OrderSummaryBinding10 RowInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRowInclude2(PlainLayoutBinding RowInclude2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatusInclude(ProductSummaryBinding StatusInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRowInclude3(CartSummaryBinding RowInclude3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Passes the owner on to every include, so their LiveData bindings follow the same lifecycle
     * as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        orderProgressInclude.setLifecycleOwner(lifecycleOwner);
        orderCancelledInclude.setLifecycleOwner(lifecycleOwner);
        orderClosedInclude.setLifecycleOwner(lifecycleOwner);
        statusInclude.setLifecycleOwner(lifecycleOwner);
        orderRejectedInclude.setLifecycleOwner(lifecycleOwner);
        headerInclude.setLifecycleOwner(lifecycleOwner);
        footerInclude.setLifecycleOwner(lifecycleOwner);
        orderProcessingInclude.setLifecycleOwner(lifecycleOwner);
        clickAndCollectInclude.setLifecycleOwner(lifecycleOwner);
        orderMessageInclude.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes variable id 160 to setOrderId and 172 to setViewModel. Any other id returns false,
     * meaning the variable does not belong to this layout. A value of the wrong type throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (160 == variableId) {
            setOrderId((String) variable);
        }
        else if (172 == variableId) {
            setViewModel((OrderDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the label, sets bit 0x800 and notifies property 160. With only 0x800 set, the mask
     * passes the 0x2800 test and retitles the toolbar, but fails 0x3004 and 0x3000, so visibility
     * and the includes' view model are untouched.
     */
    @Override
    public void setOrderId(@Nullable String Label) {
        this.mOrderId = Label;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(160);
        super.requestRebind();
    }
    /**
     * Bit 0x1000 passes the 0x3004 and 0x3000 tests. A new view model therefore re-registers the
     * orderDetails LiveData, recomputes visibility and is handed to six includes, while the
     * toolbar title stays as it is.
     */
    @Override
    public void setViewModel(@Nullable OrderDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(172);
        super.requestRebind();
    }

    /**
     * Copies and zeroes the mask inside the lock, so a setter running during the pass sets bits
     * for the next pass instead of having them lost. The order id and view model are read once
     * into locals so the whole pass uses the same values.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String label = mOrderId;
        OrderDetailsViewModel viewModel = mViewModel;
        int viewModelOrderDetailsViewVISIBLEViewGONE = 0;
        String orderNoString = null;
        boolean viewModelOrderDetailsGetValueNull = false;
        LiveData<OrderDetails> viewModelOrderDetails = null;
        OrderDetails viewModelOrderDetailsGetValue = null;

        // Runs on a new order id or a full refresh; the string resource is formatted with label as
        // its only argument.
        if ((dirtyFlags & 0x2800L) != 0) {
            // read toolbar.getResources().getString(R.string.calnedex_title_order_no)
            orderNoString = toolbar.getResources().getString(R.string.calnedex_title_order_no);
            // read String.format(toolbar.getResources().getString(R.string.calnedex_title_order_no), label)
            orderNoString = String.format(orderNoString, label);
        }
        // With no view model, viewModelOrderDetails stays null, so null is registered under local
        // id 2 and the value stays null.
        if ((dirtyFlags & 0x3004L) != 0) {

                if (viewModel != null) {
                    // read viewModel.orderDetails
                    viewModelOrderDetails = viewModel.orderDetails;
                }
                // Registers this LiveData under local id 2, so its changes come back through
                // onFieldChange as bit 0x4.
                updateLiveDataRegistration(2, viewModelOrderDetails);


                if (viewModelOrderDetails != null) {
                    // read viewModel.orderDetails.getValue()
                    viewModelOrderDetailsGetValue = viewModelOrderDetails.getValue();
                }
            viewModelOrderDetailsGetValueNull = (viewModelOrderDetailsGetValue) != (null);
            if((dirtyFlags & 0x3004L) != 0) {
                if(viewModelOrderDetailsGetValueNull) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            // read viewModel.orderDetails.getValue() != null ? View.VISIBLE : View.GONE
            viewModelOrderDetailsViewVISIBLEViewGONE = ((viewModelOrderDetailsGetValue) != (null)) ? (View.VISIBLE) : (View.GONE);
        }
        // Settings that do not depend on any variable run only on a full refresh: the button
        // listeners, the payment text color and the two points texts.
        if ((dirtyFlags & 0x2000L) != 0) {
            this.buttonOrderAction.setOnClickListener(placeOrderListener);
            this.buttonReorder.setOnClickListener(secondaryClickListener);
            this.buttonThree.setOnClickListener(tertiaryClickListener);
            this.textPaymentMethod.setTextColor(getColorFromResource(this.textPaymentMethod, R.color.theme_white));
            this.sharePoints.setPointsTitle(this.sharePoints.getResources().getString(R.string.points_earned_on_this_order));
            this.sharePoints.setShareDescription(this.sharePoints.getResources().getString(R.string.you_have_earned_the_above_SHARE_points));
        }
        // Six includes receive the view model directly. The header, footer, processing and message
        // includes get no value from this binding.
        if ((dirtyFlags & 0x3000L) != 0) {
            this.clickAndCollectInclude.setOrderViewModel(viewModel);
            this.orderClosedInclude.setOrderSummary(viewModel);
            this.orderRejectedInclude.setSummary(viewModel);
            this.statusInclude.setSummary(viewModel);
            this.orderProgressInclude.setSummary(viewModel);
            this.orderCancelledInclude.setOrderViewModel(viewModel);
        }
        // Shows rootLayout, and with it the five includes it holds, only while orderDetails has a
        // non-null value; otherwise it is GONE.
        if ((dirtyFlags & 0x3004L) != 0) {
            this.rootLayout.setVisibility(viewModelOrderDetailsViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2800L) != 0) {
            this.toolbar.setToolbarTitle(orderNoString);
        }
        // Includes are executed after this binding's own views, so values set on them above are
        // applied in the same pass.
        executeBindingsOn(orderProgressInclude);
        executeBindingsOn(orderCancelledInclude);
        executeBindingsOn(orderClosedInclude);
        executeBindingsOn(statusInclude);
        executeBindingsOn(orderRejectedInclude);
        executeBindingsOn(headerInclude);
        executeBindingsOn(footerInclude);
        executeBindingsOn(orderProcessingInclude);
        executeBindingsOn(clickAndCollectInclude);
        executeBindingsOn(orderMessageInclude);
    }

    // sends the event of the clicked button to the view model
    @Override
    public final void onPositionClick(int sourceId , View view) {
        // Source id 1 comes from buttonOrderAction and posts OnClearAll. Id 2 comes from
        // buttonReorder and posts OnCloseScreen. Id 3 comes from buttonThree and posts OnRetry.
        // Any other id does nothing.
        switch(sourceId) {
            case 1: {
                // The view model is read once into a local; a click before setViewModel, or after
                // it is set to null, is ignored.
                OrderDetailsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.events.setValue(OrderEvent.OnClearAll.INSTANCE);
                }
                break;
            }
            case 2: {
                OrderDetailsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.events.setValue(OrderEvent.OnCloseScreen.INSTANCE);
                }
                break;
            }
            case 3: {
                OrderDetailsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.events.setValue(OrderEvent.OnRetry.INSTANCE);
                }
                break;
            }
        }
    }
}
