/*
 * Binds a stylist detail sheet: it fills the name, bio and tags texts from the view model's
 * selected-stylist LiveData and routes the close and book buttons to the action handler. Each
 * setter or LiveData change ORs a bit into mDirtyFlags and requests a rebind. executeBindings
 * later snapshots and clears those bits and redoes only the work whose bits are set. The two click
 * listeners are built once in the constructor, each with its own id, and onItemClick looks up the
 * current action handler when a click arrives.
 */
package app.stylist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.belongi.citycenter.R;

import app.core.binding.ViewBindingAdaptersKt;
import app.ui.itemclick.ItemClickHandler;
import stylist.details.StylistDetailsView;
import stylist.details.StylistDetailsViewModel;

public class StylistDetailBindingImpl extends StylistDetailBinding implements ItemClickHandler.ItemClickCallback {

    /**
     * Maps the layout ids of views found by id to slots 6 to 13 of the array mapBindings builds.
     * Slots 0 to 5 hold the root and the views whose tags are cleared in the constructor.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayoutRoot, 6);
        sViewsWithIds.put(R.id.scrollContent, 7);
        sViewsWithIds.put(R.id.guidelineStart, 8);
        sViewsWithIds.put(R.id.guidelineEnd, 9);
        sViewsWithIds.put(R.id.recyclerImages, 10);
        sViewsWithIds.put(R.id.layoutBottomSection, 11);
        sViewsWithIds.put(R.id.viewOverlay, 12);
        sViewsWithIds.put(R.id.viewBackground, 13);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback9;
    /**
     * Listener for the book button, built with id 2; the close button's listener above uses id 1,
     * and onItemClick tells them apart by these ids.
     */
    @Nullable
    public final View.OnClickListener mCallback10;
    // variables
    public long mDirtyFlags = -1L;

    /**
     * mapBindings collects 14 view slots from root using sViewsWithIds, then the private
     * constructor casts them into typed fields.
     */
    public StylistDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private StylistDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count because only one observable, the selected-stylist
        // LiveData in slot 0, is watched. Slot order follows the mapping: bindings[5] is the book
        // button, [1] close, [2] name, [3] tags and [4] bio.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.RelativeLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[12]
            );
        // Tags on these views are cleared once mapBindings has used them to locate the views.
        this.bookButton.setTag(null);
        this.closeButton.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.bioText.setTag(null);
        this.nameText.setTag(null);
        this.tagsText.setTag(null);
        // Ties this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback9 = new ItemClickHandler(this, 1);
        mCallback10 = new ItemClickHandler(this, 2);
        // Marks everything dirty at the end, so the first executeBindings attaches both listeners
        // and fills all three texts.
        invalidateAll();
    }

    /**
     * Bit 0x8 means full refresh. It replaces the flags rather than ORing them, which also clears
     * the initial -1. Because 0x8 is in every mask executeBindings tests, all work runs.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any dirty bit is still set, that is, until executeBindings has
     * taken its snapshot and cleared the flags.
     */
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
     * Dispatches a variable by id: 83 goes to setActionHandler and 172 to setViewModel, and any
     * other id is refused by returning false. A value of the wrong type fails the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (83 == variableId) {
            setActionHandler((StylistDetailsView) variable);
        }
        else if (172 == variableId) {
            setViewModel((StylistDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x4, which lies in mask 0xd, so the next pass re-reads selectedStylist and moves
     * the LiveData observer to the new view model.
     */
    @Override
    public void setViewModel(@Nullable StylistDetailsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(172);
        super.requestRebind();
    }
    /**
     * Sets bit 0x2, which no mask in executeBindings tests: 0x2 & 0xd and 0x2 & 0x8 are both 0. A
     * new handler therefore causes no view update and is simply used by the next click.
     */
    @Override
    public void setActionHandler(@Nullable StylistDetailsView ActionHandler) {
        this.actionHandler = ActionHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    /**
     * Called when an observed slot reports a change; slot 0 is the selectedStylist LiveData
     * registered in executeBindings. Returning true asks for a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectedStylist((androidx.lifecycle.MutableLiveData<com.dranotix.malls.features.stylist.data.model.Stylist>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1; other ids are ignored and return false, so no rebind is
     * requested.
     */
    private boolean onChangeViewModelSelectedStylist(androidx.lifecycle.MutableLiveData<com.dranotix.malls.features.stylist.data.model.Stylist> ViewModelSelectedStylist, int fieldId) {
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
        // Copies and zeroes the flags under the lock, so changes arriving while binding set new
        // bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSelectedStylistGetValueStylistStylistName = null;
        java.lang.String viewModelSelectedStylistGetValueStylistGetParagraph = null;
        com.dranotix.malls.features.stylist.data.model.Stylist viewModelSelectedStylistGetValue = null;
        androidx.lifecycle.LiveData<com.dranotix.malls.features.stylist.data.model.Stylist> viewModelSelectedStylist = null;
        StylistDetailsViewModel viewModel = this.viewModel;
        java.util.List<com.dranotix.malls.features.cyretor.data.model.Tags> viewModelSelectedStylistGetValueStylistTags = null;

        // Mask 0xd covers 0x1 (stylist value changed), 0x4 (new view model) and 0x8 (full
        // refresh). Example: if only the LiveData fired, dirtyFlags is 0x1 and 0x1 & 0xd = 0x1, so
        // the values are re-read.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.selectedStylist
                    viewModelSelectedStylist = viewModel.selectedStylist;
                }
                // Registers slot 0 even when viewModel is null. With null, the earlier LiveData no
                // longer drives this view.
                updateLiveDataRegistration(0, viewModelSelectedStylist);

                if (viewModelSelectedStylist != null) {
                    // read viewModel.selectedStylist.getValue()
                    viewModelSelectedStylistGetValue = viewModelSelectedStylist.getValue();
                }

                // With no view model, no LiveData or no current value, all three strings stay null
                // and are still passed to the adapters below.
                if (viewModelSelectedStylistGetValue != null) {
                    // read viewModel.selectedStylist.getValue().stylistName
                    viewModelSelectedStylistGetValueStylistStylistName = viewModelSelectedStylistGetValue.getStylistName();
                    // read viewModel.selectedStylist.getValue().paragraph
                    viewModelSelectedStylistGetValueStylistGetParagraph = viewModelSelectedStylistGetValue.getParagraph();
                    // read viewModel.selectedStylist.getValue().tags
                    viewModelSelectedStylistGetValueStylistTags = viewModelSelectedStylistGetValue.getTags();
                }
        }
        // The listeners never change, so they are attached only on a full refresh (bit 0x8).
        if ((dirtyFlags & 0x8L) != 0) {

            this.bookButton.setOnClickListener(mCallback10);
            this.closeButton.setOnClickListener(mCallback9);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            ViewBindingAdaptersKt.setHtmlText(this.bioText, viewModelSelectedStylistGetValueStylistGetParagraph);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelSelectedStylistGetValueStylistStylistName);
            // Tags are joined with " | " between items.
            ViewBindingAdaptersKt.setJoinedText(this.tagsText, viewModelSelectedStylistGetValueStylistTags, " | ");
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // actionHandler
        StylistDetailsView actionHandler = this.actionHandler;
        // actionHandler != null
        boolean actionHandlerJavaLangObjectNull = false;

        // Case 1 comes from the close button's listener and dismisses the sheet; case 2 comes from
        // the book button and opens a session request. With no action handler set, the click does
        // nothing.
        switch(sourceId) {
            case 1: {
                // actionHandler != null
                actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                // actionHandler.dismissSheet()
                if (actionHandlerJavaLangObjectNull) {

                    actionHandler.dismissSheet();
                }
                break;
            }
            case 2: {
                // actionHandler != null
                actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                // actionHandler.openSessionRequest()
                if (actionHandlerJavaLangObjectNull) {

                    actionHandler.openSessionRequest();
                }
                break;
            }
        }
    }

}
