/*
 * Abstract data-binding base for a toolbar screen with a content layout and a RecyclerView, plus
 * one bindable title string.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarLayoutBinding extends ViewDataBinding {
    @NonNull
    public final com.dranotix.malls.commons.ui_components.MafToolbar toolbar;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @Bindable
    public java.lang.String mTitle;

    public ToolbarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.dranotix.malls.commons.ui_components.MafToolbar toolbar
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.appcompat.widget.AppCompatTextView titleText
    ) {
        // titleText is passed in but not kept; toolbar, contentLayout and recyclerView are stored
        // in parameter order.
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
    }
    public abstract void setTitle(@Nullable java.lang.String Title);
}
