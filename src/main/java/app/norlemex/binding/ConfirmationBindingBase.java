/*
 * Holds the shared part of the confirmation binding: the action button, and the bindable
 * ShoppingBagView2 that a subclass's setViewModel stores and flags for rebinding.
 */
package app.norlemex.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.dranotix.malls.commons.ui_components.MafPrimaryButton;

import app.shoppingbag.ui.ShoppingBagView2;

public abstract class ConfirmationBindingBase extends ViewDataBinding {
    @NonNull
    public final MafPrimaryButton actionButton;
    @Bindable
    public ShoppingBagView2 mViewModel;

    /**
     * Only the button is kept; both guidelines and both text views are accepted and dropped.
     */
    public ConfirmationBindingBase(Object obj, View view, int i2, MafPrimaryButton mafPrimaryButton, Guideline guideline, Guideline guideline2, MaterialTextView materialTextView, MaterialTextView materialTextView2) {
        super(obj, view, i2);
        this.actionButton = mafPrimaryButton;
    }

    public abstract void setViewModel(@Nullable ShoppingBagView2 confirmationViewModel);
}
