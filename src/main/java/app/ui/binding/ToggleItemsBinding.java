/*
 * Drives a show/hide toggle for a list from the isLoading LiveData of the OrderSummaryViewModel
 * bound as selectedLocation. executeBindings registers an observer on that LiveData and uses its
 * value to set the button text, the arrow icon and the list's visibility. Tapping the button
 * reaches onPositionClick through a PositionClickListener, which flips the LiveData. The observer
 * then calls onFieldChange, which marks bit 0x1 so the next pass redraws. The bits are 0x1 for an
 * isLoading change, 0x2 for a new model and 0x4 for a full rebind.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belongi.citycenter.R;

import app.ui.listeners2.PositionClickListener;

public class ToggleItemsBinding extends LocationListBinding  implements PositionClickListener.ClickCallback {

    /**
     * textTitle has no binding expression and is found by id into slot 3 of the 4-slot bindings
     * array. Slot 0 is the root, slot 1 the button and slot 2 the list.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textTitle, 3);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener toggleClickListener;

    public ToggleItemsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ToggleItemsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed: slot 0, the isLoading LiveData.
        super(bindingComponent, root, 1
                , (com.google.android.material.button.MaterialButton) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (com.google.android.material.textview.MaterialTextView) bindings[3]
                );
        this.addButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.locationList.setTag(null);
        setRootTag(root);
        // listeners
        toggleClickListener = new app.ui.listeners2.PositionClickListener(this,1);
        // The click listener has just been built, so the first full pass (0x4) can attach it to
        // addButton.
        invalidateAll();
    }

    /**
     * Assigning 0x4 replaces pending bits. The only mask that reads them, 0x7, also includes 0x4.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 172 is the id of selectedLocation. Any other id stores nothing and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (172 == variableId) {
            setSelectedLocation((app.checkout.summary.OrderSummaryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only bit 0x2 is set here. The observer on the new model's isLoading is registered in
     * executeBindings, not now.
     */
    @Override
    public void setSelectedLocation(@Nullable app.checkout.summary.OrderSummaryViewModel SelectedLocation) {
        this.selectedLocation = SelectedLocation;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(172);
        super.requestRebind();
    }

    /**
     * Local field 0 is the isLoading LiveData registered in executeBindings. Returning true tells
     * ViewDataBinding to schedule a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSelectedLocationIsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is what the library reports for a LiveData value change, so each new value adds
     * 0x1.
     */
    private boolean onChangeSelectedLocationIsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SelectedLocationIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing mDirtyFlags in one locked step lets a change that arrives during
        // this pass leave its bit for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // selectedLocation.isLoading
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> selectedLocationIsLoading = null;
        // selectedLocation
        app.checkout.summary.OrderSummaryViewModel selectedLocation = this.selectedLocation;
        // selectedLocation.isLoading.getValue()
        java.lang.Boolean selectedLocationIsLoadingGetValue = null;
        // (selectedLocation.isLoading.getValue()) ? ic_arrow_up : ic_arrow_down
        android.graphics.drawable.Drawable stringHideItemsAddButtonAndroidDrawableAddButtonAndroidDrawableIcArrowUpAddButtonAndroidDrawableIcArrowDown = null;
        // (selectedLocation.isLoading.getValue()) ? View.VISIBLE : View.GONE
        int locationListAndroidVisibilitySelectedLocationIsLoadingGetValueViewVISIBLEViewGONE = 0;
        // (selectedLocation.isLoading.getValue()) ? calnedex_orderSummary_details_hide_items : calnedex_orderSummary_details_show_items
        java.lang.String selectedLocationIsLoadingGetValueStringHideItemsStringShowItems = null;
        // selectedLocation.isLoading.getValue() ? true : false
        boolean selectedLocationIsLoadingGetValueBoolean = false;

        if ((dirtyFlags & 0x7L) != 0) {



                if (selectedLocation != null) {
                    // read selectedLocation.isLoading
                    selectedLocationIsLoading = selectedLocation.isLoading;
                }
                // Points local field 0 at the current isLoading. This drops the observer on a
                // previous model's LiveData, or removes it when the model is null. The observer
                // only runs once a lifecycle owner is set on the binding.
                updateLiveDataRegistration(0, selectedLocationIsLoading);


                if (selectedLocationIsLoading != null) {
                    // read selectedLocation.isLoading.getValue()
                    selectedLocationIsLoadingGetValue = selectedLocationIsLoading.getValue();
                }


                // read selectedLocation.isLoading.getValue() ? true : false
                selectedLocationIsLoadingGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(selectedLocationIsLoadingGetValue);
            // safeUnbox has turned a null value into false, so a missing model or an unset
            // isLoading shows the collapsed state. 0x10, 0x40 and 0x100 record the true branch,
            // and 0x8, 0x20 and 0x80 the false one.
            if((dirtyFlags & 0x7L) != 0) {
                if(selectedLocationIsLoadingGetValueBoolean) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }
                // read (selectedLocation.isLoading.getValue()) ? ic_arrow_up : ic_arrow_down
                stringHideItemsAddButtonAndroidDrawableAddButtonAndroidDrawableIcArrowUpAddButtonAndroidDrawableIcArrowDown = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.addButton.getContext(), selectedLocationIsLoadingGetValueBoolean ? R.drawable.ic_arrow_up : R.drawable.ic_arrow_down);
                // read (selectedLocation.isLoading.getValue()) ? calnedex_orderSummary_details_hide_items : calnedex_orderSummary_details_show_items
                selectedLocationIsLoadingGetValueStringHideItemsStringShowItems = this.addButton.getResources().getString(selectedLocationIsLoadingGetValueBoolean ? R.string.calnedex_orderSummary_details_hide_items: R.string.calnedex_orderSummary_details_show_items);
                // read (selectedLocation.isLoading.getValue()) ? View.VISIBLE : View.GONE
                locationListAndroidVisibilitySelectedLocationIsLoadingGetValueViewVISIBLEViewGONE = ((selectedLocationIsLoadingGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The listener never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {

            this.addButton.setOnClickListener(this.toggleClickListener);
        }
        // Example: isLoading true gives the hide_items text, ic_arrow_up and a VISIBLE list. False
        // or null gives show_items, ic_arrow_down and a GONE list.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addButton, selectedLocationIsLoadingGetValueStringHideItemsStringShowItems);
            this.addButton.setIcon(stringHideItemsAddButtonAndroidDrawableAddButtonAndroidDrawableIcArrowUpAddButtonAndroidDrawableIcArrowDown);
            this.locationList.setVisibility(locationListAndroidVisibilitySelectedLocationIsLoadingGetValueViewVISIBLEViewGONE);
        }
    }
    /**
     * Implements the ClickCallback handed to the PositionClickListener set on addButton. With no
     * model bound it does nothing.
     */
    @Override
    public final void onPositionClick(int position,@Nullable View view) {
        // localize variables for thread safety
        // selectedLocation != null
        boolean selectedLocationJavaLangObjectNull = false;
        // selectedLocation
        app.checkout.summary.OrderSummaryViewModel selectedLocation = this.selectedLocation;



        selectedLocationJavaLangObjectNull = (selectedLocation) != (null);
        if (selectedLocationJavaLangObjectNull) {
                // toggle selectedLocation.isLoading, keeping null as null
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> isLoading = selectedLocation.isLoading;
                java.lang.Boolean isLoadingValue = isLoading.getValue();
                // setValue notifies the observer registered in executeBindings, which leads to bit
                // 0x1 and a redraw. LiveData.setValue must be called on the main thread.
                isLoading.setValue(isLoadingValue != null ? java.lang.Boolean.valueOf(!isLoadingValue.booleanValue()) : null);
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
