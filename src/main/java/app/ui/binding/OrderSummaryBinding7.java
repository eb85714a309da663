/*
 * Binds the order summary screen to an OrderSummaryViewModel: six included child bindings receive
 * the model, and three of its LiveData values (isPlacingOrder, orderSummary and estimatedDelivery)
 * decide which child sections are visible. onFieldChange, setViewModel and invalidateAll record
 * what changed as bits in dirtyFlags. executeBindings takes and clears those bits under the lock,
 * recomputes only the values their masks cover, applies them, and then runs every child's pending
 * bindings. A click on the primary button posts a cart navigation event to the view model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.belongi.citycenter.R;
import com.dranotix.malls.commons.ui_components.MafPrimaryButton;
import com.dranotix.malls.features.calnedex.data.model.local.DeliveryMethod;
import com.dranotix.malls.features.calnedex.data.model.local.OrderSummary;
import com.dranotix.calnedex.sdk.data.model.order.EstimatedDeliveryResponse;
import app.checkout.summary.OrderSummaryViewModel;
import app.checkout.summary.StoreNavigation;
import app.ui.listeners2.PositionClickListener;

public class OrderSummaryBinding7 extends OrderSummaryBinding6 implements PositionClickListener.ClickCallback {
    @Nullable
    public static final IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray idToViewMap;

    /**
     * Bits 0x1 to 0x100 mirror local fields 0 to 8, 0x200 means a new view model and 0x400 a full
     * rebind. Starts at -1 and is replaced by 0x400 when the constructor calls invalidateAll; this
     * class touches it only inside synchronized (this).
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final LinearLayout summaryLayout;
    @NonNull
    public final LinearLayout bottomLayout;
    @Nullable
    public final View.OnClickListener clickHandler;

    public OrderSummaryBinding7(@Nullable DataBindingComponent component, @NonNull View view) {
        // Splits the inflated tree into 10 slots using the include and id tables built in the
        // static block.
        this(component, view, mapBindings(component, view, 10, INCLUDES, idToViewMap));
    }

    private OrderSummaryBinding7(@Nullable DataBindingComponent component, @NonNull View view, Object[] bindings) {
        // Slot 2 is the primary button, slots 3 to 8 the included bindings and slot 9 a layout
        // found by id; 9 is the count of local fields the base class can observe.
        super(component, view, 9, (MafPrimaryButton) bindings[2], (ButtonListBinding) bindings[7],
                (LinearLayout) bindings[9], (StatusBinding) bindings[6],
                (NewAccountBinding) bindings[4], (LocationListBinding) bindings[5],
                (SharePointsBinding2) bindings[8], (DetailToolbarBinding) bindings[3]);
        this.primaryButton.setTag(null);
        // Each included binding becomes a child of this one, so a rebind it requests is routed
        // through this binding.
        setContainedBinding(this.summaryHeader);
        setContainedBinding(this.itemsLayout);
        setContainedBinding(this.footerLayout);
        setContainedBinding(this.summaryToggle);
        setContainedBinding(this.totalLayout);
        setContainedBinding(this.couponLayout);
        this.summaryLayout = (LinearLayout) bindings[0];
        this.summaryLayout.setTag(null);
        this.bottomLayout = (LinearLayout) bindings[1];
        this.bottomLayout.setTag(null);
        setRootTag(view);
        this.clickHandler = new PositionClickListener(this, 1);
        // Must come last, because it invalidates the children and schedules the first pass using
        // the fields assigned above.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Only variable id 172 is handled, through setViewModel; any other id returns false so the
        // caller knows this layout lacks it, and a value of another type fails the cast.
        if (172 != variableId) {
            return false;
        }
        setViewModel((OrderSummaryViewModel) value);
        return true;
    }

    static {
        // Ten slots, matching mapBindings; the six include layouts sit under the view in slot 1
        // and fill slots 3 to 8 in the listed order.
        IncludedLayouts includedLayouts = new IncludedLayouts(10);
        INCLUDES = includedLayouts;
        includedLayouts.setIncludes(1, new String[]{"layout_order_summary_status", "layout_order_summary_new_account", "layout_order_summary_details", "layout_order_summary_delivery", "layout_order_summary_collection", "layout_order_summary_payment"}, new int[]{3, 4, 5, 6, 7, 8}, new int[]{R.layout.layout_order_summary_status, R.layout.layout_order_summary_new_account, R.layout.layout_order_summary_details, R.layout.layout_order_summary_delivery, R.layout.layout_order_summary_collection, R.layout.layout_order_summary_payment});
        SparseIntArray sparseIntArray = new SparseIntArray();
        idToViewMap = sparseIntArray;
        sparseIntArray.put(R.id.layoutContinueShopping, 9);
    }

    @Override
    public final void onPositionClick(int position, View v) {
        // Reads the field once; with no view model the click does nothing, and the position is not
        // consulted.
        OrderSummaryViewModel it = this.mViewModel;
        if (it != null) {
            it.navigationEvents.postValue(new StoreNavigation.NavigateToCart());
        }
    }

    /**
     * Local field n sets bit 1 << n, and only for a whole-value change (fieldId 0); other property
     * ids and local ids above 8 return false and leave the flags unchanged. Example: a new
     * orderSummary value arrives on local field 3 and sets 0x8. Bits 0x2 and 0x10 to 0x100 fall
     * outside every mask executeBindings tests, so they only schedule a pass that runs the
     * children.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        if (localFieldId != 4) {
                            if (localFieldId != 5) {
                                if (localFieldId != 6) {
                                    if (localFieldId != 7) {
                                        if (localFieldId != 8) {
                                            return false;
                                        }
                                        if (fieldId != 0) {
                                            return false;
                                        }
                                        synchronized (this) {
                                            this.dirtyFlags |= 256;
                                        }
                                        return true;
                                    } else if (fieldId != 0) {
                                        return false;
                                    } else {
                                        synchronized (this) {
                                            this.dirtyFlags |= 128;
                                        }
                                        return true;
                                    }
                                } else if (fieldId != 0) {
                                    return false;
                                } else {
                                    synchronized (this) {
                                        this.dirtyFlags |= 64;
                                    }
                                    return true;
                                }
                            } else if (fieldId != 0) {
                                return false;
                            } else {
                                synchronized (this) {
                                    this.dirtyFlags |= 32;
                                }
                                return true;
                            }
                        } else if (fieldId != 0) {
                            return false;
                        } else {
                            synchronized (this) {
                                this.dirtyFlags |= 16;
                            }
                            return true;
                        }
                    } else if (fieldId != 0) {
                        return false;
                    } else {
                        synchronized (this) {
                            this.dirtyFlags |= 8;
                        }
                        return true;
                    }
                } else if (fieldId != 0) {
                    return false;
                } else {
                    synchronized (this) {
                        this.dirtyFlags |= 4;
                    }
                    return true;
                }
            } else if (fieldId != 0) {
                return false;
            } else {
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            }
        } else if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change flagged while the pass runs waits for
            // the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // With a null view model every LiveData reads as null, so all three sections compute as
        // GONE.
        OrderSummaryViewModel viewModel = this.mViewModel;
        int newAccountVisibility;
        boolean isHomeDelivery;
        int collectionVisibility;
        // 0x60d covers a full rebind, a new view model, or local fields 0, 2 and 3. When none is
        // set, the defaults below go unused, because each apply step tests a subset of these bits.
        if ((0x60d & dirtyFlags) != 0) {
            long placingOrderDirty = dirtyFlags & 0x601;
            if (placingOrderDirty != 0) {
                LiveData<Boolean> isPlacingOrderLiveData = viewModel != null ? viewModel.isPlacingOrder : null;
                // Re-registering moves observation to the current view model's LiveData, or drops
                // it when that is null.
                updateLiveDataRegistration(0, isPlacingOrderLiveData);
                // safeUnbox maps null to false, so an unknown state hides the footer.
                boolean isPlacingOrder = safeUnbox(
                        isPlacingOrderLiveData != null ? isPlacingOrderLiveData.getValue() : null);
                if (placingOrderDirty != 0) {
                    dirtyFlags |= isPlacingOrder ? 0x10000 : 0x8000;
                }
                newAccountVisibility = isPlacingOrder ? View.VISIBLE : View.GONE;
            } else {
                newAccountVisibility = View.VISIBLE;
            }
            // Bit 0x4, the estimate, joins the summary bits because the delivery section depends
            // on both.
            long orderSummaryDirty = dirtyFlags & 0x60c;
            if (orderSummaryDirty != 0) {
                LiveData<OrderSummary> orderSummaryLiveData = viewModel != null ? viewModel.orderSummary : null;
                updateLiveDataRegistration(3, orderSummaryLiveData);
                OrderSummary orderSummary = orderSummaryLiveData != null ? orderSummaryLiveData.getValue() : null;
                DeliveryMethod deliveryMethod = orderSummary != null ? orderSummary.getDeliveryMethod() : null;
                // A null summary gives a null method, which counts as neither home delivery nor
                // click and collect.
                isHomeDelivery = deliveryMethod == DeliveryMethod.HOME_DELIVERY;
                if (orderSummaryDirty != 0) {
                    // 0x40000 marks that the estimated delivery has to be read below
                    dirtyFlags |= isHomeDelivery ? 0x40000 : 0x20000;
                }
                // Skipped when only the estimate changed, since the collection section depends on
                // the order summary alone.
                long collectionDirty = dirtyFlags & 0x608;
                if (collectionDirty != 0) {
                    boolean isClickAndCollect = deliveryMethod == DeliveryMethod.CLICK_AND_COLLECT;
                    if (collectionDirty != 0) {
                        dirtyFlags |= isClickAndCollect ? 0x4000 : 0x2000;
                    }
                    // Example: CLICK_AND_COLLECT gives VISIBLE; HOME_DELIVERY or a null method
                    // gives GONE.
                    collectionVisibility = isClickAndCollect ? View.VISIBLE : View.GONE;
                } else {
                    collectionVisibility = View.VISIBLE;
                }
            } else {
                collectionVisibility = View.VISIBLE;
                isHomeDelivery = false;
            }
        } else {
            newAccountVisibility = View.VISIBLE;
            collectionVisibility = View.VISIBLE;
            isHomeDelivery = false;
        }
        boolean hasEstimatedDelivery;
        // For other methods the estimate is neither read nor re-registered, so local field 2 keeps
        // its earlier registration.
        if ((0x40000 & dirtyFlags) != 0) {
            LiveData<EstimatedDeliveryResponse> estimatedDeliveryLiveData =
                    viewModel != null ? viewModel.estimatedDelivery : null;
            updateLiveDataRegistration(2, estimatedDeliveryLiveData);
            hasEstimatedDelivery =
                    (estimatedDeliveryLiveData != null ? estimatedDeliveryLiveData.getValue() : null) != null;
        } else {
            hasEstimatedDelivery = false;
        }
        long deliveryDirty = dirtyFlags & 0x60c;
        int deliveryVisibility;
        if (deliveryDirty != 0) {
            // Delivery section only shows for home delivery with a known estimate
            if (!isHomeDelivery) {
                hasEstimatedDelivery = false;
            }
            if (deliveryDirty != 0) {
                dirtyFlags |= hasEstimatedDelivery ? 0x1000 : 0x800;
            }
            // Example: HOME_DELIVERY with a non-null estimate gives VISIBLE; HOME_DELIVERY with no
            // estimate, or CLICK_AND_COLLECT, gives GONE.
            deliveryVisibility = hasEstimatedDelivery ? View.VISIBLE : View.GONE;
        } else {
            deliveryVisibility = View.VISIBLE;
        }
        if ((0x400 & dirtyFlags) != 0) {
            // The listener is attached only on a full invalidate (0x400). Its clicks reach
            // onPositionClick, which posts NavigateToCart.
            this.primaryButton.setOnClickListener(this.clickHandler);
        }
        // Each section is applied under the same mask its value was computed under: the header
        // follows click and collect, the items follow delivery and the footer follows placing
        // order.
        if ((0x608 & dirtyFlags) != 0) {
            this.summaryHeader.getRoot().setVisibility(collectionVisibility);
        }
        // Children get the model only on a new view model or a full rebind; LiveData changes alone
        // leave their variables unchanged.
        if ((0x600 & dirtyFlags) != 0) {
            this.summaryHeader.setViewModel(viewModel);
            this.itemsLayout.setWidgetData(viewModel);
            this.footerLayout.setSummary(viewModel);
            this.summaryToggle.setSelectedLocation(viewModel);
            this.totalLayout.setModel(viewModel);
            this.couponLayout.setViewModel(viewModel);
        }
        if ((0x60c & dirtyFlags) != 0) {
            this.itemsLayout.getRoot().setVisibility(deliveryVisibility);
        }
        if ((0x601 & dirtyFlags) != 0) {
            this.footerLayout.getRoot().setVisibility(newAccountVisibility);
        }
        // Runs after the variables and visibility above are set, so each child renders the new
        // values in this same pass.
        executeBindingsOn(this.couponLayout);
        executeBindingsOn(this.footerLayout);
        executeBindingsOn(this.summaryToggle);
        executeBindingsOn(this.itemsLayout);
        executeBindingsOn(this.summaryHeader);
        executeBindingsOn(this.totalLayout);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Children get the same owner, so their LiveData observers follow this binding's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.couponLayout.setLifecycleOwner(lifecycleOwner);
        this.footerLayout.setLifecycleOwner(lifecycleOwner);
        this.summaryToggle.setLifecycleOwner(lifecycleOwner);
        this.itemsLayout.setLifecycleOwner(lifecycleOwner);
        this.summaryHeader.setLifecycleOwner(lifecycleOwner);
        this.totalLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags; 0x400 is in every mask executeBindings tests, so
            // the next pass recomputes everything and reattaches the click listener.
            this.dirtyFlags = 1024;
        }
        this.couponLayout.invalidateAll();
        this.footerLayout.invalidateAll();
        this.summaryToggle.invalidateAll();
        this.itemsLayout.invalidateAll();
        this.summaryHeader.invalidateAll();
        this.totalLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True if this binding or any child has pending work; stops at the first one found.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.couponLayout.hasPendingBindings()) {
            return true;
        }
        if (this.footerLayout.hasPendingBindings()) {
            return true;
        }
        if (this.summaryToggle.hasPendingBindings()) {
            return true;
        }
        if (this.itemsLayout.hasPendingBindings()) {
            return true;
        }
        if (this.summaryHeader.hasPendingBindings()) {
            return true;
        }
        if (this.totalLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable OrderSummaryViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x200 makes the next pass reread all three LiveData values and hand the model to
            // every child.
            this.dirtyFlags |= 512;
        }
        notifyPropertyChanged(172);
        super.requestRebind();
    }
}
