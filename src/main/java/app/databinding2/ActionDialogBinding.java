/*
 * Binds a confirmation dialog layout to a ConfirmDialogModel and a ConfirmationDialogListener. The
 * constructor locates seven view slots, passes six of them to the superclass, keeps the root
 * layout itself, creates two click listeners tagged 1 and 2, and forces a first bind. Each setter
 * stores its value, sets a dirty bit and requests a rebind. executeBindings then copies the
 * model's title, icon and two button labels into the views. onPositionClick reads the current view
 * model at click time. The dirty-flag field is shared by the setters and executeBindings and is
 * only touched under the object's lock.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.Nullable;

public class ActionDialogBinding extends app.databinding2.ImageDialogBinding implements app.ui.listeners2.PositionClickListener.ClickCallback {
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the two guidelines are looked up by id, at slots 5 and 6, after the root (0) and
        // the four bound views (1 to 4). mapBindings fills the other slots without this table.
        sViewsWithIds.put(com.belongi.citycenter.R.id.guidelineStart, 5);
        sViewsWithIds.put(com.belongi.citycenter.R.id.guidelineEnd, 6);
    }
    // views
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout rootLayout;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener primaryClickListener;
    @Nullable
    public final android.view.View.OnClickListener secondaryClickListener;

    public ActionDialogBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 7 is the size of the bindings array: slot 0 is the root, slots 1 to 4 are the bound
        // views and slots 5 and 6 are the guidelines.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ActionDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.dranotix.malls.commons.ui_components.MafActionTextButton) bindings[4]
                , (com.dranotix.malls.commons.ui_components.MafPrimaryButton) bindings[3]
                , (androidx.constraintlayout.widget.Guideline) bindings[6]
                , (androidx.constraintlayout.widget.Guideline) bindings[5]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                );
        // Each bound view has its tag cleared once it has been located, and setRootTag then
        // attaches this binding to the root view.
        this.actionButton.setTag(null);
        this.primaryButton.setTag(null);
        this.imageView.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        primaryClickListener = new app.ui.listeners2.PositionClickListener(this, 1);
        secondaryClickListener = new app.ui.listeners2.PositionClickListener(this, 2);
        // This sets the flags to 0x4, so the first executeBindings attaches the listeners. Because
        // 0x4 is inside the 0x5 mask, it also writes the model values, which are null or 0 if no
        // model has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, so any pending 0x1 or 0x2 bits are dropped. That is
                // harmless, because 0x4 alone passes both tests in executeBindings.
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false and changes nothing. A known id with a value of the wrong
        // type fails at the cast.
        if (88 == variableId) {
            setImageModel((app.tabs.ConfirmDialogModel) variable);
        }
        else if (83 == variableId) {
            setViewModel((app.dialog2.ConfirmationDialogListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImageModel(@Nullable app.tabs.ConfirmDialogModel ImageModel) {
        this.mImageModel = ImageModel;
        synchronized(this) {
            // Bit 0x1 falls inside the 0x5 mask, so the next pass re-reads every model property.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable app.dialog2.ConfirmationDialogListener ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is outside both masks tested in executeBindings, so changing only the view
            // model updates no view. Clicks read mViewModel afresh each time instead.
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
        // The flags are copied and cleared under the lock, so a setter running during this pass
        // sets bits for a later pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String imageModelCta = null;
        app.tabs.ConfirmDialogModel imageModel = this.mImageModel;
        int imageModelImageRes = 0;
        java.lang.String imageModelTitle = null;
        java.lang.String imageModelCtaOne = null;

        // The 0x5 mask covers a model change (0x1) or a full invalidation (0x4). With a null
        // model, the texts stay null and the image resource stays 0.
        if ((dirtyFlags & 0x5L) != 0) {



                if (imageModel != null) {
                    // read imageModel.cta
                    imageModelCta = imageModel.getNegativeActionTitle();
                    // read imageModel.imageRes
                    imageModelImageRes = imageModel.getIconRes();
                    // read imageModel.title
                    imageModelTitle = imageModel.getTitle();
                    // read imageModel.ctaOne
                    imageModelCtaOne = imageModel.getPositiveActionTitle();
                }
        }
        // The listener objects never change, so they are attached only on full invalidation (0x4),
        // not on every model change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.actionButton.setOnClickListener(secondaryClickListener);
            this.primaryButton.setOnClickListener(primaryClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, imageModelCta);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryButton, imageModelCtaOne);
            app.core.binding.ViewBindingAdaptersKt.setImageResource(this.imageView, imageModelImageRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, imageModelTitle);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onPositionClick(int sourceId , android.view.View clickedView) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        app.dialog2.ConfirmationDialogListener viewModel = this.mViewModel;



        // A sourceId other than 1 or 2 is ignored. A null view model turns either click into a
        // no-op.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.onPositiveClick()
                    viewModel.onPositiveClick();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.onNegativeClick()
                    viewModel.onNegativeClick();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): imageModel
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
