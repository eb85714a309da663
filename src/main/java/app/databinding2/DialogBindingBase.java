/*
 * Declares the views and the two bindable variables of a dialog that has an icon, title,
 * description, text input and two buttons. A subclass such as DialogContentBinding locates the
 * views, passes them in in parameter order, and implements both setters. The two guidelines are
 * accepted by the constructor but kept in no field here.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class DialogBindingBase extends androidx.databinding.ViewDataBinding {
    /**
     * A direct write to this public field skips the dirty bit that setDialogModel sets, so in
     * DialogContentBinding the views refresh only on a later binding pass.
     */
    @Bindable
    public com.dranotix.malls.commons.ui_components.dialogs.DialogModel dialogModel;
    /**
     * DialogContentBinding.onItemClick reads this field on every click, so a new listener takes
     * effect on the next click even without a rebind.
     */
    @Bindable
    public app.dialog2.DialogButtonListener actionListener;
    @NonNull
    public final com.dranotix.malls.commons.ui_components.MafActionTextButton actionTextButton;
    @NonNull
    public final com.dranotix.malls.commons.ui_components.MafPrimaryButton primaryButton;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText inputEditText;
    @NonNull
    public final android.widget.ImageView iconImage;
    @NonNull
    public final com.dranotix.malls.commons.ui_components.MafValidateableInputLayout inputLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView descriptionText;
    @NonNull
    public final android.widget.TextView titleText;

    public DialogBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , com.dranotix.malls.commons.ui_components.MafActionTextButton actionTextButton
        , com.dranotix.malls.commons.ui_components.MafPrimaryButton primaryButton
        , com.google.android.material.textfield.TextInputEditText inputEditText
        , androidx.constraintlayout.widget.Guideline guidelineEnd
        , androidx.constraintlayout.widget.Guideline guidelineStart
        , android.widget.ImageView iconImage
        , com.dranotix.malls.commons.ui_components.MafValidateableInputLayout inputLayout
        , androidx.appcompat.widget.AppCompatTextView descriptionText
        , android.widget.TextView titleText
        ) {
        // The cast order in the subclass must match this parameter order, or a view lands in the
        // wrong field or the cast fails.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionTextButton = actionTextButton;
        this.primaryButton = primaryButton;
        this.inputEditText = inputEditText;
        this.iconImage = iconImage;
        this.inputLayout = inputLayout;
        this.descriptionText = descriptionText;
        this.titleText = titleText;
    }

    public abstract void setDialogModel(@Nullable com.dranotix.malls.commons.ui_components.dialogs.DialogModel dialogModel);

    public abstract void setActionListener(@Nullable app.dialog2.DialogButtonListener actionListener);

}
