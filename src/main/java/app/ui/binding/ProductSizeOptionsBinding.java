/*
 * Decides whether textSizeValue is visible from two LiveData fields on the view model,
 * optionsLoadState (local field 1) and productDetails (local field 0). The view is VISIBLE only
 * when the load state is not a LoadingState and the product's sizeChartExists is true; otherwise
 * it is INVISIBLE. Bits 0x1 and 0x2 come from changes to those LiveData, 0x4 from setViewModel and
 * 0x8 from invalidateAll. A click on textSizeValue posts ProductDetailsEvent.ShowError to the view
 * model's notifyMeEvent.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.belongi.citycenter.R;
import com.google.android.material.textview.MaterialTextView;
import com.dranotix.malls.features.calnedex.data.model.new_product_details.ProductDataLite;
import com.dranotix.malls.features.calnedex.data.model.new_product_details.ProductDetailsLiteWrapper;

import app.product.details.listeners.ProductDetailsEvent;
import app.product.details.listeners.ProductOptionsViewModel;
import app.states.AddressUiState;
import app.ui.listeners2.PositionClickListener;

@SuppressWarnings("unchecked")
public class ProductSizeOptionsBinding extends ProductListBinding implements PositionClickListener.ClickCallback {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 2 to 5 are found by id; slots 0 and 1 are not listed, and the array is sized 6 to
        // hold them all.
        sViewsWithIds.put(R.id.textSizeTitle, 2);
        sViewsWithIds.put(R.id.textSizeValue, 3);
        sViewsWithIds.put(R.id.recyclerSizeOptions, 4);
        sViewsWithIds.put(R.id.textViewShowMoreAndLessItems, 5);
    }

    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;
    @Nullable
    public final View.OnClickListener mCallback;

    /**
     * Both arguments are not used. postValue delivers the event on the main thread, and without a
     * view model the click is dropped.
     */
    @Override
    public final void onPositionClick(int position, View view) {

        ProductOptionsViewModel viewModel = this.mViewModel;

        if (viewModel != null) {
            viewModel.notifyMeEvent.postValue(ProductDetailsEvent.ShowError.INSTANCE);
        }
    }

    public ProductSizeOptionsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ProductSizeOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: 0 is productDetails and 1 is optionsLoadState, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 2
                , (RecyclerView) bindings[4]
                , (MaterialTextView) bindings[1]
                , (MaterialTextView) bindings[2]
                , (MaterialTextView) bindings[3]
                , (MaterialTextView) bindings[5]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textSizeValue.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x8 replaces pending bits, and only this bit attaches the click listener.
            mDirtyFlags = 0x8L;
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
        switch (variableId) {
            case 172:
                setViewModel((ProductOptionsViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProductDetails((LiveData<ProductDetailsLiteWrapper>) object, fieldId);
            case 1 :
                return onChangeViewModelOptionsLoadState((LiveData<AddressUiState>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelProductDetails(LiveData<ProductDetailsLiteWrapper> ViewModelProductDetails, int fieldId) {
        // Only fieldId 0 counts as a change; other ids return false and leave the flags as they
        // are.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelOptionsLoadState(LiveData<AddressUiState> ViewModelOptionsLoadState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ProductOptionsViewModel viewModel = this.mViewModel;
        // 0xf covers all four input bits, so any input change re-reads the load state.
        long loadStateDirtyFlags = dirtyFlags & 0xfL;
        int emptyLabelVisibility = 0;
        boolean viewModelOptionsLoadStateIsNotLoading;

        if (loadStateDirtyFlags != 0L) {
            LiveData<AddressUiState> viewModelOptionsLoadState;
            if (viewModel != null) {
                viewModelOptionsLoadState = viewModel.optionsLoadState;
            } else {
                viewModelOptionsLoadState = null;
            }
            // Re-registered on each such pass, so switching or clearing the view model moves or
            // drops the observer.
            updateLiveDataRegistration(1, viewModelOptionsLoadState);
            AddressUiState viewModelOptionsLoadStateGetValue;
            if (viewModelOptionsLoadState != null) {
                viewModelOptionsLoadStateGetValue = viewModelOptionsLoadState.getValue();
            } else {
                viewModelOptionsLoadStateGetValue = null;
            }
            // A null value also counts as not loading, since instanceof is false for null; with no
            // view model the size chart check below still runs and yields false.
            viewModelOptionsLoadStateIsNotLoading = !(viewModelOptionsLoadStateGetValue instanceof AddressUiState.LoadingState);
            if (loadStateDirtyFlags != 0L) {
                if (viewModelOptionsLoadStateIsNotLoading) {
                    // Only 0x80 is read later, to gate the size chart read; 0x40 is not used
                    // again.
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
        } else {
            viewModelOptionsLoadStateIsNotLoading = false;
        }

        // the size chart is only read while the options are not loading
        boolean viewModelHasSizeChartUnboxed;
        // While loading, productDetails is neither read nor re-registered, so its previous
        // observer registration is left as it was.
        if ((dirtyFlags & 0x80L) != 0L) {
            LiveData<ProductDetailsLiteWrapper> viewModelProductDetails;
            if (viewModel != null) {
                viewModelProductDetails = viewModel.productDetails;
            } else {
                viewModelProductDetails = null;
            }
            updateLiveDataRegistration(0, viewModelProductDetails);
            ProductDetailsLiteWrapper productDetailsLiteData;
            if (viewModelProductDetails != null) {
                productDetailsLiteData = viewModelProductDetails.getValue();
            } else {
                productDetailsLiteData = null;
            }
            ProductDataLite productDataLiteData;
            if (productDetailsLiteData != null) {
                productDataLiteData = productDetailsLiteData.getProductDataLite();
            } else {
                productDataLiteData = null;
            }
            // A missing wrapper, missing product or null sizeChartExists all unbox to false.
            viewModelHasSizeChartUnboxed = ViewDataBinding.safeUnbox(productDataLiteData != null ? productDataLiteData.getSizeChartExists() : null);
        } else {
            viewModelHasSizeChartUnboxed = false;
        }

        long visibilityDirtyFlags = dirtyFlags & 0xfL;
        if (visibilityDirtyFlags != 0L) {
            // Forces the size chart flag to false while loading, even though it was only read in
            // the not-loading case.
            if (!viewModelOptionsLoadStateIsNotLoading) {
                viewModelHasSizeChartUnboxed = false;
            }
            if (visibilityDirtyFlags != 0L) {
                // Bits 0x10 and 0x20 are set on the local copy only and are not read again.
                dirtyFlags |= viewModelHasSizeChartUnboxed ? 0x20L : 0x10L;
            }
            // emptyLabelVisibility starts at 0, which is View.VISIBLE; for example, not loading
            // with sizeChartExists true keeps 0, while loading or no size chart gives INVISIBLE.
            if (!viewModelHasSizeChartUnboxed) {
                emptyLabelVisibility = View.INVISIBLE;
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener is attached only on a full rebind; it reads mViewModel at click time,
            // so a later setViewModel needs no reattach.
            this.textSizeValue.setOnClickListener(this.mCallback);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            this.textSizeValue.setVisibility(emptyLabelVisibility);
        }
    }

    @Override
    public void setViewModel(@Nullable ProductOptionsViewModel ViewModel) {
        // The field is set before the flag so executeBindings re-registers both LiveData against
        // the new view model.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(172);
        super.requestRebind();
    }
}
