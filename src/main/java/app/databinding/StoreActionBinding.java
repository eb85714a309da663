/*
 * Abstract binding for a store header with a share button, logo and title. Subclasses implement
 * setStore, and inflate builds the concrete StoreShopBinding from the item_home_header layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.landerel.maf.data.usecases.stores.Store;

public abstract class StoreActionBinding extends ViewDataBinding {

    public static final int constantId = 0;

    @Bindable
    public Store mStore;

    // views
    @NonNull
    public final com.google.android.material.button.MaterialButton shareButton;
    @NonNull
    public final android.widget.ImageView logo;
    @NonNull
    public final android.widget.TextView title;


    public StoreActionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialButton shareButton, Guideline guidelineEnd,
                                 Guideline guidelineStart, ImageView logo, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shareButton = shareButton;
        this.logo = logo;
        this.title = title;

    }
    public abstract void setStore(@Nullable Store store);


    @NonNull
    public static StoreActionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Passes a null DataBindingComponent. When attachToRoot is true and root is non-null,
        // LayoutInflater.inflate returns root rather than the inflated view, so the binding is
        // built around whatever inflate returns.
        return new StoreShopBinding(null, inflater.inflate(com.belongi.citycenter.R.layout.item_home_header, root, attachToRoot));
    }
}
