/*
 * Binds a generic action dialog. A DialogModel supplies the title, body, edit text value and hint,
 * image and the labels of a positive and a negative button, and a DialogActionListener receives
 * the button clicks. Setters record what changed as bits in mDirtyFlags and request a rebind, and
 * executeBindings later takes and clears those bits under the object's lock and updates only the
 * views tied to them. Every text slot whose model value is null is hidden with View.GONE. Clicks
 * pass through two PositionClickListener instances that call onPositionClick with their source id,
 * so the listener is looked up when the click happens.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belongi.citycenter.R;

public class DialogActionsBinding extends DialogBinding implements app.ui.listeners2.PositionClickListener.ClickCallback {

    /**
     * Maps the two guideline ids to binding slots 8 and 9; mapBindings fills those slots by id,
     * not by tag, so these indexes must match the casts in the private constructor.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.guidelineStart, 8);
        sViewsWithIds.put(R.id.guidelineEnd, 9);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback14;
    @Nullable
    public final android.view.View.OnClickListener mCallback13;

    public DialogActionsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into a 10-slot array: slots 0 to 7 come from view tags
        // and slots 8 and 9 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private DialogActionsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Each slot is cast to a fixed widget type in the parent's parameter order, so a wrong
        // index fails with ClassCastException when the layout is bound.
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
        // Once the references are held, the tags that mapBindings used to find these views are
        // reset to null.
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        this.inputField.setTag(null);
        this.closeIcon.setTag(null);
        this.inputLayout.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.messageText.setTag(null);
        this.titleText.setTag(null);
        // Records this binding on the root view so that it can be looked up from the root again.
        setRootTag(root);
        // listeners
        mCallback14 = new app.ui.listeners2.PositionClickListener(this, 1);
        mCallback13 = new app.ui.listeners2.PositionClickListener(this, 2);
        // By this point the field initializer has set mDirtyFlags to all ones, because
        // initializers run right after the super call. invalidateAll replaces that with 0x4, so
        // the first executeBindings attaches the listeners and fills every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that the setters and executeBindings use, so a bit set on
        // another thread is seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment, not OR: any pending bits are replaced by 0x4, and that bit alone passes
            // both the listener check and the 0x5 content check in executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 88 and 83 are the variable ids of dialogModel and dialogState. Any other id returns
        // false, which tells the caller this layout has no such variable; a value of the wrong
        // type throws ClassCastException.
        if (88 == variableId) {
            setDialogModel((com.dranotix.malls.features.calnedex.helper.DialogModel) variable);
        }
        else if (83 == variableId) {
            setDialogState((app.dialogs.DialogActionListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialogModel(@Nullable com.dranotix.malls.features.calnedex.helper.DialogModel DialogModel) {
        // Bit 0x1 is inside the 0x5 mask, so the next pass reloads every text, hint, image and
        // visibility from this model; null hides all the optional views.
        this.dialogModel = DialogModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs observers of this binding; requestRebind schedules
        // executeBindings instead of running it immediately.
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    public void setDialogState(@Nullable app.dialogs.DialogActionListener DialogState) {
        // Bit 0x2 matches neither mask that executeBindings tests, so no view changes; it only
        // keeps hasPendingBindings true until the next pass clears it.
        this.dialogState = DialogState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing observable is tracked, so field changes never
        // cause a rebind here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and resetting under the lock means that a setter called while views are updating
        // sets fresh bits for another pass, and those changes are not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // dialogModel
        com.dranotix.malls.features.calnedex.helper.DialogModel dialogModel = this.dialogModel;
        // text shown in textBody
        java.lang.String textBodyVariablenull = null;
        // dialogModel.getImageRes()
        int dialogModelImageRes = 0;
        // dialogModel.getPositiveAction() == null
        boolean button_positiveNull = false;
        // dialogModel.getBody()
        java.lang.String dialogModelBody = null;
        // dialogModel.getTitle()
        java.lang.String dialogModelTitle = null;
        // dialogModel.getTitle() == null
        boolean dialogModelTitleNull = false;
        // dialogModel.getEditTextHint()
        java.lang.String dialogModelEditTextHint = null;
        // inputLayout visibility
        int edit_textVisibility = 0;
        // dialogModel.getNegativeAction()
        java.lang.String button_cancelText = null;
        // textBody visibility
        int textBodyVisibility = 0;
        // textTitle visibility
        int textTitleVisibility = 0;
        // confirmButton visibility
        int button_positiveVisibility = 0;
        // hint shown in inputLayout
        java.lang.String inputLayoutVariablegetEditTextHint = null;
        // dialogModel.getPositiveAction()
        java.lang.String button_positiveText = null;
        // dialogModel.getEditTextHint() == null
        boolean dialogModelEditTextHintNull = false;
        // dialogModel.getNegativeAction() == null
        boolean button_cancelNull = false;
        // dialogModel.getEditTextValue()
        java.lang.String editableEditTextText = null;
        // cancelButton visibility
        int button_cancelVisibility = 0;
        // dialogModel.getBody() == null
        boolean dialogModelBodyNull = false;

        // Runs when dialogModel changed (0x1) or everything was invalidated (0x4). With a null
        // model every string stays null and the image resource stays 0, so all five optional views
        // end up GONE.
        if ((dirtyFlags & 0x5L) != 0) {


                if (dialogModel != null) {
                    // read dialogModel.getBody()
                    dialogModelBody = dialogModel.getBody();
                    // read dialogModel.getEditTextValue()
                    editableEditTextText = dialogModel.getEditTextValue();
                    // read dialogModel.getPositiveAction()
                    button_positiveText = dialogModel.getPositiveAction();
                    // read dialogModel.getNegativeAction()
                    button_cancelText = dialogModel.getNegativeAction();
                    // read dialogModel.getImageRes()
                    dialogModelImageRes = dialogModel.getImageRes();
                    // read dialogModel.getTitle()
                    dialogModelTitle = dialogModel.getTitle();
                    // read dialogModel.getEditTextHint()
                    dialogModelEditTextHint = dialogModel.getEditTextHint();
                }


                // read dialogModel.getBody() == null
                dialogModelBodyNull = (dialogModelBody) == (null);
                // read dialogModel.getPositiveAction() == null
                button_positiveNull = (button_positiveText) == (null);
                // read dialogModel.getNegativeAction() == null
                button_cancelNull = (button_cancelText) == (null);
                // read dialogModel.getTitle() == null
                dialogModelTitleNull = (dialogModelTitle) == (null);
                // read dialogModel.getEditTextHint() == null
                dialogModelEditTextHintNull = (dialogModelEditTextHint) == (null);
            if((dirtyFlags & 0x5L) != 0) {
                if(dialogModelBodyNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(button_positiveNull) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(button_cancelNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(dialogModelTitleNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(dialogModelEditTextHintNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read (dialogModelBody) == (null) ? View.GONE : View.VISIBLE
                textBodyVisibility = ((dialogModelBodyNull) ? (View.GONE) : (View.VISIBLE));
                // read (button_positiveText) == (null) ? View.GONE : View.VISIBLE
                button_positiveVisibility = ((button_positiveNull) ? (View.GONE) : (View.VISIBLE));
                // read (button_cancelText) == (null) ? View.GONE : View.VISIBLE
                button_cancelVisibility = ((button_cancelNull) ? (View.GONE) : (View.VISIBLE));
                // read (dialogModelTitle) == (null) ? View.GONE : View.VISIBLE
                textTitleVisibility = ((dialogModelTitleNull) ? (View.GONE) : (View.VISIBLE));
                // read (dialogModelEditTextHint) == (null) ? View.GONE : View.VISIBLE
                edit_textVisibility = ((dialogModelEditTextHintNull) ? (View.GONE) : (View.VISIBLE));

                // read dialogModelBody
                textBodyVariablenull = dialogModelBody;
                // read dialogModel.getEditTextHint()
                inputLayoutVariablegetEditTextHint = dialogModelEditTextHint;
        }


        // Listeners are attached only on full invalidation. A later setDialogState needs no
        // reattach, because the callback reads dialogState when the click happens.
        if ((dirtyFlags & 0x4L) != 0) {
            // Cancel carries source id 2 and confirm carries id 1, matching the cases in
            // onPositionClick.
            this.cancelButton.setOnClickListener(mCallback13);
            this.confirmButton.setOnClickListener(mCallback14);
        }


        // Example: a model with title "Delete?", body null, positive "OK", negative null and hint
        // null shows titleText and confirmButton and sets messageText, cancelButton and
        // inputLayout to GONE.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cancelButton, button_cancelText);
            this.cancelButton.setVisibility(button_cancelVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmButton, button_positiveText);
            this.confirmButton.setVisibility(button_positiveVisibility);
            // Every pass for a new model replaces whatever the user typed with getEditTextValue,
            // so read the typed text before assigning another model.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputField, editableEditTextText);
            app.core.binding.ViewBindingAdaptersKt.setImageResource(this.closeIcon, dialogModelImageRes);
            // inputLayout visibility depends only on the hint: a non-null edit text value with a
            // null hint still leaves the field hidden.
            this.inputLayout.setHint(inputLayoutVariablegetEditTextHint);
            this.inputLayout.setVisibility(edit_textVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, textBodyVariablenull);
            this.messageText.setVisibility(textBodyVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, dialogModelTitle);
            this.titleText.setVisibility(textTitleVisibility);
        }
    }
    // callback impls
    @Override
    public final void onPositionClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each PositionClickListener; an unmatched id falls through
        // the switch and does nothing.
        switch(sourceId) {
            case 2: {
                // is dialogState != null
                boolean dialogStateJavaLangObjectNull = false;
                // dialogState
                app.dialogs.DialogActionListener dialogState = this.dialogState;



                // dialogState is read at click time, so a listener set after binding is used; with
                // no listener the tap is ignored.
                dialogStateJavaLangObjectNull = (dialogState) != (null);
                if (dialogStateJavaLangObjectNull) {


                    // Id 2 belongs to cancelButton.
                    dialogState.onNegativeClick();
                }
                break;
            }
            case 1: {
                // is dialogState != null
                boolean dialogStateJavaLangObjectNull = false;
                // dialogState
                app.dialogs.DialogActionListener dialogState = this.dialogState;



                dialogStateJavaLangObjectNull = (dialogState) != (null);
                if (dialogStateJavaLangObjectNull) {


                    // Id 1 belongs to confirmButton.
                    dialogState.onPositiveClick();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialogModel
        flag 1 (0x2L): dialogState
        flag 2 (0x4L): null
        flag 3 (0x8L): (dialogModelBody) == (null) ? View.GONE : View.VISIBLE
        flag 4 (0x10L): (dialogModelBody) == (null) ? View.GONE : View.VISIBLE
        flag 5 (0x20L): (button_cancelText) == (null) ? View.GONE : View.VISIBLE
        flag 6 (0x40L): (button_cancelText) == (null) ? View.GONE : View.VISIBLE
        flag 7 (0x80L): (dialogModelEditTextHint) == (null) ? View.GONE : View.VISIBLE
        flag 8 (0x100L): (dialogModelEditTextHint) == (null) ? View.GONE : View.VISIBLE
        flag 9 (0x200L): (dialogModelTitle) == (null) ? View.GONE : View.VISIBLE
        flag 10 (0x400L): (dialogModelTitle) == (null) ? View.GONE : View.VISIBLE
        flag 11 (0x800L): (button_positiveText) == (null) ? View.GONE : View.VISIBLE
        flag 12 (0x1000L): (button_positiveText) == (null) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
