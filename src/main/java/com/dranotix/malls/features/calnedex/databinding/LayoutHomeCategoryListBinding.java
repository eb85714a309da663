/*
 * Abstract data-binding base for the home category layout. A generated subclass passes in its two
 * child views, and they are kept as final fields that callers read after inflation.
 */
package com.dranotix.malls.features.calnedex.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout_home_category_list: the categories list and its view-all text.
 */
public abstract class LayoutHomeCategoryListBinding extends ViewDataBinding {
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final RecyclerView itemList;

    /**
     * The first three arguments go straight to ViewDataBinding, and the views are stored as given.
     */
    protected LayoutHomeCategoryListBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView emptyText, RecyclerView itemList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyText = emptyText;
        this.itemList = itemList;
    }
}
