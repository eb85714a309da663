/*
 * Abstract binding base for a header with two text views and a public @Bindable FavoriteObservable
 * model; the guidelines passed to the constructor are not kept. The static inflate method inflates
 * the favorites_header_item layout and wraps the result in a FavoritesHeaderBinding with no
 * binding component. Subclasses must implement setModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.data.favorites.FavoriteObservable;

public abstract class TitledTextBinding extends ViewDataBinding {

    public static final int variableId = 0;
    @Bindable
    public FavoriteObservable model;

    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;

    /**
     * @param bindingComponent The DataBindingComponent to use with this binding.
     * @param root             The root View of the layout.
     */
    public TitledTextBinding(Object bindingComponent, View root, int localFieldCount,
                                Guideline guidelineStart,
                                Guideline guidelineEnd,
                                TextView titleView, TextView subtitleView) {
        // ViewDataBinding is constructed before the two text view fields are set.
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setModel(@Nullable FavoriteObservable model);

    @NonNull
    public static TitledTextBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Whatever the inflater returns for the given attachToRoot value becomes the binding's
        // root view, and the binding component is null.
        return new FavoritesHeaderBinding(null, inflater.inflate(com.belongi.citycenter.R.layout.favorites_header_item, root, attachToRoot));
    }
}
