/*
 * Fills a notify-me dialog from a NotifyMeDialogModel and sends its two button clicks to a
 * DialogActionListener. setDialogModel and setStateModel store their value, set a bit in
 * mDirtyFlags under a lock on this and request a rebind. executeBindings reads every model
 * property once, hides the views whose value is null, and writes their text, hint, image and
 * visibility; on a full pass it also attaches two PositionClickListener callbacks. A click comes
 * back as a position number to onPositionClick, which calls the listener stored at that moment.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.core.binding.ViewBindingAdaptersKt;
import app.dialogs.DialogActionListener;
import app.ui.listeners2.PositionClickListener;

import com.belongi.citycenter.R;
import com.google.android.material.textfield.TextInputEditText;
import com.dranotix.malls.commons.ui_components.MafActionTextButton;
import com.dranotix.malls.commons.ui_components.MafPrimaryButton;
import com.dranotix.malls.commons.ui_components.MafValidateableInputLayout;
import com.dranotix.malls.features.calnedex.helper.NotifyMeDialogModel;

public class NotifyMeDialogBinding2 extends NotifyMeDialogBinding implements PositionClickListener.ClickCallback {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The two guidelines carry no bound expressions, so they are found by resource id and put
        // in slots 8 and 9 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guidelineStart, 8);
        sViewsWithIds.put(R.id.guidelineEnd, 9);
    }
    // views
    @NonNull
    public final RelativeLayout mboundView0;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback1;

    public NotifyMeDialogBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 10 slots: slot 0 is the root RelativeLayout, slots 1 to 7 are bound views
        // and slots 8 and 9 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private NotifyMeDialogBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MafActionTextButton) bindings[7]
            , (MafPrimaryButton) bindings[6]
            , (TextInputEditText) bindings[5]
            , (Guideline) bindings[9]
            , (Guideline) bindings[8]
            , (ImageView) bindings[1]
            , (MafValidateableInputLayout) bindings[4]
            , (AppCompatTextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.mDirtyFlags = -1L;
        this.confirmButton.setTag(null);
        this.closeButton.setTag(null);
        this.et2.setTag(null);
        this.iconImage.setTag(null);
        this.inputLayout.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.tvMessage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new PositionClickListener(this, 2);
        mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit layout is 0x1 dialog model, 0x2 state model and 0x4 full rebind. Plain
                // assignment clears 0x1, but 0x4 alone still passes the 0x5 test, so every view is
                // rewritten.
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

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 88 is the variable id for the dialog model and 83 for the click listener; any other id
        // returns false.
        if (88 == variableId) {
            setDialogModel((NotifyMeDialogModel) variable);
        }
        else if (83 == variableId) {
            setStateModel((DialogActionListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialogModel(@Nullable NotifyMeDialogModel DialogModel) {
        this.mDialogModel = DialogModel;
        synchronized(this) {
            // Bit 0x1 falls inside mask 0x5, so each new model rewrites every view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }
    /**
     * Raises 0x2, but no view depends on it. The listener is read at click time in onPositionClick.
     */
    @Override
    public void setStateModel(@Nullable DialogActionListener StateModel) {
        this.mStateModel = StateModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so the model's properties are read only during a pass; a
        // change inside the same model object shows only after setDialogModel or invalidateAll.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask in one locked step keeps a setter that runs during this
            // pass from being lost; its bit stays set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NotifyMeDialogModel dialogModel = mDialogModel;
        CharSequence dialogModelBody = null;
        String dialogModelEditTextValue = null;
        String dialogModelPositiveAction = null;
        String dialogModelNegativeAction = null;
        Integer dialogModelImageRes = null;
        String dialogModelTitle = null;
        String dialogModelEditTextHint = null;
        int dialogModelBodyVisibility = 0;
        int dialogModelPositiveActionVisibility = 0;
        int dialogModelNegativeActionVisibility = 0;
        int dialogModelEditTextHintVisibility = 0;
        boolean dialogModelImageResNotNull = false;
        boolean dialogModelTitleNotNull = false;

        // With a null model every read stays null, so body, both actions and the input layout go
        // GONE and setVisible receives false for the icon and tvMessage.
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

                    // Each null check decides two things: whether the view is shown and, for the
                    // image and title, the flag passed to setVisible.
                    boolean dialogModelBodyNull = dialogModelBody == null;
                    boolean dialogModelPositiveActionNull = dialogModelPositiveAction == null;
                    boolean dialogModelNegativeActionNull = dialogModelNegativeAction == null;
                    dialogModelImageResNotNull = dialogModelImageRes != null;
                    dialogModelTitleNotNull = dialogModelTitle != null;
                    boolean dialogModelEditTextHintNull = dialogModelEditTextHint == null;
                    if((dirtyFlags & 0x5L) != 0) {
                        if(dialogModelBodyNull) {
                                dirtyFlags |= 0x10L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                        }
                    }
                    if((dirtyFlags & 0x5L) != 0) {
                        if(dialogModelPositiveActionNull) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                    if((dirtyFlags & 0x5L) != 0) {
                        if(dialogModelNegativeActionNull) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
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

                    // views without a value are hidden
                    dialogModelBodyVisibility = dialogModelBodyNull ? View.GONE : View.VISIBLE;
                    dialogModelPositiveActionVisibility = dialogModelPositiveActionNull ? View.GONE : View.VISIBLE;
                    dialogModelNegativeActionVisibility = dialogModelNegativeActionNull ? View.GONE : View.VISIBLE;
                    dialogModelEditTextHintVisibility = dialogModelEditTextHintNull ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on a full pass, because the listener objects are fixed for the life of
            // this binding.
            this.confirmButton.setOnClickListener(mCallback2);
            this.closeButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Text and visibility come from the same value: confirmButton shows negativeAction and
            // closeButton shows positiveAction. Example: positiveAction "OK" with negativeAction
            // null shows closeButton with "OK" and hides confirmButton.
            TextViewBindingAdapter.setText(this.confirmButton, dialogModelNegativeAction);
            this.confirmButton.setVisibility(dialogModelNegativeActionVisibility);
            TextViewBindingAdapter.setText(this.closeButton, dialogModelPositiveAction);
            this.closeButton.setVisibility(dialogModelPositiveActionVisibility);
            // editTextValue is written on every model pass, so a new model replaces what is in the
            // field.
            TextViewBindingAdapter.setText(this.et2, dialogModelEditTextValue);
            ViewBindingAdaptersKt.setImageResource(this.iconImage, dialogModelImageRes);
            ViewBindingAdaptersKt.setVisible(this.iconImage, dialogModelImageResNotNull);
            // inputLayout is shown or hidden by editTextHint alone, so a model with a value but no
            // hint keeps the field hidden.
            this.inputLayout.setHint(dialogModelEditTextHint);
            this.inputLayout.setVisibility(dialogModelEditTextHintVisibility);
            // titleText receives the body and tvMessage receives the title, each with its own
            // visibility rule.
            TextViewBindingAdapter.setText(this.titleText, dialogModelBody);
            this.titleText.setVisibility(dialogModelBodyVisibility);
            TextViewBindingAdapter.setText(this.tvMessage, dialogModelTitle);
            ViewBindingAdaptersKt.setVisible(this.tvMessage, dialogModelTitleNotNull);
        }
    }
    // callback impls
    @Override
    public final void onPositionClick(int position, View ignored) {
        // The listener is read when the click happens, so setStateModel takes effect without a
        // rebind.
        DialogActionListener stateModel;
        boolean stateModelNotNull = false;

        // Positions match the PositionClickListener instances: 1 is closeButton, 2 is
        // confirmButton. Other positions do nothing.
        switch(position) {
            case 1: {
                // stateModel
                stateModel = mStateModel;
                // stateModel != null
                stateModelNotNull = (stateModel) != (null);
                // A click with no listener set does nothing.
                if (stateModelNotNull) {
                    // stateModel.onPositiveClick()
                    stateModel.onPositiveClick();
                }
                break;
            }
            case 2: {
                // stateModel
                stateModel = mStateModel;
                // stateModel != null
                stateModelNotNull = (stateModel) != (null);
                // As in case 1, a null listener leaves the click unhandled.
                if (stateModelNotNull) {
                    // stateModel.onNegativeClick()
                    stateModel.onNegativeClick();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
