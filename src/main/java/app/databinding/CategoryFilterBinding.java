/*
 * Abstract binding that holds a name text view, a value text view and a bindable CategoryFilter,
 * and leaves setFilter to a concrete subclass that decides how the filter reaches the views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.landerel.maf.data.usecases.trends.CategoryFilter;

public abstract class CategoryFilterBinding extends ViewDataBinding {
    public static final int NONE = 0;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView valueText;
    @Bindable
    public CategoryFilter filter;

    /**
     * The label and value parameters are stored as nameText and valueText.
     */
    public CategoryFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 TextView label, TextView value, View filler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = label;
        this.valueText = value;
    }

    public abstract void setFilter(@Nullable CategoryFilter filter);
}
