/*
 * Fills a success message text from a CheckoutViewModel by formatting the value of its count
 * LiveData into a string resource. setViewModel stores the model and marks it dirty.
 * executeBindings then observes the model's count as local field 0, so later count changes come
 * back through onFieldChange and set the count bit. Each pass clears the dirty bits under the lock
 * and, if any bit is set, reformats and writes the whole message.
 */
package app.norlemex.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.belongi.citycenter.R;

public class SuccessMessageBinding extends SuccessMessageBindingBase  {

    /**
     * Only textMessage is found by tag, at slot 1; the ids listed here fill slots 2 to 6.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.guidelineStart, 2);
        sViewsWithIds.put(R.id.guidelineEnd, 3);
        sViewsWithIds.put(R.id.imageSuccess, 4);
        sViewsWithIds.put(R.id.textMessage2, 5);
        sViewsWithIds.put(R.id.buttonBackToStore, 6);
    }

    public SuccessMessageBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private SuccessMessageBinding(androidx.databinding.DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // Slots are passed as button, end guideline, start guideline, image, textMessage and
        // second message text, matching the base constructor's order.
        super(bindingComponent, root, 1
                , (com.google.android.material.button.MaterialButton) bindings[6]
                , (androidx.constraintlayout.widget.Guideline) bindings[3]
                , (androidx.constraintlayout.widget.Guideline) bindings[2]
                , (android.widget.ImageView) bindings[4]
                , (com.google.android.material.textview.MaterialTextView) bindings[1]
                , (com.google.android.material.textview.MaterialTextView) bindings[5]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // textMessage is the only bound view, so only its tag and the root's are cleared.
        this.textMessage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 forces the first pass to format the message even before a view model is set.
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
        boolean variableSet = true;
        // 172 is the view model id, the same one setViewModel raises; any other id returns false.
        if (172 == variableId) {
            setViewModel((app.checkout.click.CheckoutViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.checkout.click.CheckoutViewModel ViewModel) {
        // No observer is registered here; the count LiveData is registered in executeBindings once
        // the model has been read.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(172);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCount((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCount(MutableLiveData<Integer> ViewModelCount, int fieldId) {
        // A LiveData value change arrives with field id 0 and sets bit 0x1.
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
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.checkout.click.CheckoutViewModel viewModel = this.viewModel;
        LiveData<Integer> viewModelCount = null;
        Integer viewModelCountGet = null;
        java.lang.String textMessageResourcesGetStringSotfAllProductsCheckoutSuccessMessage1 = null;

        // Mask 0x7 includes every bit, so any dirty state rebuilds the text.
        if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
                // read viewModel.count
                viewModelCount = viewModel.count;
            }
            // Registering on every pass, even with null, moves the observer to the current model's
            // count or drops it when there is no model. LiveData changes reach onFieldChange only
            // while a lifecycle owner is set on this binding.
            updateLiveDataRegistration(0, viewModelCount);

            if (viewModelCount != null) {
                viewModelCountGet = viewModelCount.getValue();
            }

            // With no model or no value yet, a null Integer is passed as the format argument.
            textMessageResourcesGetStringSotfAllProductsCheckoutSuccessMessage1 = java.lang.String.format(textMessage.getResources().getString(R.string.sotf_all_products_checkout_success_message1), viewModelCountGet);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textMessage, textMessageResourcesGetStringSotfAllProductsCheckoutSuccessMessage1);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.count
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
