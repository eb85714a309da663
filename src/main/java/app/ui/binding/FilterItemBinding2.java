/*
 * Holds a toggle row for a filter list (container, switch, title and subtitle texts) plus four
 * bindable variables: a filter model, a filter view model and two strings. inflate builds the
 * item_toggle_filter layout with the default binding component and casts the result to this type.
 * Storing the variables and refreshing the views is left to a subclass through the abstract
 * setters.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.belongi.citycenter.R;

public abstract class FilterItemBinding2 extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat toggle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;
    // variables
    @androidx.databinding.Bindable
    public com.dranotix.malls.features.calnedex.data.model.newproductsfilters.FilterModel filterModel;
    @androidx.databinding.Bindable
    public app.filter.FilterViewModel filterState;
    @androidx.databinding.Bindable
    public java.lang.String title;
    @androidx.databinding.Bindable
    public java.lang.String subtitle;

    public FilterItemBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout container
        , android.view.View divider
        , androidx.appcompat.widget.SwitchCompat toggle
        , androidx.appcompat.widget.AppCompatTextView titleText
        , androidx.appcompat.widget.AppCompatTextView subtitleText
    ) {
        // The superclass receives the binding component, the root view and the count of observable
        // fields a subclass will watch.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.toggle = toggle;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
    @NonNull
    public static FilterItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // inflateInternal returns a plain ViewDataBinding, hence the cast.
        // DataBindingUtil.getDefaultComponent() supplies whatever component was registered as the
        // default, which may be null.
        return (FilterItemBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.item_toggle_filter, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setFilterState(@Nullable app.filter.FilterViewModel FilterState);
    public abstract void setFilterModel(@Nullable com.dranotix.malls.features.calnedex.data.model.newproductsfilters.FilterModel FilterModel);
    public abstract void setTitle(@Nullable java.lang.String Title);
}
