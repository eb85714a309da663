/*
 * Binds a dialog layout with an optional title, body, text input and two buttons to a DialogModel
 * and a DialogButtonListener. The constructor maps ten view slots, passes nine to
 * DialogBindingBase, keeps the root, wires two index-tagged click listeners and forces a first
 * bind. The setters store their value, set a dirty bit and request a rebind. executeBindings then
 * reads seven model properties, hides each optional view whose value is null, and pushes text,
 * hint and icon into the views. onItemClick maps indices 1 and 2 to the listener's positive and
 * negative callbacks.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.Nullable;

public class DialogContentBinding extends app.databinding2.DialogBindingBase implements app.ui.indexedclick.IndexedClickListener.ItemClickCallback {
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the two guidelines are found by id, at slots 8 and 9.
        sViewsWithIds.put(com.belongi.citycenter.R.id.guidelineStart, 8);
        sViewsWithIds.put(com.belongi.citycenter.R.id.guidelineEnd, 9);
    }
    // views
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout rootLayout;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener primaryClickListener;
    @Nullable
    public final android.view.View.OnClickListener secondaryClickListener;

    public DialogContentBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 10 is the array size: slot 0 is the root, slots 1 to 7 are the bound views and slots 8
        // and 9 are the guidelines.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private DialogContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the base constructor's parameter order. For example, slot 7 is the
        // MafActionTextButton and slot 6 the MafPrimaryButton, so exchanging them would fail at
        // the cast.
        super(bindingComponent, root, 0
                , (com.dranotix.malls.commons.ui_components.MafActionTextButton) bindings[7]
                , (com.dranotix.malls.commons.ui_components.MafPrimaryButton) bindings[6]
                , (com.google.android.material.textfield.TextInputEditText) bindings[5]
                , (androidx.constraintlayout.widget.Guideline) bindings[9]
                , (androidx.constraintlayout.widget.Guideline) bindings[8]
                , (android.widget.ImageView) bindings[1]
                , (com.dranotix.malls.commons.ui_components.MafValidateableInputLayout) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                );
        // Each located view has its tag cleared before the root receives this binding through
        // setRootTag.
        this.actionTextButton.setTag(null);
        this.primaryButton.setTag(null);
        this.inputEditText.setTag(null);
        this.iconImage.setTag(null);
        this.inputLayout.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descriptionText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        secondaryClickListener = new app.ui.indexedclick.IndexedClickListener(this, 2);
        primaryClickListener = new app.ui.indexedclick.IndexedClickListener(this, 1);
        // This sets the flags to 0x4, which passes both the listener test and the 0x5 model test
        // on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment discards any pending 0x1 or 0x2 bits, which 0x4 already covers.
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
        // Id 88 selects the dialog model and id 83 the action listener. Any other id returns false
        // and leaves both untouched.
        if (88 == variableId) {
            setDialogModel((com.dranotix.malls.commons.ui_components.dialogs.DialogModel) variable);
        }
        else if (83 == variableId) {
            setActionListener((app.dialog2.DialogButtonListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialogModel(@Nullable com.dranotix.malls.commons.ui_components.dialogs.DialogModel DialogModel) {
        this.dialogModel = DialogModel;
        synchronized(this) {
            // Bit 0x1 is inside the 0x5 mask, so the next pass re-reads the model and recomputes
            // every visibility.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }
    @Override
    public void setActionListener(@Nullable app.dialog2.DialogButtonListener ActionListener) {
        this.actionListener = ActionListener;
        synchronized(this) {
            // Bit 0x2 is tested by no block in executeBindings, because onItemClick reads
            // actionListener at click time.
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
        // The flags are snapshotted and cleared under the lock, so a setter that runs during the
        // pass schedules another one instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dialogModelBody = null;
        com.dranotix.malls.commons.ui_components.dialogs.DialogModel dialogModel = this.dialogModel;
        java.lang.String dialogModelEditTextValue = null;
        java.lang.String dialogModelPositiveAction = null;
        int dialogModelInputVisibilityAndroidViewViewGONEAndroidViewViewVISIBLE = 0;
        int dialogModelBodyVisibilityAndroidViewViewGONEAndroidViewViewVISIBLE = 0;
        java.lang.String dialogModelNegativeAction = null;
        java.lang.Integer dialogModelImageRes = null;
        int dialogModelPositiveActionVisibilityAndroidViewViewGONEAndroidViewViewVISIBLE = 0;
        java.lang.String dialogModelTitle = null;
        int dialogModelTitleVisibilityAndroidViewViewGONEAndroidViewViewVISIBLE = 0;
        boolean dialogModelBodyJavaLangObjectNull = false;
        int dialogModelNegativeActionVisibilityAndroidViewViewGONEAndroidViewViewVISIBLE = 0;
        boolean dialogModelPositiveActionJavaLangObjectNull = false;
        boolean dialogModelNegativeActionJavaLangObjectNull = false;
        boolean dialogModelTitleJavaLangObjectNull = false;
        java.lang.String dialogModelEditTextHint = null;
        boolean dialogModelEditTextHintJavaLangObjectNull = false;

        // With a null model, every string and the image stay null and every null test is true. As
        // a result the title, body, input layout and both buttons are all set to GONE.
        if ((dirtyFlags & 0x5L) != 0) {



                if (dialogModel != null) {
                    // read dialogModel.body
                    dialogModelBody = dialogModel.getBody();
                    // read dialogModel.editTextValue
                    dialogModelEditTextValue = dialogModel.getEditTextValue();
                    // read dialogModel.positiveAction
                    dialogModelPositiveAction = dialogModel.getPositiveAction();
                    // read dialogModel.negativeAction
                    dialogModelNegativeAction = dialogModel.getNegativeAction();
                    // read dialogModel.imageRes
                    dialogModelImageRes = dialogModel.getImageRes();
                    // read dialogModel.title
                    dialogModelTitle = dialogModel.getTitle();
                    // read dialogModel.editTextHint
                    dialogModelEditTextHint = dialogModel.getEditTextHint();
                }


                // read dialogModel.body == null
                dialogModelBodyJavaLangObjectNull = (dialogModelBody) == (null);
                // read dialogModel.positiveAction == null
                dialogModelPositiveActionJavaLangObjectNull = (dialogModelPositiveAction) == (null);
                // read dialogModel.negativeAction == null
                dialogModelNegativeActionJavaLangObjectNull = (dialogModelNegativeAction) == (null);
                // read dialogModel.title == null
                dialogModelTitleJavaLangObjectNull = (dialogModelTitle) == (null);
                // read dialogModel.editTextHint == null
                dialogModelEditTextHintJavaLangObjectNull = (dialogModelEditTextHint) == (null);
            // Each null test sets one of a pair of bits on the local copy only. For the body, 0x10
            // means null and 0x8 means present. The other four pairs follow the flag mapping at
            // the end of the class.
            if((dirtyFlags & 0x5L) != 0) {
                if(dialogModelBodyJavaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(dialogModelPositiveActionJavaLangObjectNull) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(dialogModelNegativeActionJavaLangObjectNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(dialogModelTitleJavaLangObjectNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(dialogModelEditTextHintJavaLangObjectNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // read dialogModel.body == null ? View.GONE : View.VISIBLE
                dialogModelBodyVisibilityAndroidViewViewGONEAndroidViewViewVISIBLE = ((dialogModelBodyJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read dialogModel.positiveAction == null ? View.GONE : View.VISIBLE
                dialogModelPositiveActionVisibilityAndroidViewViewGONEAndroidViewViewVISIBLE = ((dialogModelPositiveActionJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read dialogModel.negativeAction == null ? View.GONE : View.VISIBLE
                dialogModelNegativeActionVisibilityAndroidViewViewGONEAndroidViewViewVISIBLE = ((dialogModelNegativeActionJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read dialogModel.title == null ? View.GONE : View.VISIBLE
                dialogModelTitleVisibilityAndroidViewViewGONEAndroidViewViewVISIBLE = ((dialogModelTitleJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read dialogModel.editTextHint == null ? View.GONE : View.VISIBLE
                dialogModelInputVisibilityAndroidViewViewGONEAndroidViewViewVISIBLE = ((dialogModelEditTextHintJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Only a full invalidation re-attaches the click listeners, since they are final objects.
        if ((dirtyFlags & 0x4L) != 0) {

            this.actionTextButton.setOnClickListener(secondaryClickListener);
            this.primaryButton.setOnClickListener(primaryClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Text and visibility are set as a pair for each optional view. For example, a model
            // with title "Delete?" and a null negativeAction shows the title and sets
            // actionTextButton to GONE with null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionTextButton, dialogModelNegativeAction);
            this.actionTextButton.setVisibility(dialogModelNegativeActionVisibilityAndroidViewViewGONEAndroidViewViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryButton, dialogModelPositiveAction);
            this.primaryButton.setVisibility(dialogModelPositiveActionVisibilityAndroidViewViewGONEAndroidViewViewVISIBLE);
            // The input text is rewritten from editTextValue on every model change, replacing
            // whatever is currently in the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputEditText, dialogModelEditTextValue);
            // The image is passed as a nullable Integer, so a model without an image passes null
            // to the adapter.
            app.core.binding.ViewBindingAdaptersKt.setImageResource(this.iconImage, dialogModelImageRes);
            // The input layout's visibility follows the hint, not the value: a model with an
            // editTextValue but a null editTextHint hides the input.
            this.inputLayout.setHint(dialogModelEditTextHint);
            this.inputLayout.setVisibility(dialogModelInputVisibilityAndroidViewViewGONEAndroidViewViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, dialogModelBody);
            this.descriptionText.setVisibility(dialogModelBodyVisibilityAndroidViewViewGONEAndroidViewViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, dialogModelTitle);
            this.titleText.setVisibility(dialogModelTitleVisibilityAndroidViewViewGONEAndroidViewViewVISIBLE);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId , android.view.View clickedView) {
        // actionListener != null
        boolean actionListenerJavaLangObjectNull = false;
        // actionListener
        app.dialog2.DialogButtonListener actionListener = this.actionListener;



        // A sourceId other than 1 or 2 is ignored, and a null actionListener makes both clicks
        // no-ops.
        switch(sourceId) {
            case 1: {
                // actionListener != null
                actionListenerJavaLangObjectNull = (actionListener) != (null);
                if (actionListenerJavaLangObjectNull) {
                    // actionListener.onPositiveClick()
                    actionListener.onPositiveClick();
                }
                break;
            }
            case 2: {
                // actionListener != null
                actionListenerJavaLangObjectNull = (actionListener) != (null);
                if (actionListenerJavaLangObjectNull) {
                    // actionListener.onNegativeClick()
                    actionListener.onNegativeClick();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialogModel
        flag 1 (0x2L): actionListener
        flag 2 (0x4L): null
        flag 3 (0x8L): dialogModel.body == null ? View.GONE : View.VISIBLE
        flag 4 (0x10L): dialogModel.body == null ? View.GONE : View.VISIBLE
        flag 5 (0x20L): dialogModel.negativeAction == null ? View.GONE : View.VISIBLE
        flag 6 (0x40L): dialogModel.negativeAction == null ? View.GONE : View.VISIBLE
        flag 7 (0x80L): dialogModel.editTextHint == null ? View.GONE : View.VISIBLE
        flag 8 (0x100L): dialogModel.editTextHint == null ? View.GONE : View.VISIBLE
        flag 9 (0x200L): dialogModel.title == null ? View.GONE : View.VISIBLE
        flag 10 (0x400L): dialogModel.title == null ? View.GONE : View.VISIBLE
        flag 11 (0x800L): dialogModel.positiveAction == null ? View.GONE : View.VISIBLE
        flag 12 (0x1000L): dialogModel.positiveAction == null ? View.GONE : View.VISIBLE
    flag mapping end*/
}
