/*
 * Abstract base binding for a search-filter header row that shows one FilterItem in a single title
 * TextView. Concrete subclasses implement setHeader; getHeader returns whatever that stored, and
 * inflate builds the binding from the item_search_filter layout.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.belongi.citycenter.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.mapping.list.FilterAdapter.FilterItem;

public abstract class HeaderBinding extends ViewDataBinding {

    @Bindable
    public FilterItem mHeader;
    public static final int PAGE_NONE = 0;

    @NonNull
    public final TextView title;

    public HeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
                         TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
    }

    public abstract void setHeader(@Nullable FilterItem header);

    @Nullable
    public FilterItem getHeader() {
        // Returns null until a subclass's setHeader has assigned mHeader.
        return mHeader;
    }

    @NonNull
    public static HeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes null as the binding component and attachToRoot as given; when it is true the
        // inflated view is added to root.
        return ViewDataBinding.<HeaderBinding>inflateInternal(inflater, R.layout.item_search_filter, root, attachToRoot, null);
    }
} // end of class
