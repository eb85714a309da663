/*
 * Abstract binding for a notify-me dialog. It holds the dialog's two buttons, its text input and
 * input layout, and its icon, title and message views. It also has two bindable variables: a
 * dialog model and an action listener. Subclasses implement the two setters for these variables.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.dranotix.malls.commons.ui_components.MafActionTextButton;
import com.dranotix.malls.commons.ui_components.MafPrimaryButton;
import com.dranotix.malls.commons.ui_components.MafValidateableInputLayout;
import com.dranotix.malls.features.calnedex.helper.NotifyMeDialogModel;

import app.dialogs.DialogActionListener;

public abstract class NotifyMeDialogBinding extends ViewDataBinding {
    @NonNull
    public final MafActionTextButton confirmButton;
    @NonNull
    public final MafPrimaryButton closeButton;
    @NonNull
    public final TextInputEditText et2;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final MafValidateableInputLayout inputLayout;
    @Bindable
    public NotifyMeDialogModel mDialogModel;
    @Bindable
    public DialogActionListener mStateModel;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final TextView tvMessage;

    /**
     * Each view argument except the two guidelines is kept in a final field, so subclasses and
     * callers reach the views without lookups.
     */
    public NotifyMeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, MafActionTextButton confirmButton, MafPrimaryButton closeButton, TextInputEditText et2, Guideline guideline1, Guideline guideline2, ImageView iconImage, MafValidateableInputLayout inputLayout,  AppCompatTextView titleText, TextView tvMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.closeButton = closeButton;
        this.et2 = et2;
        this.iconImage = iconImage;
        this.inputLayout = inputLayout;
        this.titleText = titleText;
        this.tvMessage = tvMessage;
    }

    public abstract void setStateModel(@Nullable DialogActionListener stateModel);

    public abstract void setDialogModel(@Nullable NotifyMeDialogModel dialogModel);
}
