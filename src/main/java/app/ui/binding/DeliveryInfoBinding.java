/*
 * Binds an order details view model to a button in a delivery info layout. The button text comes
 * from the storesLabel LiveData, and the button is shown only when the clickAndCollectStores list
 * holds more than three entries. Both LiveData fields are observed as local fields 0 and 1, and
 * their changes set bits 0x1 and 0x2; a new view model sets 0x4 and a full invalidation sets 0x8.
 * executeBindings takes these bits, re-reads only the values they cover and writes the matching
 * view properties. A click on the button posts a pull-refresh event to the view model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.belongi.citycenter.R;
import com.dranotix.malls.commons.ui_components.MafTextButton;

import java.util.List;

import app.lifecycle.LiveEvent;
import app.order.itemdetails.viewmodel.OrderDetailsViewModel;
import app.order.itemdetails.viewmodel.OrderEvent;
import app.ui.listeners2.PositionClickListener;

public class DeliveryInfoBinding extends OrderSummaryBinding3 implements PositionClickListener.ClickCallback {

    @Nullable
    public static final SparseIntArray VIEW_IDS;
    @Nullable
    public final View.OnClickListener onClickListener;
    public long dirtyFlags = -1L;

    static {
        // Maps views that take no bound values to their slots in the bindings array, here 2 to 4;
        // slots 0 and 1 hold the root layout and the button, whose tags the constructor clears.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.imageLocationDelivery, 2);
        VIEW_IDS.put(R.id.textDeliveryTimeTitle, 3);
        VIEW_IDS.put(R.id.recyclerCollectionDetailsInfo, 4);
    }

    public DeliveryInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }

    private DeliveryInfoBinding(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields and matches the two ids handled in
        // onFieldChange.
        super(bindingComponent, root, 2, (MafTextButton) bindings[1], (ConstraintLayout) bindings[0], (AppCompatImageView) bindings[2], (RecyclerView) bindings[4], (AppCompatTextView) bindings[3]);
        this.checkoutButton.setTag(null);
        this.layoutClickAndCollect.setTag(null);
        setRootTag(root);
        // listeners
        this.onClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 passes every mask in executeBindings, so the first pass sets the text, the
            // visibility and the click listener.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (172 == variableId) {
            setOrderViewModel((OrderDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrderViewModel(@Nullable OrderDetailsViewModel orderViewModel) {
        // Nothing is registered here; the LiveData fields of the view model are registered in
        // executeBindings once they have been read.
        this.mOrderViewModel = orderViewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(172);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOrderViewModelStoresLabel((LiveEvent) object, fieldId);
            case 1 :
                return onChangeOrderViewModelClickAndCollectStores((LiveEvent) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOrderViewModelStoresLabel(LiveEvent OrderViewModelStoresLabel, int fieldId) {
        switch (fieldId) {
            // Field id 0 is a LiveData value change, and it marks only the label, which is covered
            // by mask 0xd.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeOrderViewModelClickAndCollectStores(LiveEvent OrderViewModelClickAndCollectStores, int fieldId) {
        switch (fieldId) {
            // Marks only the store list, so only the visibility is recomputed, under mask 0xe.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveData orderViewModelClickAndCollectStores = null;
        String orderViewModelStoresLabelGetValue = null;
        OrderDetailsViewModel orderViewModel = mOrderViewModel;
        LiveData orderViewModelStoresLabel = null;
        boolean androidxBindingInverseBindingDynamicUtilGetSizeOrderViewModelClickAndCollectStoresGetValueJavaUtilListInt3View = false;
        int androidxBindingInverseBindingDynamicUtilGetSizeOrderViewModelClickAndCollectStoresGetValueJavaUtilListInt3ViewViewVISIBLEViewGONE = 0;
        int orderViewModelClickAndCollectStoresGetValueKotlinCollectionsCollectionsSizeJavaUtilListInt = 0;
        List orderViewModelClickAndCollectStoresGetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd combines 0x1, 0x4 and 0x8: a new label value, a new view model or a full
            // invalidation.
            if ((dirtyFlags & 0xdL) != 0) {

                if (orderViewModel != null) {
                    // read orderViewModel.storesLabel
                    orderViewModelStoresLabel = orderViewModel.storesLabel;
                }
                // Registering on every pass moves observation of local field 0 to the LiveData
                // just read, so that LiveData's later value changes come back through
                // onFieldChange.
                updateLiveDataRegistration(0, orderViewModelStoresLabel);


                if (orderViewModelStoresLabel != null) {
                    // read orderViewModel.storesLabel.getValue()
                    orderViewModelStoresLabelGetValue = (String) orderViewModelStoresLabel.getValue();
                }
            }
        }
        // 0xe combines 0x2, 0x4 and 0x8, so a label change alone (0x1) skips this block.
        if ((dirtyFlags & 0xeL) != 0) {


                if (orderViewModel != null) {
                    // read orderViewModel.clickAndCollectStores
                    orderViewModelClickAndCollectStores = orderViewModel.clickAndCollectStores;
                }
                // Same as for the label: observation of local field 1 follows the LiveData
                // currently held by the view model.
                updateLiveDataRegistration(1, orderViewModelClickAndCollectStores);


                if (orderViewModelClickAndCollectStores != null) {
                    // read orderViewModel.clickAndCollectStores.getValue()
                    orderViewModelClickAndCollectStoresGetValue = (List) orderViewModelClickAndCollectStores.getValue();


                    // A null list leaves the size at 0, and the test below then yields false.
                    if (orderViewModelClickAndCollectStoresGetValue != null) {
                        // read orderViewModel.clickAndCollectStores.getValue().size()
                        orderViewModelClickAndCollectStoresGetValueKotlinCollectionsCollectionsSizeJavaUtilListInt = orderViewModelClickAndCollectStoresGetValue.size();
                    }
                }


                // read (orderViewModel.clickAndCollectStores.getValue() != null) ? (orderViewModel.clickAndCollectStores.getValue().size() > 3) : (false)
                androidxBindingInverseBindingDynamicUtilGetSizeOrderViewModelClickAndCollectStoresGetValueJavaUtilListInt3View = ((orderViewModelClickAndCollectStoresGetValue) != (null)) ? ((orderViewModelClickAndCollectStoresGetValueKotlinCollectionsCollectionsSizeJavaUtilListInt > 3)) : (false);
                if((dirtyFlags & 0xeL) != 0) {
                    if(androidxBindingInverseBindingDynamicUtilGetSizeOrderViewModelClickAndCollectStoresGetValueJavaUtilListInt3View) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // read (orderViewModel.clickAndCollectStores.getValue() != null) ? (orderViewModel.clickAndCollectStores.getValue().size() > 3) : (false) ? View.VISIBLE : View.GONE
                androidxBindingInverseBindingDynamicUtilGetSizeOrderViewModelClickAndCollectStoresGetValueJavaUtilListInt3ViewViewVISIBLEViewGONE = (androidxBindingInverseBindingDynamicUtilGetSizeOrderViewModelClickAndCollectStoresGetValueJavaUtilListInt3View) ? (View.VISIBLE) : (View.GONE);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener reads mOrderViewModel only when clicked, so it is attached once on a
            // full invalidation and a new view model needs no re-attach.
            this.checkoutButton.setOnClickListener(this.onClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A null view model, LiveData or value yields null text.
            TextViewBindingAdapter.setText(this.checkoutButton, orderViewModelStoresLabelGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Worked through: four stores give a size of 4, which is more than 3, so VISIBLE;
            // three stores, an empty list or a null list give GONE.
            this.checkoutButton.setVisibility(androidxBindingInverseBindingDynamicUtilGetSizeOrderViewModelClickAndCollectStoresGetValueJavaUtilListInt3ViewViewVISIBLEViewGONE);
        }
    }
    @Override
    public final void onPositionClick(int item, View view) {
        // The item argument is not read, because only one listener id exists.
        OrderDetailsViewModel orderViewModel = mOrderViewModel;

        boolean orderViewModelJavaLangObjectNull = (orderViewModel) != (null);
        if (orderViewModelJavaLangObjectNull) {

            // postValue hands the event to LiveData's main-thread dispatch, so this call works
            // from any thread; with no view model the click does nothing.
            orderViewModel.events.postValue(OrderEvent.OnPullRefresh.INSTANCE);
        }
    }
}
