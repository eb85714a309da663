/*
 * Shows the estimated-delivery label from an OrderDetailsViewModel in one text view. Three events
 * each set their own dirty bit: setting the summary variable, a change to the view model's
 * estimatedDelivery LiveData, and a full invalidate. executeBindings takes and clears those bits
 * under the lock and re-subscribes to the LiveData. It then walks from the value to its data to
 * the label, checking for null at each step. A missing link at any step yields a null label, and
 * that null is written as the text.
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
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.order.itemdetails.viewmodel.OrderDetailsViewModel;

import com.belongi.citycenter.R;
import com.dranotix.calnedex.sdk.data.model.order.EstimatedDeliveryData;
import com.dranotix.calnedex.sdk.data.model.order.EstimatedDeliveryResponse;

public class EstimatedDeliveryBinding extends SummaryBinding {

    @Nullable
    public static final SparseIntArray viewIdIndex;

    static {
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(R.id.stepOrderMessageLayout, 2);
        viewIdIndex.put(R.id.imageLocationDelivery, 3);
        viewIdIndex.put(R.id.textDeliveryTimeTitle, 4);
    }

    /**
     * Bits are 0x1 for an estimatedDelivery LiveData change, 0x2 for a replaced summary and 0x4
     * for a full invalidate. The field starts as all ones, but the constructor's invalidateAll
     * overwrites it with 0x4.
     */
    public long dirtyFlags = -1L;

    public EstimatedDeliveryBinding(@Nullable DataBindingComponent bindingComponent,
                                    @NonNull View root) {
        // The array has five slots: 0 is the root, 1 is the tagged text view, and 2 to 4 are the
        // ids listed above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdIndex));
    }

    private EstimatedDeliveryBinding(@Nullable DataBindingComponent bindingComponent,
                                     @NonNull View root, Object[] binding) {
        super(bindingComponent, root, 1, (ConstraintLayout) binding[0], (AppCompatImageView) binding[3],
                (ConstraintLayout) binding[2], (AppCompatTextView) binding[4], (AppCompatTextView) binding[1]);

        // Both tagged views have their mapping tags cleared once they are located.
        this.layoutStatus.setTag(null);

        this.textView.setTag(null);

        super.setRootTag(root);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            // Copying and zeroing under the lock means a change that arrives during this pass sets
            // fresh bits, which hasPendingBindings will see instead of losing them.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        OrderDetailsViewModel viewModelIsNull = this.summary;
        String responseDataOrNullDataEstimatedDeliveryLabel = null;

        // The 0x7 mask covers all three bits, so any change recomputes the label. For example,
        // setSummary(null) alone gives flags 0x2, the LiveData becomes null and the text is set to
        // null.
        if ((dirtyFlags & 0x7L) != 0L) {

            // observes viewModel.estimatedDelivery -> data -> estimatedDeliveryLabel
            LiveData<EstimatedDeliveryResponse> estimatedDeliveryLiveDataEstimatedDelivery;
            if (viewModelIsNull != null) {
                estimatedDeliveryLiveDataEstimatedDelivery = viewModelIsNull.estimatedDelivery;
            } else {
                estimatedDeliveryLiveDataEstimatedDelivery = null;
            }
            // Registering under local field id 0 routes this LiveData's changes to onFieldChange
            // case 0. Passing null drops any earlier registration.
            this.updateLiveDataRegistration(0, estimatedDeliveryLiveDataEstimatedDelivery);
            EstimatedDeliveryResponse estimatedDeliveryGetEstimatedDeliveryValue;
            if (estimatedDeliveryLiveDataEstimatedDelivery != null) {
                estimatedDeliveryGetEstimatedDeliveryValue = estimatedDeliveryLiveDataEstimatedDelivery.getValue();
            } else {
                estimatedDeliveryGetEstimatedDeliveryValue = null;
            }
            EstimatedDeliveryData responseDataOrNull;
            if (estimatedDeliveryGetEstimatedDeliveryValue != null) {
                responseDataOrNull = estimatedDeliveryGetEstimatedDeliveryValue.getData();
            } else {
                responseDataOrNull = null;
            }

            if (responseDataOrNull != null) {
                responseDataOrNullDataEstimatedDeliveryLabel = responseDataOrNull.getEstimatedDeliveryLabel();
            }
        }

        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.textView, responseDataOrNullDataEstimatedDeliveryLabel);
        }
    }

    @Override
    public void setSummary(@Nullable OrderDetailsViewModel viewModel) {
        this.summary = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // This notifies id 172, the same id that setVariable routes to this setter.
        notifyPropertyChanged(172);
        super.requestRebind();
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
    public void invalidateAll() {
        synchronized (this) {
            // The bit is assigned rather than ORed in. 0x4 alone falls inside the 0x7 mask, so
            // this one bit forces the label to be recomputed.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the estimatedDelivery LiveData registered in executeBindings.
                return onChangeSummaryEstimatedDelivery((MutableLiveData<EstimatedDeliveryResponse>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSummaryEstimatedDelivery(MutableLiveData<EstimatedDeliveryResponse> SummaryEstimatedDelivery, int fieldId) {
        // field id 0 stands for all properties
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            // Returning true tells the framework that this change needs a rebind.
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (172 == variableId) {
            setSummary((OrderDetailsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
