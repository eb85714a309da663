/*
 * Declares the base binding for a list screen bound to a ColorsFilterViewModel, with a toolbar, a
 * title, a RecyclerView of items and a submit button. The constructor passes the root and the
 * local field count to ViewDataBinding and keeps the four views in final fields. setViewModel is
 * abstract, so the subclass decides how the model reaches the views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.newproducts.filter.color.ColorsFilterViewModel;

public abstract class ListScreenBinding extends ViewDataBinding {

    // variables
    @Bindable
    public ColorsFilterViewModel mViewModel;

    public ListScreenBinding(Object _bindingComponent,
            View _root,
            int _localFieldCount,
            com.dranotix.malls.commons.ui_components.MafPrimaryButton submitButton,
            androidx.recyclerview.widget.RecyclerView itemsList,
            TextView titleText,
            com.dranotix.malls.commons.ui_components.MafToolbar toolbar) {
        // Java requires this call before the final view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.itemsList = itemsList;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }

    // Particular getters & setters

    public abstract void setViewModel(@Nullable ColorsFilterViewModel viewModel);


    // views
    @NonNull
    public final com.dranotix.malls.commons.ui_components.MafPrimaryButton submitButton;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView itemsList;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final com.dranotix.malls.commons.ui_components.MafToolbar toolbar;
}
