/*
 * Abstract data-binding base over favorites_store_item: it keeps six of the views its subclass
 * passes in and declares the store variable that the subclass's setStore handles. inflate is the
 * entry point, inflating the layout and handing the root to StoreInfoBindingImpl, the subclass it
 * returns.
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

import com.landerel.maf.data.usecases.stores.Store;

/**
 * Base of the store information binding (StoreInfoBindingImpl): the five text views it binds and its one variable,
 * the store. The guidelines and the separator are accepted but not kept.
 */
public abstract class StoreInfoBinding extends ViewDataBinding {
    @NonNull
    public final TextView floorView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView openingHoursView;
    @NonNull
    public final TextView parkingIcon;
    @NonNull
    public final TextView parkingInfoView;
    @NonNull
    public final ImageView favoriteImage;
    @Bindable
    protected Store mStore;

    /**
     * Arguments are positional, with imageFavorite before floorView, and it is stored as
     * favoriteImage; localFieldCount tells ViewDataBinding how many observable local fields the
     * subclass tracks.
     */
    protected StoreInfoBinding(Object bindingComponent, View root, int localFieldCount, Guideline guidelineEnd,
            Guideline guidelineStart, ImageView imageFavorite, TextView floorView, TextView nameView,
            TextView openingHoursView, TextView parkingIcon, TextView parkingInfoView, View viewSeparator) {
        super(bindingComponent, root, localFieldCount);
        this.floorView = floorView;
        this.nameView = nameView;
        this.openingHoursView = openingHoursView;
        this.parkingIcon = parkingIcon;
        this.parkingInfoView = parkingInfoView;
        this.favoriteImage = imageFavorite;
    }

    public abstract void setStore(@Nullable Store store);

    @NonNull
    public static StoreInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The binding component passed on is null; with attachToRoot true and a non-null root,
        // LayoutInflater returns root itself, which then becomes the binding's root view.
        return new StoreInfoBindingImpl(null, inflater.inflate(com.belongi.citycenter.R.layout.favorites_store_item, root, attachToRoot));
    }
}
