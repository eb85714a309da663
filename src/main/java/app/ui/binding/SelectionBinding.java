/*
 * Declares the data-binding holder for a selection screen with a toolbar, item list, empty-state
 * text and action button, plus a bindable item id and title, each set through an abstract setter.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dranotix.malls.commons.ui_components.MafPrimaryButton;
import com.dranotix.malls.commons.ui_components.MafToolbar;

public abstract class SelectionBinding extends ViewDataBinding {

    /**
     * Boxed Long, so null is a possible value besides any id.
     */
    @Bindable
    public Long itemId;

    @Bindable
    public String title;

    @NonNull
    public final MafPrimaryButton actionButton;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final AppCompatTextView emptyText;

    @NonNull
    public final MafToolbar toolbar;


    /**
     * Forwards the base arguments to ViewDataBinding, then stores the four views in parameter
     * order.
     */
    public SelectionBinding(Object _bindingComponent, View _root, int _localFieldCount, MafPrimaryButton actionButton, RecyclerView itemList, AppCompatTextView emptyText, MafToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.itemList = itemList;
        this.emptyText = emptyText;
        this.toolbar = toolbar;


    }


    public abstract void setItemId(@Nullable Long itemId);


    public abstract void setTitle(@Nullable String title);

}
