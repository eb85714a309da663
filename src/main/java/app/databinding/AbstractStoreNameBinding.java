/*
 * Abstract binding for an online shopping store listing row with a bindable Store; of six
 * constructor views only nameText is kept, and inflate returns a ShareBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.landerel.maf.data.usecases.stores.Store;

public abstract class AbstractStoreNameBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView nameText;
    @Bindable
    public Store store;
    /**
     * The guidelines, logo, container and background view are passed in but left unassigned.
     */
    public AbstractStoreNameBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Guideline guidelineStart
        , androidx.constraintlayout.widget.Guideline guidelineEnd
        , androidx.appcompat.widget.AppCompatImageView logo
        , android.widget.LinearLayout container
        , android.widget.TextView nameText
        , android.view.View viewBackground
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
    }
    public abstract void setStore(@Nullable Store store);


    @NonNull
    public static AbstractStoreNameBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Inflates item_home_shopping_online_listing with the plain LayoutInflater and wraps the
        // result in a ShareBinding with a null binding component, bypassing inflateInternal;
        // attachToRoot works as in LayoutInflater.
        return new ShareBinding(null, inflater.inflate(com.belongi.citycenter.R.layout.item_home_shopping_online_listing, root, attachToRoot));
    }
}
