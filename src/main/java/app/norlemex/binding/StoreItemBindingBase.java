/*
 * Declares the views and two bindable variables of a store item binding: a ShoppingBagViewModel
 * summary model and a ShoppingBagView2 view model. Each variable is set through an abstract setter
 * that a subclass implements.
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
import app.shoppingbag.ui.ShoppingBagViewModel;

public abstract class StoreItemBindingBase extends ViewDataBinding {
    @NonNull
    public final MafPrimaryButton actionButton;
    @NonNull
    public final MaterialTextView descriptionText;
    @Bindable
    public ShoppingBagViewModel mSummaryModel;
    @Bindable
    public ShoppingBagView2 mViewModel;

    /**
     * Keeps the button and the second MaterialTextView as descriptionText; both guidelines and the
     * first text view are dropped.
     */
    public StoreItemBindingBase(Object obj, View view, int i2, MafPrimaryButton mafPrimaryButton, Guideline guideline, Guideline guideline2, MaterialTextView materialTextView, MaterialTextView materialTextView2) {
        super(obj, view, i2);
        this.actionButton = mafPrimaryButton;
        this.descriptionText = materialTextView2;
    }

    public abstract void setSummaryModel(@Nullable ShoppingBagViewModel shoppingBagViewModel);

    public abstract void setViewModel(@Nullable ShoppingBagView2 confirmationViewModel);
}
