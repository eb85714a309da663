/*
 * Binds a layout whose root ConstraintLayout holds one ImageView. The root's visibility follows
 * whether the state's homeStateLiveData holds a Loading value, and the image is given a raw GIF
 * resource. setState and LiveData changes OR bits into mDirtyFlags; executeBindings takes and
 * clears those bits under the lock and applies only what they cover.
 */
package app.stylist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belongi.citycenter.R;

public class StatusImageBindingImpl extends StatusImageBinding {

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Bits: 0x1 means the homeStateLiveData value changed, 0x2 means state was set and 0x4 means
     * full invalidation. The starting -1 is replaced by 0x4 when the constructor calls
     * invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public StatusImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: slot 0 holds the root and slot 1 the ImageView. No layout-id map is passed,
        // since no view here is reached by id alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private StatusImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x4 lies in the 0x7 mask and is also the GIF check, so
                // the first pass sets both visibility and image.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // binding variable id 172 = state
        if (172 == variableId) {
            setState((app.ui.lambda.StylistViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable app.ui.lambda.StylistViewModel State) {
        this.mState = State;
        synchronized(this) {
            // 0x2 is inside the 0x7 mask, so the next pass re-reads homeStateLiveData and moves
            // the observation to the new state's LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(172);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the homeStateLiveData registered in executeBindings; any other
                // id returns false.
                return onChangeStateHomeStateLiveData((androidx.lifecycle.LiveData<app.ui.lambda.StylistUiState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStateHomeStateLiveData(androidx.lifecycle.LiveData<app.ui.lambda.StylistUiState> StateHomeStateLiveData, int fieldId) {
        // fieldId 0: the LiveData value itself changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true reports a change, so the base class schedules another executeBindings
            // pass.
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean stateHomeStateLiveDataIn = false;
        // state
        app.ui.lambda.StylistViewModel state = mState;
        // state.homeStateLiveData
        androidx.lifecycle.LiveData<app.ui.lambda.StylistUiState> stateHomeStateLiveData = null;
        // state.homeStateLiveData.getValue()
        app.ui.lambda.StylistUiState stateHomeStateLiveDataGetValue = null;
        int gifResId = 0;

        // Any of the three bits triggers this block. For example, a state whose LiveData holds a
        // Loading instance gives true. A null state, a null LiveData, a null value or any
        // non-Loading value gives false, because instanceof is false for null.
        if ((dirtyFlags & 0x7L) != 0) {



                    // state.homeStateLiveData
                    stateHomeStateLiveData = state != null ? state.homeStateLiveData : null;

                    updateLiveDataRegistration(0, stateHomeStateLiveData);


                    if (stateHomeStateLiveData != null) {
                        // read state.homeStateLiveData.getValue()
                        stateHomeStateLiveDataGetValue = stateHomeStateLiveData.getValue();
                    }

                    stateHomeStateLiveDataIn = (stateHomeStateLiveDataGetValue instanceof app.ui.lambda.StylistUiState.Loading);
        }
        // The GIF resource is a constant, so it is set only on full invalidation, not when the
        // state or its LiveData changes.
        if ((dirtyFlags & 0x4L) != 0) {

                    // read R.raw.mafgif
                    gifResId = R.raw.mafgif;
        }

        if ((dirtyFlags & 0x7L) != 0) {

            app.core.binding.ViewBindingAdaptersKt.setInvisible(this.rootLayout, stateHomeStateLiveDataIn);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            app.core.binding.ViewBindingAdaptersKt.setGifImage(this.imageView, gifResId);
        }
    }
}
