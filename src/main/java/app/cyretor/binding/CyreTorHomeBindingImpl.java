/*
 * Binds the home screen to a HomeViewModel and a CyreTorHome. The content scroll view is visible
 * only while the view model's state LiveData holds a SuccessState. The CyreTorHome goes to the
 * landing include and the view model to the loading include. Setters and change callbacks set bits
 * in mDirtyFlags and request a rebind; executeBindings copies and clears those bits under a lock,
 * recomputes what their masks cover, then runs the two included bindings. Bit 0x20, set by
 * invalidateAll, is part of every mask and alone also sets the toolbar title.
 */
package app.cyretor.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.belongi.citycenter.R;
import com.dranotix.malls.commons.ui_components.MafToolbar;
import com.dranotix.malls.features.cyretor.data.model.CyreTorHome;

import app.core.binding.ViewBindingAdaptersKt;
import app.cyretor.errors.HomeViewModel;
import app.cyretor.errors.CyreTorState;
import app.util.MiscHelpersKt;

public class CyreTorHomeBindingImpl extends CyreTorHomeBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Eight mapped entries: the root at 0 includes the loading view at index 4, and the
        // ConstraintLayout at 3 includes the landing view at index 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"men_lounge_view_loading"},
            new int[] {4},
            new int[] {R.layout.men_lounge_view_loading});
        sIncludes.setIncludes(3, 
            new String[] {"view_men_lounge_landing"},
            new int[] {5},
            new int[] {R.layout.view_men_lounge_landing});
        // The separator and the services list are found by id at indices 6 and 7; the constructor
        // casts from those indices.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewSeparator, 6);
        sViewsWithIds.put(R.id.recyclerViewServices, 7);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * Scroll container whose visibility follows the success state; the root at 0 and the container
     * at 3 are kept only to clear their tags.
     */
    @NonNull
    public final NestedScrollView mboundView2;
    @NonNull
    public final ConstraintLayout mboundView3;
    // variables
    public long mDirtyFlags = -1L;

    public CyreTorHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CyreTorHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable local fields, matching ids 0 to 2 in onFieldChange; each cast index has to
        // match the tables above.
        super(bindingComponent, root, 3
            , (ViewCyreTorLandingBinding) bindings[5]
            , (MafToolbar) bindings[1]
            , (LoadingBinding) bindings[4]
            , (RecyclerView) bindings[7]
            , (View) bindings[6]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (NestedScrollView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        setContainedBinding(this.landingView);
        this.toolbar.setTag(null);
        setContainedBinding(this.loadingView);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Full pass: 0x20 is in every mask in executeBindings, and both includes are invalidated so
     * they refresh too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        loadingView.invalidateAll();
        landingView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loadingView.hasPendingBindings()) {
            return true;
        }
        if (landingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 88 is cyreTorHome and 172 is viewModel. Other ids return false.
        if (88 == variableId) {
            setCyreTorHome((CyreTorHome) variable);
        }
        else if (172 == variableId) {
            setViewModel((HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 feeds only the landing mask 0x28, so replacing the home object does not touch the
     * state observer.
     */
    @Override
    public void setCyreTorHome(@Nullable CyreTorHome CyreTorHome) {
        this.mCyreTorHome = CyreTorHome;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }
    /**
     * Bit 0x10 is in the state mask 0x32 and the loading mask 0x30. A new model therefore moves
     * the state observer to it and is passed to the loading include.
     */
    @Override
    public void setViewModel(@Nullable HomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(172);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loadingView.setLifecycleOwner(lifecycleOwner);
        landingView.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local id 1 is the state LiveData and sets 0x2; ids 0 and 2 are the included bindings. Only
     * field id 0 sets a bit; other field ids return false and do not rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingView((LoadingBinding) object, fieldId);
            case 1 :
                return onChangeViewModelState((LiveData<CyreTorState>) object, fieldId);
            case 2 :
                return onChangeLandingView((ViewCyreTorLandingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingView(LoadingBinding LoadingView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelState(LiveData<CyreTorState> ViewModelState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLandingView(ViewCyreTorLandingBinding LandingView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Dirty bits are copied and cleared under the lock so changes arriving during the pass are
     * kept for the next one.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CyreTorHome cyreTorHome = mCyreTorHome;
        boolean viewModelStateValueInstanceOfSuccessState = false;
        HomeViewModel viewModel = mViewModel;

        // 0x32 is constant 0x20 plus model 0x10 plus state 0x2.
        if ((dirtyFlags & 0x32L) != 0) {
            LiveData<CyreTorState> viewModelState = null;
            CyreTorState viewModelStateValue = null;
            if (viewModel != null) {
                // read viewModel.state
                viewModelState = viewModel.state;
            }
            // Moves local field 1's observer to the current state LiveData, or drops it when the
            // model is null.
            updateLiveDataRegistration(1, viewModelState);

            if (viewModelState != null) {
                // read viewModel.state.getValue()
                viewModelStateValue = viewModelState.getValue();
            }

            // A null model, LiveData or value leaves the flag false, and so does any state other
            // than SuccessState; false is then passed to setVisible.
            if (viewModelStateValue != null) {
                // read viewModel.state.getValue() instanceof CyreTorState.SuccessState
                viewModelStateValueInstanceOfSuccessState = viewModelStateValue instanceof CyreTorState.SuccessState;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x32L) != 0) {
            ViewBindingAdaptersKt.setVisible(this.mboundView2, viewModelStateValueInstanceOfSuccessState);
        }
        // 0x28: the landing include gets the home object on a full pass or when it is replaced;
        // null is passed on as is.
        if ((dirtyFlags & 0x28L) != 0) {
            this.landingView.setCyreTorHome(cyreTorHome);
        }
        // The title resource is fixed, so it is set only on a full pass.
        if ((dirtyFlags & 0x20L) != 0) {
            MiscHelpersKt.setToolbarTitleFromRes(this.toolbar, R.string.men_lounge_title);
        }
        // 0x30: the loading include receives the view model as its gif view model.
        if ((dirtyFlags & 0x30L) != 0) {
            this.loadingView.setGifViewModel(viewModel);
        }
        // Included bindings run last so they see the variables set above.
        executeBindingsOn(loadingView);
        executeBindingsOn(landingView);
    }
    /* flag mapping
        flag 0 (0x1L): loadingView
        flag 1 (0x2L): viewModel.state
        flag 2 (0x4L): landingView
        flag 3 (0x8L): cyreTorHome
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): constant bindings
    flag mapping end*/
}
