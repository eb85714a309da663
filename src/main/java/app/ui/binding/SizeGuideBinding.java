/*
 * Binds a size guide screen to a SizeGuideViewModel: three LiveData sources (first selection,
 * second selection and a UI state) drive two labels, the visibility of the second picker and the
 * visibility of the whole root, while two containers send reset and dismiss events back to the
 * model. Each source is registered as a local field in executeBindings so its changes return
 * through onFieldChange as one dirty bit. setViewModel and invalidateAll set further bits, and
 * executeBindings consumes all of them in one pass. The toolbar title and click listeners are set
 * only on a full invalidate.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.belongi.citycenter.R;
import com.google.android.material.textview.MaterialTextView;
import com.dranotix.malls.commons.ui_components.MafToolbar;
import com.dranotix.calnedex.sdk.data.model.product.SizeChartValue;

import app.product.sizeguide.SizeGuideViewModel;
import app.states.AddressUiState;
import app.ui.listeners2.PositionClickListener;
import app.util.MiscHelpersKt;

/**
 * Implements the click callback so both container listeners route back to onPositionClick, told
 * apart by the id each was created with.
 */
public class SizeGuideBinding extends RecyclerToolbarBinding2 implements PositionClickListener.ClickCallback {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Four views located by resource id take slots 7 to 10; the root and the tagged views take
        // slots 0 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guidelineStart, 7);
        sViewsWithIds.put(R.id.guidelineEnd, 8);
        sViewsWithIds.put(R.id.textSizeGuideDesc, 9);
        sViewsWithIds.put(R.id.RecyclerFirstPickerView, 10);
    }

    /**
     * Pending-change bits named in the flag mapping at the end; the all-ones start value is
     * replaced by 0x10 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * Listener for endContainer, created with id 2, which onPositionClick turns into a dismiss
     * event.
     */
    @Nullable
    public final View.OnClickListener mCallback2;
    /**
     * Listener for startContainer, created with id 1, which onPositionClick turns into a
     * reset-selection event.
     */
    @Nullable
    public final View.OnClickListener mCallback1;

    public SizeGuideBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root at 0, six more tagged views and four views found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private SizeGuideBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local observable fields, one for each LiveData source registered in
        // executeBindings.
        super(bindingComponent, root, 3
                , (RecyclerView) bindings[10]
                , (RecyclerView) bindings[6]
                , (Guideline) bindings[8]
                , (Guideline) bindings[7]
                , (FrameLayout) bindings[2]
                , (FrameLayout) bindings[4]
                , (MaterialTextView) bindings[3]
                , (MaterialTextView) bindings[5]
                , (AppCompatTextView) bindings[9]
                , (MafToolbar) bindings[1]
        );
        this.secondRecyclerView.setTag(null);
        this.startContainer.setTag(null);
        this.endContainer.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.firstLabel.setTag(null);
        this.secondLabel.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new PositionClickListener(this, 2);
        mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Posts ResetSelection for id 1 and DismissEvent for id 2; any other id, or no bound model,
     * does nothing.
     */
    @Override
    public final void onPositionClick(int viewType, View view) {
        // localize variables for thread safety
        SizeGuideViewModel itemViewModel = mViewModel;
        if (viewType == 1) {
            if ((itemViewModel != null ? true : false)) {
                itemViewModel.events.postValue(SizeGuideViewModel.SizeGuideEvent.ResetSelection.instance);
            }
        } else if (viewType == 2) {
            if ((itemViewModel != null ? true : false)) {
                itemViewModel.events.postValue(SizeGuideViewModel.SizeGuideEvent.DismissEvent.instance);
            }
        }
    }

    /**
     * Each source has its own mask, so a change to one LiveData recomputes only that source's
     * values and writes only its views; for example, a firstSelection change sets 0x1, and since
     * 0x1 & 0x19 is nonzero but 0x1 & 0x1a and 0x1 & 0x1c are zero, only firstLabel is written.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel.firstSelection.getValue().getType()
        java.lang.String firstSelectionGetValueTypeString = null;
        // viewModel.secondSelection.getValue().getType()
        java.lang.String secondSelectionGetValueTypeString = null;
        // root is shown only for the idle (loaded) state
        int rootVisibility = 0;
        int secondSelectionVisibility = 0;
        // localize variables for thread safety
        SizeGuideViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 is bits 0x1, 0x8 and 0x10: the first selection changed, the model changed, or a
            // full invalidate.
            if ((dirtyFlags & 0x19L) != 0) {
                LiveData<SizeChartValue> firstSelectionLiveData = null;
                // read viewModel.firstSelection
                if (viewModel != null) {
                    firstSelectionLiveData = viewModel.firstSelection;
                } else {
                    firstSelectionLiveData = null;
                }
                // Registers firstSelection as local field 0, or drops it when there is no model,
                // so its later values arrive as bit 0x1.
                updateLiveDataRegistration(0, firstSelectionLiveData);

                SizeChartValue firstSelectionGetValue = null;
                if (firstSelectionLiveData != null) {
                    // read viewModel.firstSelection.getValue()
                    firstSelectionGetValue = firstSelectionLiveData.getValue();
                } else {
                    firstSelectionGetValue = null;
                }
                if (firstSelectionGetValue != null) {
                    // read viewModel.firstSelection.getValue().getType()
                    firstSelectionGetValueTypeString = firstSelectionGetValue.getType();
                } else {
                    firstSelectionGetValueTypeString = null;
                }
            }
            // 0x1a is bits 0x2, 0x8 and 0x10, the triggers for the UI state.
            if ((dirtyFlags & 0x1aL) != 0) {
                LiveData<AddressUiState> stateLiveData = null;
                // read viewModel.state
                if (viewModel != null) {
                    stateLiveData = viewModel.state;
                } else {
                    stateLiveData = null;
                }
                // Registers state as local field 1, so its changes return as bit 0x2.
                updateLiveDataRegistration(1, stateLiveData);

                AddressUiState stateValue = null;
                if (stateLiveData != null) {
                    // read viewModel.state.getValue()
                    stateValue = stateLiveData.getValue();
                } else {
                    stateValue = null;
                }
                boolean stateIsIdleState = false;
                if (stateValue != null) {
                    // read viewModel.state.getValue() instanceof AddressUiState.IdleState
                    stateIsIdleState = stateValue instanceof AddressUiState.IdleState;
                } else {
                    stateIsIdleState = false;
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (stateIsIdleState) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
                // A null state counts as not idle, so the whole root, toolbar included, is
                // GONE.
                rootVisibility = stateIsIdleState ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // 0x1c is bits 0x4, 0x8 and 0x10, the triggers for the second selection.
            if ((dirtyFlags & 0x1cL) != 0) {
                LiveData<SizeChartValue> secondSelectionLiveData = null;
                // read viewModel.secondSelection
                if (viewModel != null) {
                    secondSelectionLiveData = viewModel.secondSelection;
                } else {
                    secondSelectionLiveData = null;
                }
                // Registers secondSelection as local field 2, so its changes return as bit 0x4.
                updateLiveDataRegistration(2, secondSelectionLiveData);

                SizeChartValue secondSelectionGetValue = null;
                if (secondSelectionLiveData != null) {
                    // read viewModel.secondSelection.getValue()
                    secondSelectionGetValue = secondSelectionLiveData.getValue();
                } else {
                    secondSelectionGetValue = null;
                }
                if (secondSelectionGetValue != null) {
                    // read viewModel.secondSelection.getValue().getType()
                    secondSelectionGetValueTypeString = secondSelectionGetValue.getType();
                } else {
                    secondSelectionGetValueTypeString = null;
                }
                if ((dirtyFlags & 0x1cL) != 0) {
                    if (secondSelectionGetValue != null) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }

                // The second picker shows only when a second selection is present; a null value
                // hides both its list and its container.
                if (secondSelectionGetValue != null) {
                    secondSelectionVisibility = android.view.View.VISIBLE;
                } else {
                    secondSelectionVisibility = android.view.View.GONE;
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1cL) != 0) {
            this.secondRecyclerView.setVisibility(secondSelectionVisibility);
            // endContainer shares the second picker's visibility, so the dismiss click target
            // disappears with it when there is no second selection.
            this.endContainer.setVisibility(secondSelectionVisibility);
            TextViewBindingAdapter.setText(this.secondLabel, secondSelectionGetValueTypeString);
        }
        // Listeners and the toolbar title do not depend on data, so they are set only on the 0x10
        // full-invalidate bit: after construction and after each invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {
            this.startContainer.setOnClickListener(mCallback1);
            this.endContainer.setOnClickListener(mCallback2);
            MiscHelpersKt.setToolbarTitleFromRes(this.toolbar, R.string.size_guide);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Written only under the state mask, so selection changes never touch the root's
            // visibility.
            this.mboundView0.setVisibility(rootVisibility);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // A null first selection or a null type clears the first label.
            TextViewBindingAdapter.setText(this.firstLabel, firstSelectionGetValueTypeString);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts only the view-model id; any other id returns false and leaves the binding
        // unchanged.
        boolean variableSet = true;
        // 172: binding id of the view model variable
        if (172 == variableId) {
            setViewModel((SizeGuideViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SizeGuideViewModel ViewModel) {
        // Bit 0x8 is in all three source masks, so the next pass re-reads and re-registers every
        // LiveData of the new model.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(172);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps the changed observable to its dirty bit (local field 0, 1 or 2 to 0x1, 0x2 or 0x4);
        // a nonzero fieldId or an unknown local id returns false and requests nothing.
        switch (localFieldId) {
            case 0:
                // viewModel.firstSelection
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            case 1:
                // viewModel.state
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            case 2:
                // viewModel.secondSelection
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 alone passes all four masks tested in executeBindings (0x19, 0x1a, 0x1c and
            // 0x10), so every view is rewritten on the next pass.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own bits matter, as the layout has no includes to consult.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.firstSelection
        flag 1 (0x2L): viewModel.state
        flag 2 (0x4L): viewModel.secondSelection
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
