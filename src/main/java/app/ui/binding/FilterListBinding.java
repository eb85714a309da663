/*
 * Holds a filter screen's apply button, its item RecyclerView and its toolbar, plus a bindable
 * payment-methods model named filter whose setter is left to a subclass. The constructor takes six
 * views by position, so callers must pass them in the declared order.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FilterListBinding extends ViewDataBinding {
    // views
    @NonNull
    public final com.dranotix.malls.commons.ui_components.MafPrimaryButton applyButton;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView itemsList;
    @NonNull
    public final com.dranotix.malls.commons.ui_components.MafToolbar toolbar;
    // variables
    @androidx.databinding.Bindable
    public app.payment.viewmodel.PaymentMethodsViewModel filter;

    public FilterListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout root
        , android.view.View titleContent
        , com.dranotix.malls.commons.ui_components.MafPrimaryButton applyButton
        , androidx.recyclerview.widget.RecyclerView itemsList
        , androidx.appcompat.widget.AppCompatTextView subtitleText
        , com.dranotix.malls.commons.ui_components.MafToolbar toolbar
    ) {
        // The superclass receives the binding component, the root view and the count of observable
        // fields a subclass will watch.
        super(_bindingComponent, _root, _localFieldCount);
        this.applyButton = applyButton;
        this.itemsList = itemsList;
        this.toolbar = toolbar;
    }
    public abstract void setFilter(@Nullable app.payment.viewmodel.PaymentMethodsViewModel Filter);
}
