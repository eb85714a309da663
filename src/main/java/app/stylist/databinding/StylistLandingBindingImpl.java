/*
 * Binds the stylist landing screen and coordinates its six included layouts. The view model's
 * homeStateLiveData yields one flag that sets the visibility of both the personal-stylist button
 * and the scroll content. The same view model is handed down to five included bindings. Dirty bits
 * 0x1 to 0x40 record changes reported by the included bindings and the state LiveData, 0x80 a new
 * view model and 0x100 a full refresh. executeBindings acts on these bits and then runs each
 * included binding's own pending work. Invalidation, pending checks and lifecycle owners are
 * passed on to the children, so the whole tree refreshes together.
 */
package app.stylist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.belongi.citycenter.R;

import app.core.binding.ViewBindingAdaptersKt;
import app.databinding2.TitleToolbarBindingBase;
import app.ui.itemclick.ItemClickHandler;
import app.ui.lambda.StylistNavEvent;
import app.ui.lambda.StylistUiState;
import app.ui.lambda.StylistViewModel;

public class StylistLandingBindingImpl extends StylistLandingBinding implements ItemClickHandler.ItemClickCallback {

    /**
     * Records which included layouts sit inside which parent slot. Slot 0, the root, holds the
     * toolbar and loading layouts in slots 4 and 5. Slot 2, the inner linear layout, holds the
     * other four in slots 6 to 9. The size 11 matches the slot count given to mapBindings.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(
            0, new String[] {"layout_toolbar", "view_loading"},
            new int[] {4, 5},
            new int[] {R.layout.layout_toolbar,
                R.layout.view_loading});
        sIncludes.setIncludes(
            2, new String[] {"view_stylist_landing", "view_packages_list", "view_featured_stylist", "layout_faqs"},
            new int[] {6, 7, 8, 9},
            new int[] {R.layout.view_stylist_landing,
                R.layout.view_packages_list,
                R.layout.view_featured_stylist,
                R.layout.layout_faqs});
        // The separator is found by id and placed in slot 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewSeparator, 10);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView2;
    /**
     * Scroll container in slot 1; its visibility is set together with the personal-stylist
     * button's.
     */
    @NonNull
    public final androidx.core.widget.NestedScrollView mboundView1;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback7;
    // variables
    public long mDirtyFlags = -1L;

    /**
     * mapBindings fills 11 slots. Slots 4 to 9 receive binding objects for the included layouts
     * rather than plain views.
     */
    public StylistLandingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private StylistLandingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 7 covers the six included bindings plus homeStateLiveData;
        // their slot numbers are the cases in onFieldChange.
        super(bindingComponent, root, 7
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (ViewFeaturedStylistBinding) bindings[8]
            , (SessionTimesBinding) bindings[7]
            , (TitleToolbarBindingBase) bindings[4]
            , (StylistGridBinding) bindings[9]
            , (StatusImageBinding) bindings[5]
            , (StylistHomeBinding) bindings[6]
            , (android.view.View) bindings[10]
            );
        this.personalStylistButton.setTag(null);
        this.contentLayout.setTag(null);
        // Registers each included binding as contained in this one, so parent and child rebinds
        // are tied together.
        setContainedBinding(this.featuredStylistLayout);
        setContainedBinding(this.packagesListLayout);
        setContainedBinding(this.toolbarLayout);
        setContainedBinding(this.faqsLayout);
        setContainedBinding(this.loadingLayout);
        this.mboundView1 = (androidx.core.widget.NestedScrollView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setContainedBinding(this.stylistLandingLayout);
        setRootTag(root);
        // listeners
        mCallback7 = new ItemClickHandler(this, 1);
        // A full refresh at the end of construction sets the toolbar title and click listener and
        // pushes the view model into every child.
        invalidateAll();
    }

    /**
     * Sets bit 0x100 and invalidates each included binding, then requests one rebind for the whole
     * tree.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        toolbarLayout.invalidateAll();
        loadingLayout.invalidateAll();
        stylistLandingLayout.invalidateAll();
        packagesListLayout.invalidateAll();
        featuredStylistLayout.invalidateAll();
        faqsLayout.invalidateAll();
        requestRebind();
    }

    /**
     * True if this binding or any included binding still has dirty flags; the checks stop at the
     * first one that has.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        if (loadingLayout.hasPendingBindings()) {
            return true;
        }
        if (stylistLandingLayout.hasPendingBindings()) {
            return true;
        }
        if (packagesListLayout.hasPendingBindings()) {
            return true;
        }
        if (featuredStylistLayout.hasPendingBindings()) {
            return true;
        }
        if (faqsLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only id 172 is accepted and routed to setViewModel; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (172 == variableId) {
            setViewModel((StylistViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Forwards the lifecycle owner to every included binding, so the LiveData they observe follows
     * the same lifecycle as this screen.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
        loadingLayout.setLifecycleOwner(lifecycleOwner);
        stylistLandingLayout.setLifecycleOwner(lifecycleOwner);
        packagesListLayout.setLifecycleOwner(lifecycleOwner);
        featuredStylistLayout.setLifecycleOwner(lifecycleOwner);
        faqsLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Bit 0x80 is in both masks 0x190 and 0x180. A new view model therefore re-reads the UI state
     * and is also re-sent to the included bindings.
     */
    @Override
    public void setViewModel(@Nullable StylistViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(172);
        super.requestRebind();
    }

    /**
     * Slots 0 to 3, 5 and 6 are included bindings, and slot 4 is homeStateLiveData. Each handler
     * sets its own bit and returns true for fieldId 0.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLayout((TitleToolbarBindingBase) object, fieldId);
            case 1 :
                return onChangeLoadingLayout((StatusImageBinding) object, fieldId);
            case 2 :
                return onChangeFeaturedStylistLayout((ViewFeaturedStylistBinding) object, fieldId);
            case 3 :
                return onChangeStylistLandingLayout((StylistHomeBinding) object, fieldId);
            case 4 :
                return onChangeViewModelHomeStateLiveData((androidx.lifecycle.LiveData<StylistUiState>) object, fieldId);
            case 5 :
                return onChangePackagesListLayout((SessionTimesBinding) object, fieldId);
            case 6 :
                return onChangeFaqsLayout((StylistGridBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Like the other handlers below, it reacts only to fieldId 0. The bits set for included
     * bindings (0x1, 0x2, 0x4, 0x8, 0x20, 0x40) appear in no mask of executeBindings, so they only
     * keep hasPendingBindings true until the next pass.
     */
    private boolean onChangeToolbarLayout(TitleToolbarBindingBase ToolbarLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingLayout(StatusImageBinding LoadingLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFeaturedStylistLayout(ViewFeaturedStylistBinding FeaturedStylistLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStylistLandingLayout(StylistHomeBinding StylistLandingLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 is in mask 0x190 only, so a new UI state recomputes visibility but does not resend
     * the view model to the children.
     */
    private boolean onChangeViewModelHomeStateLiveData(androidx.lifecycle.LiveData<StylistUiState> ViewModelHomeStateLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePackagesListLayout(SessionTimesBinding PackagesListLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFaqsLayout(StylistGridBinding FaqsLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshots and clears the flags under the lock; changes made later set fresh bits for the
        // next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StylistUiState viewModelHomeStateLiveDataGetValueStylistStylistUiStateLoading = null;
        StylistViewModel viewModel = this.viewModel;
        boolean viewModelHomeStateLiveDataGetValueStylistStylistUiStateLoadingViewModelHomeStateLiveDataGetValue = false;
        androidx.lifecycle.LiveData<StylistUiState> viewModelHomeStateLiveData = null;

        // Mask 0x190 is 0x100 | 0x80 | 0x10. Example: if only the state LiveData fired, dirtyFlags
        // is 0x10 and 0x10 & 0x190 = 0x10, so the state is re-read. Since 0x10 & 0x180 = 0, the
        // children are not given the model again.
        if ((dirtyFlags & 0x190L) != 0) {

                if (viewModel != null) {
                    // read viewModel.homeStateLiveData
                    viewModelHomeStateLiveData = viewModel.homeStateLiveData;
                }
                // Slot 4 follows the current view model's LiveData on each pass that reaches here;
                // a null view model registers null.
                updateLiveDataRegistration(4, viewModelHomeStateLiveData);

                if (viewModelHomeStateLiveData != null) {
                    // read viewModel.homeStateLiveData.getValue()
                    viewModelHomeStateLiveDataGetValueStylistStylistUiStateLoading = viewModelHomeStateLiveData.getValue();
                }

                // The flag is true only when the current state is a StylistUiState.Loading. A null
                // view model, LiveData or value leaves it false.
                if (viewModelHomeStateLiveDataGetValueStylistStylistUiStateLoading != null) {
                    // read viewModel.homeStateLiveData.getValue() instanceof Loading
                    viewModelHomeStateLiveDataGetValueStylistStylistUiStateLoadingViewModelHomeStateLiveDataGetValue = (viewModelHomeStateLiveDataGetValueStylistStylistUiStateLoading) instanceof StylistUiState.Loading;
                }
        }

        if ((dirtyFlags & 0x100L) != 0) {

            // The title comes from a string resource and is set only on a full refresh, as is the
            // click listener.
            this.toolbarLayout.setTitle(getRoot().getResources().getString(R.string.stylist_personal_stylist));
            this.personalStylistButton.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // The button and the scroll content receive the same Loading flag.
            ViewBindingAdaptersKt.setVisible(this.personalStylistButton, viewModelHomeStateLiveDataGetValueStylistStylistUiStateLoadingViewModelHomeStateLiveDataGetValue);
            ViewBindingAdaptersKt.setVisible(this.mboundView1, viewModelHomeStateLiveDataGetValueStylistStylistUiStateLoadingViewModelHomeStateLiveDataGetValue);
        }
        // Mask 0x180 is 0x100 | 0x80. The children get the model on a full refresh or after
        // setViewModel ran, even when that model is null.
        if ((dirtyFlags & 0x180L) != 0) {

            this.featuredStylistLayout.setViewModel(viewModel);
            this.packagesListLayout.setTimesViewModel(viewModel);
            this.faqsLayout.setViewModel(viewModel);
            // The loading layout takes the view model through setState, and the packages list
            // takes it through setTimesViewModel.
            this.loadingLayout.setState(viewModel);
            this.stylistLandingLayout.setViewModel(viewModel);
        }
        // Runs the included bindings' pending work after their variables were updated above, so
        // they bind the new model in this same pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(toolbarLayout);
        androidx.databinding.ViewDataBinding.executeBindingsOn(loadingLayout);
        androidx.databinding.ViewDataBinding.executeBindingsOn(stylistLandingLayout);
        androidx.databinding.ViewDataBinding.executeBindingsOn(packagesListLayout);
        androidx.databinding.ViewDataBinding.executeBindingsOn(featuredStylistLayout);
        androidx.databinding.ViewDataBinding.executeBindingsOn(faqsLayout);
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        StylistViewModel viewModel = this.viewModel;
        // (viewModel != null)
        boolean viewModelJavaLangObjectNull = false;

        // The only listener is the personal-stylist button's, so sourceId is not checked. With a
        // view model set, a Reset navigation event is posted with postValue, which delivers it on
        // the main thread; with none, the click is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.navigationEvents.postValue(new StylistNavEvent.Reset());
        }
    }

}
