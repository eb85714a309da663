/*
 * Concrete binding for the return-order layout, with thirteen view slots, a contained footer
 * binding and three local field ids (0 to 2). Those ids are the footer, the view model's
 * returnOrder LiveData and that LiveData's current value. Setting the view model, or a change on
 * any of these fields, ORs a bit into mDirtyFlags and schedules a rebind. On each relevant pass
 * executeBindings walks the chain again and moves its observers to whatever LiveData and value are
 * current. It then writes the store name into the title, hands the view model to the footer and
 * finally runs the footer's bindings.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belongi.citycenter.R;

/**
 * Return-order binding with an included footer. It observes the chain returnOrder.returnOrder (a
 * LiveData), then its value, then storeName.
 */
public class ReturnOrderBindingImpl extends ReturnOrderBinding3  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots; the footer include under root 0 lands at index 3, matching the cast in
        // the constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"layout_return_order_footer"},
            new int[] {3},
            new int[] {R.layout.layout_return_order_footer});
        // Id-mapped views take slots 4 to 12. Slots 0 to 2 (root, toolbar and title) are found by
        // binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guidelineStart, 4);
        sViewsWithIds.put(R.id.guidelineEnd, 5);
        sViewsWithIds.put(R.id.textTitle, 6);
        sViewsWithIds.put(R.id.textSelect, 7);
        sViewsWithIds.put(R.id.viewSeparator1, 8);
        sViewsWithIds.put(R.id.recyclerProducts, 9);
        sViewsWithIds.put(R.id.textReturnMethodTitle, 10);
        sViewsWithIds.put(R.id.viewSeparator2, 11);
        sViewsWithIds.put(R.id.recyclerReturnMethods, 12);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ReturnOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ReturnOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3 reserves ids 0 to 2 for the footer, the LiveData and its value. The
        // casts must follow the superclass parameter order; for example, bindings[5] is
        // guidelineEnd and bindings[4] is guidelineStart.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (app.ui.binding.PaymentOptionsBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (com.dranotix.malls.commons.ui_components.MafToolbar) bindings[1]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[11]
            );
        // Links the footer as contained in this binding before invalidateAll, which also
        // invalidates the footer.
        setContainedBinding(this.returnOrderFooter);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.selectTitleToolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is in every executeBindings mask (0x1e, 0x18 and 0x10), so a full
                // invalidation redoes all three updates.
                mDirtyFlags = 0x10L;
        }
        // The footer keeps its own dirty flags, so it has to be invalidated separately.
        returnOrderFooter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (returnOrderFooter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 172 is the id setReturnOrder notifies; any other id returns false.
        if (172 == variableId) {
            setReturnOrder((app.payments.handlers.ReturnOrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReturnOrder(@Nullable app.payments.handlers.ReturnOrderViewModel ReturnOrder) {
        this.mReturnOrder = ReturnOrder;
        synchronized(this) {
            // Bit 0x8 is in masks 0x1e and 0x18, so a new view model re-reads the chain and
            // reaches the footer, but the toolbar title is not rewritten.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(172);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the footer, so its LiveData bindings observe under this
        // screen's lifecycle too.
        returnOrderFooter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeReturnOrderFooter((app.ui.binding.PaymentOptionsBinding) object, fieldId);
            case 1 :
                return onChangeReturnOrderOrder((androidx.lifecycle.MutableLiveData<com.dranotix.malls.features.calnedex.data.model.local.ReturnOrderData>) object, fieldId);
            case 2 :
                return onChangeReturnOrderOrderStoreName((com.dranotix.malls.features.calnedex.data.model.local.ReturnOrderData) object, fieldId);
        }
        return false;
    }
    // field id 0 stands for a change of every property
    private boolean onChangeReturnOrderFooter(app.ui.binding.PaymentOptionsBinding ReturnOrderFooter, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Bit 0x1 is in no executeBindings mask, so it only causes a pass that ends by
                    // running the footer's bindings.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeReturnOrderOrder(androidx.lifecycle.MutableLiveData<com.dranotix.malls.features.calnedex.data.model.local.ReturnOrderData> ReturnOrderOrder, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Bit 0x2 means the LiveData emitted, so its value and the store name are read
                    // again.
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeReturnOrderOrderStoreName(com.dranotix.malls.features.calnedex.data.model.local.ReturnOrderData ReturnOrderOrderStoreName, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Bit 0x4 means a property of the current ReturnOrderData changed, so the
                    // store name is read again.
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock lets changes that arrive mid-pass
            // schedule another pass instead of being cleared.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.payments.handlers.ReturnOrderViewModel returnOrder = mReturnOrder;
        com.dranotix.malls.features.calnedex.data.model.local.ReturnOrderData returnOrderOrderStoreName = null;
        androidx.lifecycle.MutableLiveData<com.dranotix.malls.features.calnedex.data.model.local.ReturnOrderData> returnOrderOrder = null;
        java.lang.String returnOrderOrderStoreNameToString = null;

        if ((dirtyFlags & 0x1eL) != 0) {
                if (returnOrder != null) {
                    // read returnOrder.returnOrder
                    returnOrderOrder = returnOrder.returnOrder;
                }
                // Called even when the LiveData is null, so a missing view model drops the
                // observer from any LiveData watched before.
                updateLiveDataRegistration(1, returnOrderOrder);
                if (returnOrderOrder != null) {
                    // read returnOrder.returnOrder.getValue()
                    returnOrderOrderStoreName = returnOrderOrder.getValue();
                }
                // Likewise moves field id 2 to the current value, or unregisters it when that
                // value is null.
                updateRegistration(2, returnOrderOrderStoreName);


                // Example: with no view model, or a LiveData holding null, the name stays null and
                // the title is set with null text.
                if (returnOrderOrderStoreName != null) {
                    // read returnOrder.returnOrder.getValue().storeName
                    returnOrderOrderStoreNameToString = returnOrderOrderStoreName.getStoreName();
                }
        }

        if ((dirtyFlags & 0x18L) != 0) {
            // The footer receives the view model itself, only on bit 0x8 or 0x10, not when just
            // the LiveData or its value changed.
            this.returnOrderFooter.setPaymentOptions(returnOrder);
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, returnOrderOrderStoreNameToString);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // A fixed resource title, written only on a full invalidation.
            app.util.MiscHelpersKt.setToolbarTitleFromRes(this.selectTitleToolbar, R.string.calnedex_returnOrder_screen_title);
        }
        // Runs after setPaymentOptions so the footer binds with the view model it was just given.
        androidx.databinding.ViewDataBinding.executeBindingsOn(returnOrderFooter);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): returnOrderFooter
        flag 1 (0x2L): returnOrder.returnOrder
        flag 2 (0x4L): returnOrder.returnOrder.getValue()
        flag 3 (0x8L): returnOrder
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
