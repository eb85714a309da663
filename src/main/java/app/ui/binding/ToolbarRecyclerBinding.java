/*
 * Abstract binding base that holds a toolbar, a root layout and a RecyclerView for a layout bound
 * to a CollectionLocationViewModel. Subclasses implement setViewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.collection.locations.CollectionLocationViewModel;

import com.dranotix.malls.commons.ui_components.MafToolbar;

public abstract class ToolbarRecyclerBinding extends ViewDataBinding {

    @NonNull
    public final MafToolbar toolbar;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RecyclerView recyclerView;

    public ToolbarRecyclerBinding(Object bindingComponent, View root, int localFieldCount,
                                  MafToolbar toolbar, ConstraintLayout rootLayout,
                                  RecyclerView recyclerView, View view) {
        // Passes the local field count to ViewDataBinding. The trailing view argument is not
        // stored.
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable CollectionLocationViewModel viewModel);

}
