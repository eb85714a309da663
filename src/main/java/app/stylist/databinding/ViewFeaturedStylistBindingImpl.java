/*
 * Binds the featured stylists section and hands the visibility flag to the section's root
 * container. The flag is true only when the view model's home data has at least one featured
 * stylist. Tapping view-all posts a Reset navigation event. Bits 0x1 (home LiveData changed), 0x2
 * (new view model) and 0x4 (full refresh) in mDirtyFlags decide what executeBindings redoes after
 * it snapshots and clears them.
 */
package app.stylist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.belongi.citycenter.R;

import app.core.binding.ViewBindingAdaptersKt;
import app.ui.itemclick.ItemClickHandler;
import app.ui.lambda.StylistNavEvent;
import app.ui.lambda.StylistViewModel;

public class ViewFeaturedStylistBindingImpl extends ViewFeaturedStylistBinding implements ItemClickHandler.ItemClickCallback {

    /**
     * Slots 2 to 6 hold views found by id: two guidelines, the header, the list (layout id
     * stylist_list) and the separator.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guidelineStart, 2);
        sViewsWithIds.put(R.id.guidelineEnd, 3);
        sViewsWithIds.put(R.id.featuredStylistHeader, 4);
        sViewsWithIds.put(R.id.stylist_list, 5);
        sViewsWithIds.put(R.id.viewSeparatorFaqs, 6);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback6;
    // variables
    public long mDirtyFlags = -1L;

    /**
     * mapBindings fills 7 slots; slot 0 is the root and slot 1 the view-all control.
     */
    public ViewFeaturedStylistBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ViewFeaturedStylistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because only homeLiveData, in slot 0, is observed.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.dranotix.malls.commons.ui_components.ViewAllView) bindings[1]
            , (android.view.View) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.viewAllButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new ItemClickHandler(this, 1);
        // Starts with a full refresh, so the first pass sets the listener and computes visibility.
        invalidateAll();
    }

    /**
     * Bit 0x4 is in both masks 0x4 and 0x7, so every step of executeBindings runs.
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
     * Only id 172 is accepted and routed to setViewModel; other ids return false.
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
     * Bit 0x2 falls in mask 0x7, so a new model, or null, re-reads the home data and re-registers
     * the observer.
     */
    @Override
    public void setViewModel(@Nullable StylistViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(172);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHomeLiveData((androidx.lifecycle.LiveData<com.dranotix.malls.features.stylist.data.model.StylistHome>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 sets bit 0x1; any other id is ignored and returns false.
     */
    private boolean onChangeViewModelHomeLiveData(androidx.lifecycle.LiveData<com.dranotix.malls.features.stylist.data.model.StylistHome> ViewModelHomeLiveData, int fieldId) {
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
        // Flags are copied and zeroed under the lock, so changes made during binding are kept for
        // the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.dranotix.malls.features.stylist.data.model.Stylist> viewModelHomeLiveDataGetValueStylistFeaturedStylists = null;
        int viewModelHomeLiveDataGetValueStylistFeaturedStylistsJavaUtilListNullIntSize0 = 0;

        androidx.lifecycle.LiveData<com.dranotix.malls.features.stylist.data.model.StylistHome> viewModelHomeLiveData = null;
        com.dranotix.malls.features.stylist.data.model.StylistHome viewModelHomeLiveDataGetValueStylist = null;
        StylistViewModel viewModel = this.viewModel;
        boolean viewModelHomeLiveDataGetValueStylistFeaturedStylistsJavaUtilListNullIntSize0Int0Boolean = false;


        // Mask 0x7 covers all three bits, so any change re-reads the data.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.homeLiveData
                    viewModelHomeLiveData = viewModel.homeLiveData;
                }
                // Registers slot 0 on the current view model's homeLiveData, or on null when there
                // is no model.
                updateLiveDataRegistration(0, viewModelHomeLiveData);

                if (viewModelHomeLiveData != null) {
                    // read viewModel.homeLiveData.getValue()
                    viewModelHomeLiveDataGetValueStylist = viewModelHomeLiveData.getValue();
                }

                // Each null along the chain (model, LiveData, value, list) yields a count of 0.
                // Example: 3 featured stylists give 3 > 0, so the flag is true; an empty or
                // missing list gives 0 > 0, so it is false.
                if (viewModelHomeLiveDataGetValueStylist != null) {
                    // read viewModel.homeLiveData.getValue().featuredStylists
                    viewModelHomeLiveDataGetValueStylistFeaturedStylists = viewModelHomeLiveDataGetValueStylist.getFeaturedStylists();
                }

                // read viewModel.homeLiveData.getValue().featuredStylists != null ? viewModel.homeLiveData.getValue().featuredStylists.size() : 0
                viewModelHomeLiveDataGetValueStylistFeaturedStylistsJavaUtilListNullIntSize0 = ((viewModelHomeLiveDataGetValueStylistFeaturedStylists) != (null)) ? (viewModelHomeLiveDataGetValueStylistFeaturedStylists.size()) : (0);

                // read viewModel.homeLiveData.getValue().featuredStylists != null ? viewModel.homeLiveData.getValue().featuredStylists.size() : 0 > 0
                viewModelHomeLiveDataGetValueStylistFeaturedStylistsJavaUtilListNullIntSize0Int0Boolean = (viewModelHomeLiveDataGetValueStylistFeaturedStylistsJavaUtilListNullIntSize0) > (0);
        }
        // The listener never changes, so it is attached only on a full refresh.
        if ((dirtyFlags & 0x4L) != 0) {

            this.viewAllButton.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The flag goes to the root container rather than to individual children.
            ViewBindingAdaptersKt.setVisible(this.mboundView0, viewModelHomeLiveDataGetValueStylistFeaturedStylistsJavaUtilListNullIntSize0Int0Boolean);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        StylistViewModel viewModel = this.viewModel;
        // (viewModel != null)
        boolean viewModelJavaLangObjectNull = false;

        // There is a single listener, so sourceId is not checked. With no view model the click is
        // ignored; otherwise Reset is posted with postValue, which delivers it on the main thread.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.navigationEvents.postValue(new StylistNavEvent.Reset());
        }
    }

}
