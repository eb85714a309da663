/*
 * Abstract data-binding base for an action-button layout. It declares a CardsListViewModel and a
 * nullable enabled flag as bindable variables. The constructor stores only the button reference. A
 * concrete subclass implements both setters.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.cards.list.CardsListViewModel;

public abstract class ActionButtonModelBinding extends ViewDataBinding {
    /**
     * Holds View.VISIBLE, a value setVisibility accepts directly.
     */
    public static final int DEFAULT_FLAG = android.view.View.VISIBLE;
    @NonNull
    public final com.dranotix.malls.commons.ui_components.MafTextButton actionButton;
    @Bindable
    public CardsListViewModel mModel;
    /**
     * A boxed Boolean, so it can be null as well as true or false, and it is null before
     * setEnabled runs.
     */
    @Bindable
    public java.lang.Boolean mEnabled;

    public ActionButtonModelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.dranotix.malls.commons.ui_components.MafTextButton actionButton
        , androidx.constraintlayout.widget.Guideline end
        , androidx.constraintlayout.widget.Guideline start
        , com.google.android.material.textview.MaterialTextView messageLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
    }
    public abstract void setModel(@Nullable CardsListViewModel Model);
    public abstract void setEnabled(@Nullable java.lang.Boolean Enabled);
}
