/*
 * Shows an InfoDialogModel's title, subtitle and button label and routes primary button clicks to
 * an AlertDialogListener. Bit 0x1 is the item, 0x2 the listener and 0x4 a full rebind; setters OR
 * in their bit and request a rebind, and executeBindings snapshots and clears the bits, then
 * updates only what they cover.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belongi.citycenter.R;

/**
 * Primary Button Binding
 */
public class PrimaryButtonBindingImpl extends PrimaryButtonBinding implements app.ui.indexedclick.IndexedClickListener.ItemClickCallback {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Guidelines take slots 4 and 5 by id; slots 0 to 3 are the root, subtitle, title and
        // button, matching the casts in the private constructor.
        sViewsWithIds.put(R.id.guidelineStart, 4);
        sViewsWithIds.put(R.id.guidelineEnd, 5);
    }

  /**
   * All bits are set at construction; the constructor's invalidateAll replaces them with 0x4.
   */
  public long mDirtyFlags = -1L;
  @Nullable
  public final android.view.View.OnClickListener mCallback1;
  @NonNull
  public final android.widget.RelativeLayout mboundView0;

    public PrimaryButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private PrimaryButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dranotix.malls.commons.ui_components.MafPrimaryButton) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.primaryButton.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new app.ui.indexedclick.IndexedClickListener(this, 1);
        invalidateAll();
    }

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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 88 or 83 returns false and changes nothing.
        if (88 == variableId) {
            setItem((app.tabs.InfoDialogModel) variable);
        }
        else if (83 == variableId) {
            setViewModel((app.dialog2.AlertDialogListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable app.tabs.InfoDialogModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable app.dialog2.AlertDialogListener ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under one lock keeps bits set by a concurrent setter for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemPrimaryButtonTitle = null;
        java.lang.String itemSubTitle = null;
        java.lang.String itemTitle = null;
        app.tabs.InfoDialogModel item = mItem;

        // Example: a first bind has flags 0x4, so 0x4 & 0x5 selects the text update and 0x4 & 0x4
        // installs mCallback1; a later setItem gives 0x1, which updates the three texts but not
        // the listener.
        if ((dirtyFlags & 0x5L) != 0) {



                // The fields are read directly from the item; a null item leaves all three strings
                // null.
                if (item != null) {
                    // read item.primaryButtonTitle
                    itemPrimaryButtonTitle = item.primaryButtonTitle;
                    // read item.subTitle
                    itemSubTitle = item.subTitle;
                    // read item.title
                    itemTitle = item.title;
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.primaryButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryButton, itemPrimaryButtonTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, itemSubTitle);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int index, View view) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        app.dialog2.AlertDialogListener viewModel = mViewModel;
        // mViewModel is captured once, so the check and the call see the same object even if
        // setViewModel runs meanwhile; with no listener the click is dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onPositiveClick();
        }
    }
}
