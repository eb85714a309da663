/*
 * Base binding for a screen with a collapsing toolbar: it keeps the CollapsingToolbarLayout and
 * the nested IconRowBinding of the toolbar row, and has no bindable variables.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class CollapsingToolbarBinding extends ViewDataBinding {

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    /**
     * Binding of the included toolbar layout; the toolbar row's views are reached through it
     * rather than through this class.
     */
    @NonNull
    public final IconRowBinding toolbarBinding;


    public CollapsingToolbarBinding(
            Object component,
            View view,
            int localFieldCount,
            CollapsingToolbarLayout collapsingToolbar,
            View gradient,
            View dummyForScrollToCollapse,
            IconRowBinding toolbarBinding,
            RecyclerView recyclerItemsList
    ) {
        super(component, view, localFieldCount);
        this.collapsingToolbar = collapsingToolbar;
        this.toolbarBinding = toolbarBinding;

    }
}
