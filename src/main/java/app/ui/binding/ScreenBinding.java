/*
 * Abstract binding for a screen that combines a toolbar, a recycler list and an included
 * empty-address layout, with a bindable ShippingAddressHeadersViewModel. The constructor only
 * stores the three views after the base class sets up the root. Subclasses implement setViewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.address.viewmodel.ShippingAddressHeadersViewModel;

import com.dranotix.core.base.BaseRecyclerView;
import com.dranotix.malls.commons.ui_components.MafToolbar;

public abstract class ScreenBinding extends ViewDataBinding {

    /**
     * Typed as ProductActionsBinding, which AddressEmptyBinding extends, so the included layout is
     * driven through its own binding.
     */
    @NonNull
    public final ProductActionsBinding addressEmpty;
    @NonNull
    public final BaseRecyclerView recyclerView;
    @NonNull
    public final MafToolbar toolbar;


    @Bindable
    public ShippingAddressHeadersViewModel viewModel;

    public ScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ProductActionsBinding addressEmpty, BaseRecyclerView recyclerView, MafToolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addressEmpty = addressEmpty;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable ShippingAddressHeadersViewModel viewModel);

}
