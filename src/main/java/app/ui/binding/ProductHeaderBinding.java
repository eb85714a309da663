/*
 * Concrete binding for a product header that shows a product's store name and name from a
 * ProductOptionsViewModel. A click on the first text posts a wish-list login prompt event.
 * setViewModel and changes to the observed productDetails LiveData set bits in mDirtyFlags and
 * request a rebind. executeBindings then reads the LiveData value and its lite product data and
 * writes both texts. Observation uses registration slot 0, which matches the local field count of
 * 1 passed to the superclass and case 0 in onFieldChange.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.textview.MaterialTextView;
import app.product.details.listeners.ProductDetailsEvent;
import app.product.details.listeners.ProductOptionsViewModel;
import app.ui.listeners.PositionClickListener;

/**
 * Implements ItemClickCallback so that the PositionClickListener built in the constructor can call
 * onItemClick on this binding.
 */
public class ProductHeaderBinding extends app.ui.binding.PriceTextBinding implements PositionClickListener.ItemClickCallback {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;

    /**
     * Created once per binding and attached to firstText only on a full invalidation.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback;
    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 4L.
     */
    public long mDirtyFlags = -1L;

    public ProductHeaderBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings fills three slots: the root container at 0 and the two text views at 1 and
        // 2. No id-only views are passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ProductHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (MaterialTextView) bindings[1]
                , (MaterialTextView) bindings[2]
        );
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        setRootTag(root);
        // The listener is created before invalidateAll so that the first bind, gated on bit 0x4,
        // attaches a non-null callback.
        this.mCallback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only this method sets bit 0x4, so only a full invalidation re-attaches the click
            // listener. The 0x7 mask still refreshes both texts.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts only variable id 172, the id setViewModel notifies with. Other ids change
        // nothing and return false.
        if (172 == variableId) {
            setViewModel((ProductOptionsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ProductOptionsViewModel viewModel) {
        // Assigned before the flag and rebind so the next pass reads the new model. Its LiveData
        // is registered during that pass, not here.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(172);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the productDetails LiveData registered in executeBindings; any other slot
        // reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelProductDetails((androidx.lifecycle.LiveData<com.dranotix.malls.features.calnedex.data.model.new_product_details.ProductDetailsLiteWrapper>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelProductDetails(androidx.lifecycle.LiveData<com.dranotix.malls.features.calnedex.data.model.new_product_details.ProductDetailsLiteWrapper> ViewModelProductDetails, int fieldId) {
        // field id 0 stands for all properties
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            // Returning true tells the binding base class that the change needs a rebind. Nonzero
            // field ids are ignored.
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ViewModelProductDetailsProductDataLiteName = null;
        ProductOptionsViewModel viewModel = this.viewModel;
        androidx.lifecycle.LiveData<com.dranotix.malls.features.calnedex.data.model.new_product_details.ProductDetailsLiteWrapper> viewModelProductDetails = null;
        com.dranotix.malls.features.calnedex.data.model.new_product_details.ProductDetailsLiteWrapper viewModelProductDetailsValue = null;
        com.dranotix.malls.features.calnedex.data.model.new_product_details.ProductDataLite ViewModelProductDetailsProductDataLite = null;
        java.lang.String ViewModelProductDetailsProductDataLiteStoreName = null;

        // Each of the three bits leads to the same full read, whether the cause is a new model, a
        // new LiveData value or a full invalidation.
        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.productDetails
                viewModelProductDetails = viewModel.productDetails;
            }
            // Runs even when the LiveData is null, so switching to a null model releases the
            // previous registration and stops stale updates.
            updateLiveDataRegistration(0, viewModelProductDetails);


            // Each step guards against null. A missing model, an empty LiveData or a wrapper
            // without product data leaves both texts null, so they are cleared, for example before
            // the first value is posted.
            if (viewModelProductDetails != null) {
                // read viewModel.productDetails.getValue()
                viewModelProductDetailsValue = viewModelProductDetails.getValue();
            }


            if (viewModelProductDetailsValue != null) {
                // read viewModel.productDetails.getValue().getProductDataLite()
                ViewModelProductDetailsProductDataLite = viewModelProductDetailsValue.getProductDataLite();
            }


            if (ViewModelProductDetailsProductDataLite != null) {
                // read viewModel.productDetails.getValue().getProductDataLite().getName()
                ViewModelProductDetailsProductDataLiteName = ViewModelProductDetailsProductDataLite.getName();
                // read viewModel.productDetails.getValue().getProductDataLite().getStoreName()
                ViewModelProductDetailsProductDataLiteStoreName = ViewModelProductDetailsProductDataLite.getStoreName();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // firstText gets the store name and secondText gets the product name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstText, ViewModelProductDetailsProductDataLiteStoreName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondText, ViewModelProductDetailsProductDataLiteName);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Needed only on full invalidation because mCallback is final and never changes.
            this.firstText.setOnClickListener(this.mCallback);
        }
    }

    /**
     * Position and view are not consulted. The model is read once into a local so that a
     * concurrent setViewModel cannot null it between the check and the use. postValue lets the
     * event be posted from any thread.
     */
    @Override
    public final void onItemClick(int position, android.view.View itemView) {
        // localize variables for thread safety
        // viewModel != null
        boolean hasViewModel = false;
        // viewModel
        ProductOptionsViewModel viewModel = this.viewModel;


        // viewModel != null
        hasViewModel = (viewModel) != (null);
        if (hasViewModel) {

            viewModel.notifyMeEvent.postValue(ProductDetailsEvent.ShowWishListLoginPrompt.INSTANCE);
        }
    }

    /*flag mapping
        flag 0 (0x1L): viewModel.productDetails
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
