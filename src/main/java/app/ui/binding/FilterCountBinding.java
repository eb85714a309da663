package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Parent binding of the filter-count row (IntegerTextBinding): the row, its filter text and the
 * count it shows. The first commit names the class but does not hold it: written from
 * IntegerTextBinding.
 */
public abstract class FilterCountBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView textFilter;
    @Bindable
    @Nullable
    public Integer mCount;

    protected FilterCountBinding(Object bindingComponent, View view, int localFieldCount, LinearLayout root, TextView textFilter) {
        super(bindingComponent, view, localFieldCount);
        this.root = root;
        this.textFilter = textFilter;
    }
}
