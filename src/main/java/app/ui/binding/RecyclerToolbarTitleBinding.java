/*
 * Abstract holder for a layout with a root ConstraintLayout, a RecyclerView, a title TextView and
 * a toolbar. A concrete subclass finds the views and passes them in.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerToolbarTitleBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.dranotix.malls.commons.ui_components.MafToolbar toolbar;

    /**
     * Hands the root view and observed-field count to the base class first, then keeps the layout,
     * list and toolbar as public final fields.
     */
    public RecyclerToolbarTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView title, com.dranotix.malls.commons.ui_components.MafToolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
