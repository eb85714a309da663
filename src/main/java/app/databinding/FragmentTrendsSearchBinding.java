/*
 * Declares the trends search screen's views, two nested bindings for included layouts and four
 * bindable values. The subclass supplies the views and implements four abstract setters. Setter
 * names and field names differ, and which field each setter writes is not fixed here.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;

/**
 * Binding of fragment_trends_search (the trends store search): its views and the four values the
 * screen sets (loading, content visible, the number of chosen filters, the number of results).
 */
public abstract class FragmentTrendsSearchBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final EditText editTextSearch;
    /**
     * The filter count and the toolbar are nested bindings, typed VehicleCountBinding and
     * ToolbarTextBinding, so their views are reached through them.
     */
    @NonNull
    public final VehicleCountBinding filterSelectedBinding;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final IndexFastScrollRecyclerView recyclerTrendsData;
    @NonNull
    public final TextView resultCountView;
    @NonNull
    public final TextView resultText;
    @NonNull
    public final TextView searchEmptyView;
    @NonNull
    public final ToolbarTextBinding toolbarBinding;
    /**
     * The four values are boxed types, so null is distinct from false and zero.
     */
    @Bindable
    public Boolean mFilterSelected;
    @Bindable
    public Boolean mSearchEnabled;
    @Bindable
    public Integer mResultCount;
    @Bindable
    public Integer mSearchResultCount;

    /**
     * Stores the nine views in parameter order.
     */
    public FragmentTrendsSearchBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView,
            EditText editTextSearch, VehicleCountBinding filterSelectedBinding, ProgressBar progressBar,
            IndexFastScrollRecyclerView recyclerTrendsData, TextView resultCountView, TextView resultText,
            TextView searchEmptyView, ToolbarTextBinding toolbarBinding) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.editTextSearch = editTextSearch;
        this.filterSelectedBinding = filterSelectedBinding;
        this.progressBar = progressBar;
        this.recyclerTrendsData = recyclerTrendsData;
        this.resultCountView = resultCountView;
        this.resultText = resultText;
        this.searchEmptyView = searchEmptyView;
        this.toolbarBinding = toolbarBinding;
    }

    public abstract void setLoading(@Nullable Boolean loading);

    public abstract void setContentVisible(@Nullable Boolean contentVisible);

    /**
     * The only concrete accessor here. It returns mResultCount as the field currently holds it.
     */
    @Nullable
    public Integer getFilterCount() {
        return mResultCount;
    }

    /**
     * Both count setters accept null.
     */
    public abstract void setFilterCount(@Nullable Integer filterCount);

    public abstract void setResultCount(@Nullable Integer resultCount);
}
