/*
 * Shows the view model's selectedSizeLabel LiveData value in textOrderDeliveryTime. Three bits
 * drive a pass: 0x1 when that LiveData changes (local field 0, reported through onFieldChange),
 * 0x2 from setViewModel and 0x4 from invalidateAll. When any of them is set, executeBindings
 * re-points the LiveData observer at the current view model's field and writes that field's
 * current value. If the view model or its LiveData is null, it drops the observer and clears the
 * text.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.belongi.citycenter.R;
import com.google.android.material.textview.MaterialTextView;

import app.product.details.listeners.ProductOptionsViewModel;

@SuppressWarnings("unchecked")
public class OrderDeliveryTimeBinding extends TitleSubtitleBinding6 {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the estimated-time view is found by id; slot 0 (rootLayout) and slot 1
        // (textOrderDeliveryTime) are not listed and are cast in the constructor.
        sViewsWithIds.put(R.id.textOrderDeliveryEstimatedTime, 2);
    }

    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;

    public OrderDeliveryTimeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private OrderDeliveryTimeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 holds the selectedSizeLabel LiveData registered in
        // executeBindings.
        super(bindingComponent, root, 1
                , (MaterialTextView) bindings[1]
                , (MaterialTextView) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textOrderDeliveryTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-rebind bit; assigning it replaces any pending 0x1 or 0x2.
            mDirtyFlags = 0x4L;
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
            // Id 172 matches the id setViewModel passes to notifyPropertyChanged.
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
                // The cast is unchecked because slot 0 is only ever registered with
                // selectedSizeLabel.
                return onChangeViewModelSelectedSizeLabel((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelSelectedSizeLabel(MutableLiveData<String> ViewModelSelectedSizeLabel, int fieldId) {
        // Only fieldId 0 marks the label dirty; any other id returns false and leaves the flags as
        // they are.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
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
        // 0x7 covers all three input bits, so a new view model, a LiveData change or a full rebind
        // each rewrite the text.
        long labelDirtyFlags = dirtyFlags & 0x7L;
        String viewModelSelectedSizeLabel = null;

        if (labelDirtyFlags != 0L) {
            MutableLiveData<String> viewModelSelectedSizeLabelData;
            if (viewModel != null) {
                viewModelSelectedSizeLabelData = viewModel.selectedSizeLabel;
            } else {
                viewModelSelectedSizeLabelData = null;
            }
            // Called on every dirty pass, even with null, so a replaced or removed view model
            // stops feeding the old LiveData into this binding.
            updateLiveDataRegistration(0, viewModelSelectedSizeLabelData);
            if (viewModelSelectedSizeLabelData != null) {
                viewModelSelectedSizeLabel = viewModelSelectedSizeLabelData.getValue();
            }
        }
        // Here viewModelSelectedSizeLabel is still null when the view model, its LiveData or its
        // value is missing, which blanks the text view.
        if (labelDirtyFlags != 0L) {
            TextViewBindingAdapter.setText(this.textOrderDeliveryTime, viewModelSelectedSizeLabel);
        }
    }

    @Override
    public void setViewModel(@Nullable ProductOptionsViewModel ViewModel) {
        // The field is set before the flag and the rebind request, so the next executeBindings
        // reads the new view model.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(172);
        super.requestRebind();
    }
}
