/*
 * Composes a store details screen: an action button and eight included bindings (footer buttons,
 * summary, details, info, price, price label, thumbnail and toolbar) kept as fields. It also holds
 * bindable `store`, `category` and `enabled` values that a concrete subclass sets through the
 * three abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.norlemex.NorleMexActions;
import com.google.android.material.button.MaterialButton;
import com.landerel.maf.data.usecases.stores.Store;

public abstract class StoreDetailsBinding extends ViewDataBinding {

    @Bindable
    public Store store;

    @Bindable
    public NorleMexActions category;

    @Bindable
    public Boolean enabled;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final ButtonsBinding footerBinding;
    @NonNull
    public final StoreFutureBindingBase summaryBinding;
    @NonNull
    public final AbstractStoreDetailBinding detailsBinding;
    @NonNull
    public final StoreInfoBinding infoBinding;
    @NonNull
    public final StorePriceBinding priceBinding;
    @NonNull
    public final BaseParkingAvailabilityBinding priceLabelBinding;
    @NonNull
    public final AbstractStoreNameBinding thumbnailBinding;
    @NonNull
    public final ToolbarTextBinding toolbarBinding;

    /**
     * `view1` and `scrollView` are accepted but not stored; each included binding is kept under
     * its own field name.
     */
    public StoreDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton materialButton, View view1, ButtonsBinding footerBinding, StoreFutureBindingBase summaryBinding, AbstractStoreDetailBinding detailsBinding, StoreInfoBinding infoBinding, StorePriceBinding priceBinding, BaseParkingAvailabilityBinding priceLabelBinding, AbstractStoreNameBinding thumbnailBinding, ScrollView scrollView, ToolbarTextBinding toolbarBinding) {
        super(_bindingComponent, _root, _localFieldCount);

        this.actionButton = materialButton;
        this.footerBinding = footerBinding;
        this.summaryBinding = summaryBinding;
        this.detailsBinding = detailsBinding;
        this.infoBinding = infoBinding;
        this.priceBinding = priceBinding;
        this.priceLabelBinding = priceLabelBinding;
        this.thumbnailBinding = thumbnailBinding;
        this.toolbarBinding = toolbarBinding;
    }

    public abstract void setCategory(@Nullable NorleMexActions category);

    public abstract void setStore(@Nullable Store store);

    /**
     * `enabled` is a boxed `Boolean`, so null is a possible value alongside true and false.
     */
    public abstract void setEnabled(@Nullable Boolean isEnabled);
}
